/*
 * Full-screen image viewer. When the intent carries an image URL, it joins that URL to the file
 * base URL and shows it in a zoomable photo view. When the intent carries a list, it pages through
 * those images in a banner, starting at the given position. The close button finishes the screen.
 */
package cn.veldelin.home.index;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.ImagePageAdapter;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.view.BannerPager;
import com.android.view.PhotoView;

import java.util.ArrayList;

/**
 * 图片查看页面
 */
public class ImageAty extends BaseAty {
    /**
     * Intent extra keys. Callers put a single path under IMAGE_URL, or an ArrayList of strings
     * under IMAGE_LIST with an optional start index under IMAGE_POSITION.
     */
    public static final String IMAGE_URL = "imageUrl";
    public static final String IMAGE_LIST = "imageList";
    public static final String IMAGE_POSITION = "imagePosition";
    private String imageUrl;
    @ViewInject(R.id.photo_view)
    private PhotoView photo_view;
    @ViewInject(R.id.banner)
    private BannerPager banner;
    private ImagePageAdapter pageAdapter;
    private ArrayList<String> list;
    private int position;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_image;
    }

    @Override
    protected void onPrepare() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onPrepare();
        this.setNavigationBarVisibility(View.GONE);
        getNavigationBar().setVisibility(View.GONE);
        photo_view.setMaxScale(5f);
        photo_view.enable();
        //初始化
        imageUrl = this.getIntent().getStringExtra(IMAGE_URL);
        // A missing or empty URL leaves the banner visible and the photo view unloaded. When a URL
        // is present, the banner is hidden so the single photo shows on its own.
        if (!TextUtils.isEmpty(imageUrl)) {
            banner.setVisibility(View.GONE);
            ImageLoader.show(this, FileBaseUrl.joint(imageUrl), photo_view);
        }
        //传入的多张图片
        this.list = (ArrayList<String>) getIntent().getSerializableExtra(IMAGE_LIST);
        this.position = getIntent().getIntExtra(IMAGE_POSITION, 0);
        // Without a list, the banner gets no adapter. The start position defaults to 0 and is
        // applied only after the items are set, so the pager already has pages to move to.
        if (list != null) {
            pageAdapter = new ImagePageAdapter(this);
            pageAdapter.setLoop(false);
            banner.setAdapter(pageAdapter);
            banner.setItems(list);
            banner.getPager().setCurrentItem(position);
        }
    }

    /**
     * Only the close button is handled, and it ends the activity.
     */
    @OnClick({R.id.iv_close})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

}
