/*
 * Shows a horizontal strip of child categories and a two-column product grid for the parent
 * category id given to newInstance. On each resume it requests the child categories. When they
 * arrive, it takes the parent id from the first one, clears any chosen child and loads page 1 of
 * products. Tapping a child, a sort button, pull-to-refresh or load-more all request products
 * through the same call, using the current goodCateId, parentId, sort and sortType fields. The
 * reply either replaces the grid (page 1) or appends to it.
 */
package cn.veldelin.home.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterShopChildCate;
import cn.veldelin.home.adapter.AdapterShopIndex;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.IndexGoodBody;
import cn.veldelin.home.body.ShopCateBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SpaceItemDecoration;
import com.android.widget.SwipeRequestLayout;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * 商城分类
 */
public class ShopCateFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener {

    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    @BindView(R.id.tv_zonghesort)
    TextView tvZonghesort;
    @BindView(R.id.tv_salesort)
    SuperTextView tvSalesort;
    @BindView(R.id.tv_pricesort)
    SuperTextView tvPricesort;
    @BindView(R.id.tv_newsort)
    TextView tvNewsort;
    private ShopApi shopApi;
    private AdapterShopChildCate adapterShopChildCate;
    private AdapterShopIndex adapterShopIndex;
    /**
     * Page of the product list last requested. Every action that starts over sets it to 1.
     */
    private int page = 1;
    private String goodsClassifyId = "";
    private String sort = "";
    private String sortType = "1";//1综合排序，2销量，3价格，4上新
    /**
     * Records which of sales ("1") or price ("2") was pressed last, so pressing the same button
     * again flips sort between "true" and "false".
     */
    private String typeCate = "1";
    private String goodCateId = "";
    private String parentId = "";
    /**
     * Page size sent with every product request.
     */
    private int limit = 300;


    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_shop_cate;
    }

    /**
     * Stores the parent category id under "params", which onPrepare reads back through
     * getArguments().
     */
    public static ShopCateFgt newInstance(String id) {
        ShopCateFgt shopCateFgt = new ShopCateFgt();
        Bundle bundle = new Bundle();
        bundle.putString("params", id);
        shopCateFgt.setArguments(bundle);
        return shopCateFgt;
    }

    @OnClick({R.id.tv_zonghesort, R.id.tv_salesort, R.id.tv_pricesort, R.id.tv_newsort})
    public void onViewClicked(View view) {
        // Any sort change starts again from page 1.
        page = 1;
        switch (view.getId()) {
            case R.id.tv_zonghesort: //综合排序
                // Overall and newest sorting clear sort but leave typeCate as it is.
                sort = "";
                sortType = "1";
                shopApi.shopGood(goodCateId, parentId, "", limit + "", page + "", sort, sortType, this);
                break;
            case R.id.tv_salesort: //销量排序
                // Because typeCate starts as "1", the first sales press sets sort to "true" with
                // the up arrow, and a second press sets "false". Pressing price after that starts
                // at "false" with the down arrow. Each press also resets the other button's arrow
                // to down.
                tvPricesort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                sortType="2";
                if (typeCate.equals("1")){
                    if (sort.equals("true")){
                        sort="false";
                        tvSalesort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                    }else {
                        sort="true";
                        tvSalesort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                    }
                }else {
                    sort="false";
                    tvSalesort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                }
                typeCate="1";
                shopApi.shopGood(goodCateId, parentId, "", limit + "", page + "", sort, sortType, this);
                break;
            case R.id.tv_pricesort: //价格排序
                tvSalesort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                sortType="3";
                if (typeCate.equals("2")){
                    if (sort.equals("true")){
                        sort="false";
                        tvPricesort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                    }else {
                        sort="true";
                        tvPricesort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                    }
                }else {
                    sort="false";
                    tvPricesort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                }
                typeCate="2";
                shopApi.shopGood(goodCateId, parentId, "", limit + "", page + "", sort, sortType, this);
                break;
            case R.id.tv_newsort: //上新
                sort = "";
                sortType = "4";
                shopApi.shopGood(goodCateId, parentId, "", limit + "", page + "", sort, sortType, this);
                break;
        }
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        shopApi = new ShopApi();
        // Parent category id that onResume uses to fetch the child categories.
        goodsClassifyId = getArguments().getString("params");
        refresh.setOnSwipeLoadListener(this);
        refresh.setOnSwipeRefreshListener(this);

        adapterShopIndex = new AdapterShopIndex(getContext());
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.addItemDecoration(new SpaceItemDecoration(1, 20));
        rvList.addItemDecoration(new SpaceItemDecoration(0, 20));
        rvList.setAdapter(adapterShopIndex);

        adapterShopIndex.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapterShopIndex.getData().get(position).getGoodsSkuId());
            startActivity(GoodsDetailsAty.class, bundle);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCate.setLayoutManager(manager);
        adapterShopChildCate = new AdapterShopChildCate(getContext());
        rvCate.setAdapter(adapterShopChildCate);

        adapterShopChildCate.setOnItemClickListener((adapter, view, position) -> {
            page = 1;
            // Choosing a child narrows the query by goodCateId, while parentId stays as taken from
            // the first child in the category reply.
            goodCateId = adapterShopChildCate.getData().get(position).getGoodsClassifyId();
            shopApi.shopGood(goodCateId, parentId, "", limit + "", page + "", sort, sortType, this);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the fragment reloads the categories and, through
        // that reply, resets the grid to page 1 with no child chosen.
        shopApi.childShopCate(goodsClassifyId, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // Both indicators are stopped before parsing, for every reply.
        if (refresh != null) {
            refresh.setRefreshing(false);
            refresh.setLoading(false);
        }
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {

            if (response.url().contains("/appApi/goods/classify/queryAll")) {
                ;
            }
            if (response.url().contains("/appApi/goods/queryPage")) {
                IndexGoodBody indexGoodBody = gson.fromJson(response.body(), IndexGoodBody.class);
                // Page 1 replaces the grid and later pages append, so a refresh after several
                // load-mores shows page 1 only.
                if (page == 1) {
                    adapterShopIndex.setNewData(indexGoodBody.getData());
                } else {
                    adapterShopIndex.addData(indexGoodBody.getData());
                }
                Log.i("RRL", "刷新结束");
            }

            if (response.url().contains("/appApi/goods/classify/queryParentId")) {
                ShopCateBody shopCateBody = gson.fromJson(response.body(), ShopCateBody.class);
                adapterShopChildCate.setNewData(shopCateBody.getData());
                // With no child categories, no product request is made and the grid keeps its old
                // rows.
                if (shopCateBody.getData().size() > 0) {
                    page = 1;
                    goodCateId = "";
                    // goodCateId is cleared and parentId is taken from the first child, so the
                    // query covers the whole parent category.
                    parentId = shopCateBody.getData().get(0).getParentId();
                    shopApi.shopGood("", parentId, "", limit + "", page + "", sort, sortType, this);
                }

            }
        } else if (response.url().contains("/appApi/goods/queryPage") && page > 1) {
            page--;
        }
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        if (response.url().contains("/appApi/goods/queryPage") && page > 1) {
            page--;
        }
        // Cleared here too, so that a failed request does not leave the indicator running.
        if (refresh != null) {
            refresh.setRefreshing(false);
            refresh.setLoading(false);
        }
    }

    @Override
    public void onSwipeLoad() {
        // Incremented before the request; a failed request or a reply with a non-zero code rolls
        // it back.
        page++;
        shopApi.shopGood(goodCateId, parentId, "", limit + "", page + "", sort, sortType, this);
    }

    @Override
    public void onSwipeRefresh() {
        // Refresh keeps the current category and sort settings and only goes back to page 1.
        page = 1;
        shopApi.shopGood(goodCateId, parentId, "", limit + "", page + "", sort, sortType, this);
    }
}
