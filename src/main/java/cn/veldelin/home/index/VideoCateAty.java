/*
 * Shows one video category, taken from the "id" intent extra: a header with the cover, name and
 * short description, the video count, and a two-column grid of its videos. onHttpRequest sends the
 * list request and the details request. onHttpSucceed tells the replies apart by URL, so their
 * arrival order does not matter. Changing the sort order requests the list again. Playback is
 * released when its item scrolls away or the screen pauses, and the player gets the first chance
 * at the back key.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterColumVideo;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ColumDetailsBody;
import cn.veldelin.home.body.ColumVideoBody;
import cn.veldelin.home.utils.ImageLoader;
import cn.jzvd.Jzvd;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SpaceItemDecoration;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class VideoCateAty extends BaseAty {

    @BindView(R.id.iv_icon)
    RadiusImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rg_paixu)
    RadioGroup rgPaiXu;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.rb_zhengxu)
    RadioButton rbZhengxu;
    @BindView(R.id.rb_daoxu)
    RadioButton rbDaoxu;
    @BindView(R.id.cb_sort)
    TextView cbSort;
    private AdapterColumVideo adapterColumVideo;
    private IndexApi indexApi;
    /**
     * Sort value sent with every list request. The start value is the one the first radio option
     * sets.
     */
    private String sort = "ase";

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_videocate;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("视频");
        indexApi = new IndexApi();

        rvVideo.setLayoutManager(new GridLayoutManager(this, 2));
        rgPaiXu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The label and sort value are set before the request is sent again. An id outside
                // both cases leaves the sort unchanged but still sends a request.
                switch (checkedId) {
                    case R.id.rb_zhengxu:
                        cbSort.setText("正序");
                        sort = "ase";
                        break;
                    case R.id.rb_daoxu:
                        cbSort.setText("倒序");
                        sort = "desc";
                        break;
                }
                // The category id is read from the intent on every request. If the extra is
                // missing, getStringExtra returns null and null is sent.
                indexApi.VIDEOLIST_BY_CATE(getIntent().getStringExtra("id"), sort, VideoCateAty.this);
            }
        });
        rvVideo.setLayoutManager(new GridLayoutManager(this, 2));
        rvVideo.addItemDecoration(new SpaceItemDecoration(1, 30));
        rvVideo.addItemDecoration(new SpaceItemDecoration(0, 30));
        adapterColumVideo = new AdapterColumVideo(VideoCateAty.this);
        rvVideo.setAdapter(adapterColumVideo);

        rvVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // The same release rule as VideoAty, but this grid's player view has the id video.
                Jzvd jzvd = view.findViewById(R.id.video);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.VIDEOLIST_BY_CATE(getIntent().getStringExtra("id"), sort, VideoCateAty.this);
        indexApi.COLUM_DETAILS(getIntent().getStringExtra("id"), VideoCateAty.this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("/appApi/video/listVideoByVideoColumnId")) {
                ColumVideoBody columVideoBody = gson.fromJson(response.body(), ColumVideoBody.class);
                // Shows the total count from the reply, such as "视频 12", and replaces the grid
                // with this reply's items, since this screen has no paging.
                tvNum.setText("视频 " + columVideoBody.getCount());
                adapterColumVideo.setNewData(columVideoBody.getData());
            }
            if (response.url().contains("/appApi/video/videoColumnDetail")) {
                ColumDetailsBody body1 = gson.fromJson(response.body(),ColumDetailsBody.class);
                tvTitle.setText(body1.getData().getVideoColumnName());
                tvSubtitle.setText(body1.getData().getVideoColumnShortDesc());
                // The cover path from the reply is appended to FileBaseUrl.value() to form the
                // image address.
                ImageLoader.show(this, FileBaseUrl.value()+body1.getData().getVideoCoverUri(),ivIcon);
            }
        } else {
            // Any non-"0" code only shows the server message, and the views keep their earlier
            // content.
            showToast(body.getMsg());
        }
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

}
