/*
 * Shows the shop's newest goods as a two-column grid under a banner pager. On load it sends a
 * banner request through IndexApi and a goods page request through ShopApi. onHttpSucceed routes
 * each reply by URL path and handles it only when the parsed code is "0". Banner data goes to the
 * pager, whose taps open goods, web or post details by jump way, while goods data fills the grid,
 * whose cards open GoodsDetailsAty with their SKU id.
 */
package cn.veldelin.home.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterShopRecent;
import cn.veldelin.home.adapter.GoodDetailBannerAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.GoodDetailBannerBody;
import cn.veldelin.home.body.IndexGoodBody;
import cn.veldelin.home.index.PostDetailsAty;
import cn.veldelin.home.index.WebAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.view.BannerPager;
import com.android.widget.SpaceItemDecoration;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城最新上架
 */
public class ShopRencentAty extends BaseAty {

    @BindView(R.id.banner)
    BannerPager banner;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<BannerItem> bannerItemList;
    private GoodDetailBannerAdapter bannerAdapter;
    private AdapterShopRecent adapterShopRecent;

    private IndexApi indexApi;
    private ShopApi shopApi;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // Both API objects must exist before onHttpRequest, which uses them.
        shopApi = new ShopApi();
        indexApi = new IndexApi();

        bannerItemList = new ArrayList<>();

        getNavigationTitle().setText("最新上架");
        //RecyclerView数据展示
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.addItemDecoration(new SpaceItemDecoration(1, 20));
        rvList.addItemDecoration(new SpaceItemDecoration(0, 20));
        adapterShopRecent = new AdapterShopRecent(this);
        rvList.setAdapter(adapterShopRecent);
        // The value put under "id" is the SKU id of the card at the tapped position in the
        // adapter's current data.
        adapterShopRecent.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapterShopRecent.getData().get(position).getGoodsSkuId());
            startActivity(GoodsDetailsAty.class, bundle);
        });

        // The banner adapter is created once and attached before any banner data arrives; the
        // click handler below reads its items from this same adapter.
        bannerAdapter = new GoodDetailBannerAdapter(this);
        banner.setAdapter(bannerAdapter);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.banner("", "3", this);
        // Both requests report to this activity, so their replies reach onHttpSucceed in whatever
        // order they finish.
        shopApi.shopGood("", "", "", "20", "1", "true", "4", this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // Replies are routed by URL substring; this screen has no refresh layout, so nothing
            // needs resetting when a reply's code is not "0".
            if (response.url().contains("/appApi/banner/queryJumpWay")) {
                List<GoodDetailBannerBody> banners = JsonParser.parseJSONArray(GoodDetailBannerBody.class, body.getData());
                banner.setItems(banners);
                banner.setOnPageClickListener(new BannerPager.OnBannerPagerClickListener() {
                    @Override
                    public void onBannerPagerClick(int position) {
                        // A tap at pager position 0 reads adapter item 1. Jump way "1" opens goods
                        // details with the source id under "goodsId", "2" opens WebAty with the
                        // outer link under "url", "3" opens post details with the source id under
                        // "postsId", and any other value does nothing.
                        int integer = position + 1;
                        if (bannerAdapter.getItem(integer).getJumpWay().equals("1")) {//商品
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", bannerAdapter.getItem(integer).getSourceId() + "");
                            startActivity(GoodsDetailsAty.class, bundle);
                        } else if (bannerAdapter.getItem(integer).getJumpWay().equals("2")) {//网页
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "网页");
                            bundle.putString("url", bannerAdapter.getItem(integer).getOuterChainAddr());
                            startActivity(WebAty.class, bundle);
                        } else if (bannerAdapter.getItem(integer).getJumpWay().equals("3")) {//帖子
                            Bundle bundle = new Bundle();
                            bundle.putString("postsId", bannerAdapter.getItem(integer).getSourceId() + "");
                            startActivity(PostDetailsAty.class, bundle);
                        }
                    }
                });
            }
            if (response.url().contains("/appApi/goods/queryPage")) {
                // The reply is parsed again with Gson into IndexGoodBody, and its whole data list
                // is handed to the grid's adapter through setNewData.
                IndexGoodBody indexGoodBody = gson.fromJson(response.body(), IndexGoodBody.class);
                adapterShopRecent.setNewData(indexGoodBody.getData());
            }
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_shop_rencently;
    }

    @Override
    public void onNavigationImageClick(ImageView navigationImage) {
        // Finishing here makes the navigation image act as a back button.
        super.onNavigationImageClick(navigationImage);
        finish();
    }
}
