/*
 * Shows one fishing ground's detail screen: a picture banner on top, six swipeable tab pages below
 * and a share button in the title bar. onHttpRequest sends an image query and a detail query for
 * the fishingGroundId intent extra, and both replies arrive in onHttpSucceed. That method tells
 * the replies apart by URL: it fills the banner from the image reply and builds the tabs and pages
 * from the detail reply. From then on the pager and the tab strip keep each other's selection in
 * step.
 */
package cn.veldelin.home.fishpond;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.IndexBannerAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.FishPondImgBean;
import cn.veldelin.home.body.VeldeLinDetailBody;
import cn.veldelin.home.body.IndexBannerBean;
import cn.veldelin.home.index.ImageAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.TabEntity;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.OnWeChatShareListener;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.android.view.BannerPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xuexiang.xui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 钓场详情界面：轮播图 + 分页标签
 */
public class FishPondAty extends BaseAty implements ViewPager.OnPageChangeListener, OnTabSelectListener {

    @BindView(R.id.banner)
    BannerPager banner;
    @BindView(R.id.vp_fishpond)
    ViewPager vpFishpond;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    /**
     * Created in onPrepare and used by onHttpRequest to send both queries, with this activity as
     * the callback.
     */
    private IndexApi indexApi;
    private ArrayList<CustomTabEntity> tabEntities;
    private List<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    private IndexBannerAdapter bannerAdapter;
    /**
     * Filled in the same loop as imageList, so index i in both lists refers to the same picture.
     */
    private List<IndexBannerBean.DataBean> bannerItemList;
    /**
     * The plain URL list handed to ImageAty when a banner picture is tapped.
     */
    private ArrayList<String> imageList;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        bannerItemList = new ArrayList<>();
        bannerAdapter = new IndexBannerAdapter(this);
        getNavigationMenuImage().setImageResource(R.mipmap.ic_weathershare);
        getNavigationMenuImage().setPadding(0, 0, 30, 0);
        // The share dialog reports the chosen action as an int: 0 takes the first branch and any
        // other value takes the second.
        getNavigationMenuImage().setOnClickListener((v) -> {
            HKDialog.with(this).share(new HKDialog.OnDialogShareListener() {
                @Override
                public void onDialogShareClick(int actionType) {
                    // The two branches differ only in the scene value (0 or 1) and the page path
                    // in the shared link; title, description and thumbnail are the same.
                    if (actionType == 0) {
                        WeChatShare.Builder builder = new WeChatShare.Builder(FishPondAty.this);
                        builder.appId("YOUR_WECHAT_APP_ID");
                        builder.scene(0);
                        builder.title(getIntent().getStringExtra("title"));
                        builder.description("点击查看该钓场放鱼信息、偷驴信息、回鱼信息以及排行榜");
                        builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
                        // The link carries the stored USER_ID (an empty string when none is saved)
                        // and the putFishId and fishingGroundId intent extras; a missing extra is
                        // concatenated as the text "null".
                        builder.webpageUrl("https://share.example/shareApp.html?id=" + DataStorage.with(FishPondAty.this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=1&mainId=" + getIntent().getStringExtra("putFishId") + "&subId=" + getIntent().getStringExtra("fishingGroundId"));
                        // The share result code and message are ignored.
                        builder.listener(new OnWeChatShareListener() {
                            @Override
                            public void onWeChatShare(int code, String message) {
                            }
                        });
                        builder.build();
                    } else {
                        WeChatShare.Builder builder = new WeChatShare.Builder(FishPondAty.this);
                        builder.appId("YOUR_WECHAT_APP_ID");
                        builder.scene(1);
                        builder.title(getIntent().getStringExtra("title"));
                        builder.description("点击查看该钓场放鱼信息、偷驴信息、回鱼信息以及排行榜");
                        builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
                        builder.webpageUrl("https://share.example/share.html?id=" + DataStorage.with(FishPondAty.this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=1&mainId=" + getIntent().getStringExtra("putFishId") + "&subId=" + getIntent().getStringExtra("fishingGroundId"));
                        builder.listener(new OnWeChatShareListener() {
                            @Override
                            public void onWeChatShare(int code, String message) {
                            }
                        });
                        builder.build();
                    }
                }
            });

        });
    }

    /**
     * 初始化Fragment数据
     */
    private void initFragments(String title, String distance, String putFishId, String fishingGroundId, String fishingGroundName) {
        // Called only from the detail reply, which passes the fishing ground name both as the
        // title and as fishingGroundName.
        getNavigationTitle().setText(title);
        tabEntities = new ArrayList<>();
        // Tab order must match the order of fragmentList below, because a tab index is used
        // directly as a page index and the reverse.
        tabEntities.add(new TabEntity("概况"));
        tabEntities.add(new TabEntity("放鱼信息"));
        tabEntities.add(new TabEntity("偷驴信息"));
        tabEntities.add(new TabEntity("最近回鱼"));
        tabEntities.add(new TabEntity("钓场动态"));
        tabEntities.add(new TabEntity("排行榜"));
        tab.setTabData(tabEntities);
        fragmentList = new ArrayList();
        // One bundle is shared by BasicFgt and TrendsFgt; fishingGroundDynamicId comes from the
        // launching intent, not from the detail reply.
        Bundle mbundle = new Bundle();
        mbundle.putString("distance", distance);
        mbundle.putString("putFishId", putFishId);
        mbundle.putString("fishingGroundId", fishingGroundId);
        mbundle.putString("fishingGroundName", fishingGroundName);
        mbundle.putString("fishingGroundDynamicId", getIntent().getStringExtra("fishingGroundDynamicId"));
        BasicFgt basicFgt = BasicFgt.newInstance(mbundle);
        fragmentList.add(basicFgt);
        // The other four pages get only the fishing ground id.
        fragmentList.add(PullFgt.newInstance(fishingGroundId));
        fragmentList.add(StealFgt.newInstance(fishingGroundId));
        fragmentList.add(BacFishFgt.newInstance(fishingGroundId));
        fragmentList.add(TrendsFgt.newInstance(mbundle));
        fragmentList.add(FishPondRankFgt.newInstance(fishingGroundId));
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpFishpond.setAdapter(fragmentAdapter);
        vpFishpond.addOnPageChangeListener(this);
        tab.setOnTabSelectListener(this);
        // With six pages, a limit of 6 keeps the other five pages attached, so switching tabs does
        // not recreate them.
        vpFishpond.setOffscreenPageLimit(6);

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // The id comes from the launching intent, and lat/lng come from storage, defaulting to
        // empty strings when nothing is saved.
        String hkId = getIntent().getStringExtra("fishingGroundId");
        String lat = DataStorage.with(HKApplication.app).getString("lat", "");
        String lng = DataStorage.with(HKApplication.app).getString("lng", "");
        indexApi.fishPondImg(hkId, this);
        indexApi.VELDELIN_DETAILS(hkId, lat, lng, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);

        // Both queries return the same envelope, so the code check is shared; any code other than
        // "0" is dropped without feedback.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());

        //每个接口返回code值都一样，放一起处理
        //只有返回值为0的情况
        if (body.getCode().equals("0")) {
            // The two URL checks are separate ifs, each run against the same reply, and only the
            // branch whose path matches does any work.
            if (response.url().contains("/appApi/hkList/fishingGroundImgQuery")) {
                // Fresh lists replace the old ones, so a repeated reply does not add duplicate
                // pictures.
                bannerItemList = new ArrayList<>();
                List<FishPondImgBean> bean = JsonParser.parseJSONArray(FishPondImgBean.class, body.getData());
                imageList = new ArrayList<>();
                for (int i = 0; i < ListUtils.getSize(bean); i++) {
                    // Each image URL is wrapped as a banner DataBean so that IndexBannerAdapter
                    // can show fishing ground pictures.
                    IndexBannerBean.DataBean dataBean = new IndexBannerBean.DataBean();
                    dataBean.setCarouselImgUri(bean.get(i).getImgUri());
                    bannerItemList.add(dataBean);
                    imageList.add(bean.get(i).getImgUri());
                }
                banner.setOnPageClickListener(new BannerPager.OnBannerPagerClickListener() {
                    @Override
                    public void onBannerPagerClick(int position) {
                        Bundle bundle = new Bundle();
                        // The position indexes imageList; for example, tapping the third picture
                        // sends 2 together with the full list.
                        bundle.putSerializable("imagePosition", position);
                        bundle.putSerializable("imageList", imageList);
                        startActivity(ImageAty.class, bundle);
                    }
                });
                //设置轮播图适配器
                bannerAdapter = new IndexBannerAdapter(FishPondAty.this);
                // A new adapter replaces the empty one made in onPrepare, and it holds the list
                // just built.
                bannerAdapter.setItems(bannerItemList);
                banner.setAdapter(bannerAdapter);
            }

            if (response.url().contains("hkInfoDetail")) {
                //黑坑详情数据解析
                VeldeLinDetailBody veldeLinDetailBody = JsonParser.parseJSONObject(VeldeLinDetailBody.class, body.getData());
                // The reply's fishingGroundId, not the intent extra, is what the pages receive.
                initFragments(veldeLinDetailBody.getFishingGroundName(), veldeLinDetailBody.getDistance(), veldeLinDetailBody.getPutFishId(), veldeLinDetailBody.getFishingGroundId(), veldeLinDetailBody.getFishingGroundName());

            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping the pager moves the tab highlight to the same index.
        tab.setCurrentTab(position);
    }

    /**
     * Tapping a tab moves the pager to the same index, mirroring onPageSelected.
     */
    @Override
    public void onTabSelect(int position) {
        //点击事件
        vpFishpond.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected int setContentLayoutById() {
        // This layout must contain the banner, tab and vp_fishpond ids, because the binding class
        // requires all three.
        return R.layout.aty_fishpond;
    }
}
