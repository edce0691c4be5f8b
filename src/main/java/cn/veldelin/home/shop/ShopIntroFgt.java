/*
 * Shows the shop home page: a banner pager, four shortcut labels and a two-column grid of goods,
 * with pull-to-refresh. Two requests, one for banners through IndexApi and one for home goods
 * through ShopApi, are sent together on load and on each swipe. Both replies arrive in
 * onHttpSucceed, which tells them apart by URL path and handles each only when the parsed code is
 * "0". Tapping a goods card opens GoodsDetailsAty with its SKU id, a banner tap opens goods, web
 * or post details by jump way, and each label opens its own shop screen.
 */
package cn.veldelin.home.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterShopIndex;
import cn.veldelin.home.adapter.GoodDetailBannerAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.GoodDetailBannerBody;
import cn.veldelin.home.body.IndexGoodBody;
import cn.veldelin.home.index.PostDetailsAty;
import cn.veldelin.home.index.WebAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.view.BannerPager;
import com.android.widget.SpaceItemDecoration;
import com.android.widget.SwipeRequestLayout;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页
 */
public class ShopIntroFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener {
    @BindView(R.id.tv_banner)
    SimpleImageBanner tvBanner;
    @BindView(R.id.banner)
    BannerPager banner;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    @BindView(R.id.tv_lingquan)
    TextView tvLingquan;
    @BindView(R.id.tv_qinanggou)
    TextView tvQinanggou;
    @BindView(R.id.tv_miaosha)
    TextView tvMiaosha;

    private List<BannerItem> bannerItemList;
    private GoodDetailBannerAdapter bannerAdapter;

    private AdapterShopIndex adapterShopIndex;

    private IndexApi indexApi;
    private ShopApi shopApi;

    /**
     * Creates the fragment with position stored in its arguments under the key "params".
     */
    public static ShopIntroFgt newInstance(int position) {
        ShopIntroFgt fragment = new ShopIntroFgt();
        Bundle bundle = new Bundle();
        bundle.putInt("params", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // Both API objects are built here and used by onHttpRequest and onSwipeRefresh, so those
        // calls need onPrepare to have run.
        indexApi = new IndexApi();
        shopApi = new ShopApi();

        bannerItemList = new ArrayList<>();

        adapterShopIndex = new AdapterShopIndex(getContext());
        //RecyclerView数据展示
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.addItemDecoration(new SpaceItemDecoration(1, 20));
        rvList.addItemDecoration(new SpaceItemDecoration(0, 20));

        rvList.setAdapter(adapterShopIndex);
        adapterShopIndex.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped position indexes the adapter's current data, so the value sent under "id"
            // is the SKU id of the card shown at that position.
            bundle.putString("id", adapterShopIndex.getData().get(position).getGoodsSkuId());
            startActivity(GoodsDetailsAty.class, bundle);
        });
        refresh.setOnSwipeRefreshListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Both requests use this fragment as the callback, so their replies reach the same
        // onHttpSucceed or onHttpFailure in whatever order they finish.
        indexApi.banner("", "3", this);
        shopApi.shopIndexGood(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // The spinner stops on the first reply from either request, whatever its code; refresh is
        // null-checked because unbind nulls it and a reply can arrive after that.
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // Replies are routed by substring match on the request URL, so each branch runs only
            // for its own endpoint.
            if (response.url().contains("/appApi/banner/queryJumpWay")) {
                List<GoodDetailBannerBody> banners = JsonParser.parseJSONArray(GoodDetailBannerBody.class, body.getData());
                // A new adapter replaces the earlier one on each banner reply; with no context or
                // no parsed list, any earlier adapter stays in use, and with none the pager is
                // left untouched.
                if (getContext() != null && banners != null) {
                    bannerAdapter = new GoodDetailBannerAdapter(getContext());
                    bannerAdapter.setItems(banners);
                }
                if (banner != null && bannerAdapter != null) {
                    banner.setAdapter(bannerAdapter);
                    banner.setOnPageClickListener(new BannerPager.OnBannerPagerClickListener() {
                        @Override
                        public void onBannerPagerClick(int position) {
                            // The pager position is shifted by one before the adapter is read, so
                            // a tap at position 0 reads item 1. Jump way "1" opens goods details
                            // with the source id under "goodsId", "2" opens WebAty with a fixed
                            // title and the outer link under "url", "3" opens post details with
                            // the source id under "postsId", and any other value does nothing.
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

            }
            if (response.url().contains("/appApi/goods/queryHome")) {
                // The goods reply is parsed a second time with Gson into IndexGoodBody, and its
                // whole data list is handed to the grid's adapter through setNewData.
                IndexGoodBody indexGoodBody = gson.fromJson(response.body(), IndexGoodBody.class);
                adapterShopIndex.setNewData(indexGoodBody.getData());
            }
        }
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Failure also stops the spinner, so a failed request does not leave the refresh indicator
        // running; the screen keeps what it already showed.
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_shop_intro;
    }

    @OnClick({R.id.tv_zuixin, R.id.tv_lingquan, R.id.tv_qinanggou, R.id.tv_miaosha})
    public void onViewClicked(View view) {
        // Each label id opens its own shop screen; any other id falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_zuixin://最新上架
                startActivity(ShopRencentAty.class);
                break;
            case R.id.tv_lingquan://领券
                startActivity(CoupondsAty.class);
                break;
            case R.id.tv_qinanggou://抢购
                startActivity(ShopRushBuyAty.class);
                break;
            case R.id.tv_miaosha://秒杀
                startActivity(ShopSecKillAty.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSwipeRefresh() {
        // A swipe sends the same two requests as the first load, but without calling
        // super.onHttpRequest.
        indexApi.banner("", "3", this);
        shopApi.shopIndexGood(this);
    }
}
