/*
 * Builds a shop screen whose ViewPager starts with one intro page and gains one category page for
 * each entry returned by the category request, with a TabLayout and a popup grid of categories
 * kept in step with the current page. onPrepare sets up the first tab, the cart badge and the
 * popup, then requests the parent categories. onHttpSucceed turns the replies into tabs, fragments
 * and popup entries, or into the cart badge count. The popup list carries an extra leading entry
 * for the intro page, so list position i and pager page i name the same category, and popup clicks
 * and page selection both move its single selected flag. Back, from either the key or the back
 * view, returns to the first page before closing.
 */
package cn.veldelin.home.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterCatePop;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ShopCarListBody;
import cn.veldelin.home.body.ShopCateBody;
import cn.veldelin.home.index.SearchAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.ListUtils;
import com.android.utils.Screen;
import com.android.widget.SpaceItemDecoration;
import com.google.gson.Gson;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;
import com.xuexiang.xui.widget.textview.badge.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the page listener itself so that swiping between pages keeps the popup selection in
 * step with the pager.
 */
public class ShopAty extends BaseAty implements ViewPager.OnPageChangeListener {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.iv_shopcard)
    ImageView ivShopcard;
    @BindView(R.id.iv_cate)
    ImageView ivCate;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    @BindView(R.id.tab)
    TabLayout tab;
    private FragmentAdapter fragmentAdapter;
    /**
     * Pages in tab order: index 0 is the intro fragment and index i above 0 is the category at
     * reply position i-1.
     */
    private List<Fragment> fragmentList;
    /**
     * Tab titles kept parallel to fragmentList and handed to the adapter.
     */
    private List<String> title;
    private EasyPopup easyPopup;
    /**
     * Assigned inside popView, so it is only usable after popView has run during onPrepare.
     */
    private RecyclerView rvCate;
    private AdapterCatePop adapterCatePop;
    @BindView(R.id.et_search)
    TextView etSearch;
    private ShopApi shopApi;
    BadgeView badgeView;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_shop;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // The badge sits on the top-end corner of the cart icon and shows the number of cart
        // entries.
        badgeView = new BadgeView(this);
        badgeView.bindTarget(ivShopcard);
        badgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
        shopApi = new ShopApi();
        getNavigationBar().setVisibility(View.GONE);
        title = new ArrayList<>();
        title.add("推荐");
        fragmentList = new ArrayList<>();

        // The intro tab and page are added before the request, so they stay at index 0 ahead of
        // every category.
        TabLayout.Tab tab1 = tab.newTab().setText("推荐");
        tab.addTab(tab1);
        fragmentList.add(ShopIntroFgt.newInstance(0));

        // The reply comes back through onHttpSucceed with the queryAll URL, where the category
        // tabs are added.
        shopApi.getParentCate(this);

        easyPopup = new EasyPopup(this);
        // popView runs before rvCate.getHeight() is read because Java evaluates arguments left to
        // right, and popView is what assigns rvCate.
        easyPopup.setContentView(popView(), Screen.width(), rvCate.getHeight());
        easyPopup.setFocusAndOutsideEnable(true);
        easyPopup.createPopup();

        vpShop.addOnPageChangeListener(this);

    }

    @Override
    protected void onRelive() {
        super.onRelive();
        // The cart list is only requested for a logged-in user; otherwise the badge keeps whatever
        // state it last had.
        if (isLogin()) {
            shopApi.shopCar(this);
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        if (isLogin()) {
            shopApi.shopCar(this);
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // Each reply is first parsed as a plain Body only to check its code; any code other than
        // "0" leaves the screen unchanged.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // Example: categories A, B and C give titles and fragments in the order intro, A, B,
            // C, so page 2 shows B.
            if (response.url().contains("/appApi/goods/classify/queryAll")) {
                ShopCateBody shopCateBody = gson.fromJson(response.body(), ShopCateBody.class);
                for (int i = 0; i < shopCateBody.getData().size(); i++) {
                    title.add(shopCateBody.getData().get(i).getGoodsClassifyName());
                    TabLayout.Tab tab1 = tab.newTab().setText(shopCateBody.getData().get(i).getGoodsClassifyName());
                    tab.addTab(tab1);
                    fragmentList.add(ShopCateFgt.newInstance(shopCateBody.getData().get(i).getGoodsClassifyId()));
                }
                // The adapter is built only after all pages exist, and the tab strip is then
                // linked to the pager.
                fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
                fragmentAdapter.setTitles(title);
                vpShop.setAdapter(fragmentAdapter);
                tab.setupWithViewPager(vpShop);

                // Leading entry matches the intro page so popup positions line up with pager pages
                ShopCateBody.DataBean dataBean = new ShopCateBody.DataBean();
                dataBean.setGoodsClassifyName("推荐");
                shopCateBody.getData().add(0, dataBean);
                // The leading entry starts selected because the pager opens on the intro page.
                shopCateBody.getData().get(0).setSelect(true);
                adapterCatePop.setNewData(shopCateBody.getData());
            }
            if (response.url().contains("/appApi/shopping/cart/shoppingCarList")) {
                ShopCarListBody shopCarListBody = gson.fromJson(response.body(), ShopCarListBody.class);
                // Example: three cart entries show the badge text "3"; an empty list hides the
                // badge.
                if (shopCarListBody.getData().size() != 0) {
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setBadgeText(shopCarListBody.getData().size() + "");
                } else {
                    badgeView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // From any category page, back first returns to the intro page; only on page 0 does it
        // close the screen.
        if (vpShop.getCurrentItem() == 0) {
            finish();
        } else {
            vpShop.setCurrentItem(0);
        }
    }

    @OnClick({R.id.back, R.id.iv_shopcard, R.id.iv_cate, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Same rule as onBackPressed.
                if (vpShop.getCurrentItem() == 0) {
                    finish();
                } else {
                    vpShop.setCurrentItem(0);
                }
                break;
            case R.id.iv_shopcard:
                startActivity(ShopCarAty.class);
                break;
            case R.id.iv_cate:
                // The category icon toggles the popup, which drops down below the tab strip.
                if (easyPopup.isShow()) {
                    easyPopup.dismiss();
                } else {
                    easyPopup.showAsDropDown(tab);
                }
                break;
            case R.id.et_search:
                Bundle bundle=new Bundle();
                bundle.putInt("position",0);
                startActivity(SearchAty.class,bundle);
                break;
        }
    }

    private View popView() {
        adapterCatePop = new AdapterCatePop();
        View view = LayoutInflater.from(this).inflate(R.layout.diaolog_catepop, null);
        rvCate = view.findViewById(R.id.rv_list);
        // Categories are laid out four per row.
        rvCate.setLayoutManager(new GridLayoutManager(this, 4));
        rvCate.addItemDecoration(new SpaceItemDecoration(0, 30));
        rvCate.addItemDecoration(new SpaceItemDecoration(1, 30));
        rvCate.setAdapter(adapterCatePop);
        adapterCatePop.setOnItemClickListener((adapter, view1, position) -> {
            // Tapping the entry that is already selected does nothing and leaves the popup open.
            // Otherwise the selected flag moves to the tapped position, the pager jumps to the
            // same index and the popup closes.
            if (!adapterCatePop.getData().get(position).isSelect()) {
                for (int i = 0; i < adapterCatePop.getData().size(); i++) {
                    adapterCatePop.getData().get(i).setSelect(false);
                }
                adapterCatePop.getData().get(position).setSelect(true);
                adapterCatePop.notifyDataSetChanged();
                // This triggers onPageSelected, which finds the entry already selected and so
                // skips its own update.
                vpShop.setCurrentItem(position);
                easyPopup.dismiss();
            }
        });
        return view;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Skips pages that have no popup entry, for example while the popup list is still empty.
        if (i >= ListUtils.getSize(adapterCatePop.getData())) return;
        if (!adapterCatePop.getData().get(i).isSelect()) {
            for (int j = 0; j < adapterCatePop.getData().size(); j++) {
                adapterCatePop.getData().get(j).setSelect(false);
            }
            adapterCatePop.getData().get(i).setSelect(true);
            adapterCatePop.notifyDataSetChanged();
            // Page 0 is the intro fragment rather than a ShopCateFgt, so only category pages are
            // cast and given onResume.
            if (i != 0) {
                ((ShopCateFgt) fragmentList.get(i)).onResume();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
