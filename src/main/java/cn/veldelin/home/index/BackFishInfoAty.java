/*
 * Shows all fish-return details for one fishing ground and date: a header with name, latest return
 * time, prices and opening state, an image banner, and a paged list of entries. The ground id is
 * read from the intent extra id on every request, and the date is read once from the date extra.
 * Refresh, load-more and the two sort buttons all call IndexApi.BACKFISH_ALL with the current page
 * and sort fields. onHttpSucceed fills the header, banner and list from the reply. Page 1 replaces
 * the list, later pages append to it, and a failed load-more steps page back.
 */
package cn.veldelin.home.index;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AllFishBackAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.BackFishAllBody;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.mine.PersonalHomePageAty;
import cn.veldelin.home.utils.BannerImageLoader;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.Null;
import com.android.widget.SwipeRequestLayout;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class BackFishInfoAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {

    @BindView(R.id.banner)
    SimpleImageBanner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_backprice)
    TextView tvBackprice;
    @BindView(R.id.tv_fishsort)
    SuperTextView tvFishsort;
    @BindView(R.id.tv_numsort)
    SuperTextView tvNumsort;
    @BindView(R.id.rv_backfishinfo)
    RecyclerView rvBackfishinfo;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    /**
     * Rebuilt on each successful reply from that reply's image list.
     */
    private List<BannerItem> bannerItemList;
    private AllFishBackAdapter allFishBackAdapter;
    private IndexApi indexApi;
    /**
     * Holds the page last requested. Sort taps and refresh set it to 1, and load-more raises it
     * before sending.
     */
    private int page = 1;
    private String fileterBackFish = "";//回鱼 排序 D降序 A升序
    private String fileterDistrictNumber = "";//区号 排序 D降序 A升序
    /**
     * Holds the date passed by the list screen. It is null if the extra is absent, and it is sent
     * as is with every request.
     */
    private String date = "";

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_backfishinfo;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("所有回鱼信息");
        date = getIntent().getStringExtra("date");
        refresh.setOnSwipeRefreshListener(this);
        refresh.setOnSwipeLoadListener(this);
        indexApi = new IndexApi();
        allFishBackAdapter = new AllFishBackAdapter(this);
        rvBackfishinfo.setLayoutManager(new LinearLayoutManager(this));
        rvBackfishinfo.setAdapter(allFishBackAdapter);
        // Only the avatar is handled; tapping it opens the profile of the entry's user.
        allFishBackAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_header:
                    String userId = allFishBackAdapter.getData().get(position).getUserId();
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    startActivity(PersonalHomePageAty.class, bundle);
                    break;
            }
        });
    }

    @Override
    public void onNavigationImageClick(ImageView view) {
        super.onNavigationImageClick(view);
        finish();
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Runs before every request, so the spinner also shows for sort taps and load-more.
        refresh.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // Only code "0" counts as success. Any other code leaves the screen unchanged, rolls back
        // a load-more page and stops the spinners.
        if (JsonParser.parseJSONObject(Body.class, response.body()).getCode().equals("0")) {
            BackFishAllBody backFishAllBody = gson.fromJson(response.body(), BackFishAllBody.class);
            // The header fields are rewritten on every successful page, load-more pages included,
            // from that same reply.
            tvName.setText(backFishAllBody.getData().getFishingGroundName());
            tvBack.setText("最近回鱼：" + backFishAllBody.getData().getRecentlyBackFishTime());
            tvPrice.setText("钓场价格：" + backFishAllBody.getData().getPutFishAmount() + "元/小时");
            // When Null.isNull reports the return price as missing, a fixed label replaces the
            // amount. Otherwise the amount is shown with a per-jin unit.
            tvBackprice.setText("回鱼价格：" + (Null.isNull(backFishAllBody.getData().getBackFishAmount()) ? "不回鱼" : backFishAllBody.getData().getBackFishAmount() + "元/斤"));
            // Only the value "1" adds the opening icon to the right of the name, and no branch
            // here removes it.
            if (backFishAllBody.getData().getFishingGroundDynamic().equals("1")) {//1 营业中
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_opening), null);
            }
            // Sort taps and refresh reset page to 1, so a new sort order replaces the list instead
            // of being appended to it.
            if (page == 1) {
                allFishBackAdapter.setNewData(backFishAllBody.getData().getSubList());
            } else {
                allFishBackAdapter.addData(backFishAllBody.getData().getSubList());
            }

            bannerItemList = new ArrayList<>();
            for (int i = 0; i < backFishAllBody.getData().getImgUriList().size(); i++) {
                BannerItem bannerItem = new BannerItem();
                // Each banner URL is the stored BASE_PIC_URL prefix followed by the relative path
                // from imgUriList. For example, prefix P and entry a.jpg give P followed by a.jpg.
                bannerItem.setImgUrl(DataStorage.with(this).getString("BASE_PIC_URL", "") + backFishAllBody.getData().getImgUriList().get(i));
                bannerItemList.add(bannerItem);
            }
            banner.setImageLoader(new BannerImageLoader());
            // The banner gets a fresh item list and is restarted on every successful reply.
            banner.setSource(bannerItemList).startScroll();

            // Replaced on each success, so tapping the name opens the pond from the latest reply.
            // It uses the same bundle keys the list screen uses for FishPondAty.
            tvName.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("putFishId", backFishAllBody.getData().getPutFishId());
                bundle.putString("fishingGroundId", backFishAllBody.getData().getFishingGroundId());
                bundle.putString("title", backFishAllBody.getData().getFishingGroundName());
                startActivity(FishPondAty.class, bundle);
            });
        } else if (page > 1) {
            page--;
        }
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Rolls back a load-more, so the failed page is requested again on the next swipe.
        if (page > 1) {
            page--;
        }
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    /**
     * The two sorts exclude each other: choosing one clears the other. Each tap toggles the chosen
     * field. From "" the first tap gives "A" with the up icon, then "D" with the down icon, then
     * "A" again. The request starts again from page 1.
     */
    @OnClick({R.id.tv_fishsort, R.id.tv_numsort})
    public void onViewClicked(View view) {
        // Set before the switch so the request sent inside either case asks for page 1.
        page = 1;
        switch (view.getId()) {
            case R.id.tv_fishsort:
                fileterDistrictNumber = "";
                // Clears the other button's arrow with a transparent drawable, so the icons match
                // which sort field is still set.
                tvNumsort.setCenterTvDrawableRight(new ColorDrawable(Color.TRANSPARENT));
                if (fileterBackFish.equals("A")) {
                    fileterBackFish = "D";
                    tvFishsort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                } else {
                    fileterBackFish = "A";
                    tvFishsort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                }
                indexApi.BACKFISH_ALL(date, fileterBackFish, fileterDistrictNumber, getIntent().getStringExtra("id"), "10", page + "", this);
                break;
            case R.id.tv_numsort:
                fileterBackFish = "";
                tvFishsort.setCenterTvDrawableRight(new ColorDrawable(Color.TRANSPARENT));
                if (fileterDistrictNumber.equals("A")) {
                    fileterDistrictNumber = "D";
                    tvNumsort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                } else {
                    fileterDistrictNumber = "A";
                    tvNumsort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                }
                indexApi.BACKFISH_ALL(date, fileterBackFish, fileterDistrictNumber, getIntent().getStringExtra("id"), "10", page + "", this);
                break;
        }
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        // Keeps the current sort fields, so a refresh reloads page 1 in the same order.
        indexApi.BACKFISH_ALL(date, fileterBackFish, fileterDistrictNumber, getIntent().getStringExtra("id"), "10", page + "", this);
    }

    @Override
    public void onSwipeLoad() {
        // Incremented before the request. onHttpSucceed and onHttpFailure lower it again if this
        // page is rejected or fails.
        page++;
        indexApi.BACKFISH_ALL(date, fileterBackFish, fileterDistrictNumber, getIntent().getStringExtra("id"), "10", page + "", this);
    }
}
