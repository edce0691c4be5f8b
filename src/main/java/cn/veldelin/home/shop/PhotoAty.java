/*
 * Shows a full-screen, vertically paged list of comment images passed in through the intent, one
 * image per page, with a back button that closes the screen.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterPhoto;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.GoodDetailsBody;

import com.android.utils.StatusBar;

import java.util.List;

public class PhotoAty extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private AdapterPhoto adapterPhoto;
    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_photo;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // Hides the navigation bar and, through StatusBar.hide, the status bar, so the images fill
        // the screen.
        getNavigationBar().setVisibility(View.GONE);
        StatusBar.hide(this);
        adapterPhoto = new AdapterPhoto();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        // PagerSnapHelper makes each fling settle on a single item, which turns the vertical list
        // into a pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvList);
        rvList.setAdapter(adapterPhoto);
        // The "url" extra is the serializable list of comment image beans that
        // AdapterCommentPhoto passes.
        adapterPhoto.setNewData((List<GoodDetailsBody.DataBean.CommentBean.ImageListBean>) getIntent().getSerializableExtra("url"));
    }

    /**
     * Back only finishes the screen; no result is returned.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
