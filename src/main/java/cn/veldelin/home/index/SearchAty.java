/*
 * Runs a search screen where the user picks a category indexed 0 to 3, types a query, and sees
 * goods, skills, videos or veldelin fishing grounds in one list. The category index comes from the
 * "position" extra and can be changed through the category dialog; it chooses which IndexApi
 * search is sent. onHttpSucceed then chooses a branch by the response URL and rebuilds rvList's
 * layout manager, spacing and adapter for that result type. Search history lives in historyList,
 * is loaded in onPrepare, is shown by adapterSearch, and is written back under "history" when
 * leaving by the navigation button or the back key. Video rows can be liked, unliked or shared,
 * and sharing returns here through onDialogShareClick.
 */
package cn.veldelin.home.index;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterSearch;
import cn.veldelin.home.adapter.AdapterSearchGood;
import cn.veldelin.home.adapter.HeKengSearchAdapter;
import cn.veldelin.home.adapter.SkillListAdapter;
import cn.veldelin.home.adapter.VideoBottomAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.VeldeLinListBody;
import cn.veldelin.home.body.SerachGoodBody;
import cn.veldelin.home.body.SkillLevelTwoBody;
import cn.veldelin.home.body.VideoListBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.shop.GoodsDetailsAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.SharedPreferencesHelper;

import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.android.widget.SpaceItemDecoration;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Implements HKDialog.OnDialogShareListener so that the share dialog opened from a video row
 * reports the chosen option back to this activity.
 */
public class SearchAty extends BaseAty implements HKDialog.OnDialogShareListener {

    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private IndexApi indexApi;
    private SharedPreferencesHelper preferencesHelper;
    private List<String> historyList;
    private AdapterSearch adapterSearch;
    /**
     * Category index: 0 runs searchGood, 1 searchSkill, 2 searchVideo and 3 searchVeldeLin; any
     * other value sets no label and sends no search.
     */
    private int type = 0;
    private AdapterSearchGood adapterSearchGood;
    /**
     * Both spacings are created once in onPrepare and reused. Only the goods grid attaches them,
     * but every result branch removes them first, so a view never carries them twice.
     */
    private SpaceItemDecoration horiDec;
    private SpaceItemDecoration verDec;
    private SkillListAdapter skillListAdapter;
    private VideoBottomAdapter videoBottomAdapter;
    private HeKengSearchAdapter heKengListAdapter;
    /**
     * Set when a video's share button is tapped and read later by onDialogShareClick, after the
     * user has chosen a share target.
     */
    private String shareDescription;
    private String shareUrl;
    private String shareTitle;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_search;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        getNavigationTitle().setText("搜索");
        // Defaults to 0 (goods) when the starting intent has no "position" extra.
        type = getIntent().getIntExtra("position", 0);
        if (type == 0) {
            tvCate.setText("商品");
        }
        if (type == 1) {
            tvCate.setText("技巧");
        }
        if (type == 2) {
            tvCate.setText("视频");
        }
        if (type == 3) {
            tvCate.setText("黑坑");
        }
        // The listener reads preferencesHelper only when clicked, by which time it has been
        // assigned a few lines below.
        getNavigationImage().setOnClickListener(view -> {
            preferencesHelper.setDataList("history", historyList);
            finish();
        });
        preferencesHelper = new SharedPreferencesHelper(this);
        historyList = new ArrayList<String>();
        // The empty list built on the line above is replaced at once. The later null checks in
        // removeDuplicate and in the search click cover a missing stored list.
        historyList = preferencesHelper.getDataList("history");
        // Deduplicating goes through a HashSet, so the stored order of history entries is not kept
        // after loading.
        removeDuplicate(historyList);
        adapterSearch = new AdapterSearch();
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(adapterSearch);
        adapterSearch.setNewData(historyList);
        // Tapping a history entry only fills the search box; the user still has to press search.
        adapterSearch.setOnItemClickListener((adapter, view, position) -> etSearch.setText(adapterSearch.getData().get(position)));
        horiDec = new SpaceItemDecoration(0, 20);
        verDec = new SpaceItemDecoration(1, 20);
    }


    @Override
    public void onBackPressed() {
        // History is saved here as well as in the navigation-button handler, so both ways of
        // leaving keep the list.
        super.onBackPressed();
        preferencesHelper.setDataList("history", historyList);
        finish();
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // This first parse only supplies the code and msg; each branch below parses the same body
        // again with Gson into its own type.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Responses with any code other than "0" are ignored here. The first successful response
        // hides the history panel for good.
        if (body.getCode().equals("0")) {
            llHistory.setVisibility(View.GONE);
            if (response.url().contains("/appApi/homePage/searchPageGoods")) {
                // Removing before adding keeps one copy of each spacing. For example, two goods
                // searches in a row would otherwise leave the grid with the spacing applied twice.
                rvList.removeItemDecoration(horiDec);
                rvList.removeItemDecoration(verDec);
                SerachGoodBody serachGoodBody = gson.fromJson(response.body(), SerachGoodBody.class);
                // Goods results use a two-column grid; every other result type uses a
                // single-column list.
                rvList.setLayoutManager(new GridLayoutManager(this, 2));
                rvList.addItemDecoration(horiDec);
                rvList.addItemDecoration(verDec);
                adapterSearchGood = new AdapterSearchGood(this);
                rvList.setAdapter(adapterSearchGood);
                adapterSearchGood.setNewData(serachGoodBody.getData());
                adapterSearchGood.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", adapterSearchGood.getData().get(position).getGoodsSkuId());
                    startActivity(GoodsDetailsAty.class, bundle);
                });
            }

            if (response.url().contains("/appApi/homePage/searchPageVeldelin")) {
                rvList.removeItemDecoration(horiDec);
                rvList.removeItemDecoration(verDec);
                VeldeLinListBody veldeLinListBody = gson.fromJson(response.body(), VeldeLinListBody.class);
                rvList.setLayoutManager(new LinearLayoutManager(this));
                heKengListAdapter = new HeKengSearchAdapter(this);
                rvList.setAdapter(heKengListAdapter);
                heKengListAdapter.setNewData(veldeLinListBody.getData());
                heKengListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    // The fishing ground id is passed under both "putFishId" and
                    // "fishingGroundId".
                    bundle.putString("putFishId", heKengListAdapter.getData().get(position).getFishingGroundId());
                    bundle.putString("distance", heKengListAdapter.getData().get(position).getDistance());
                    bundle.putString("fishingGroundId", heKengListAdapter.getData().get(position).getFishingGroundId());
                    bundle.putString("fishingGroundDynamic", heKengListAdapter.getData().get(position).getFishingGroundDynamic());
                    bundle.putString("title", heKengListAdapter.getData().get(position).getFishingGroundName());
                    startActivity(FishPondAty.class, bundle);
                });
            }

            if (response.url().contains("/appApi/homePage/searchPageSkill")) {
                rvList.removeItemDecoration(horiDec);
                rvList.removeItemDecoration(verDec);
                SkillLevelTwoBody skillLevelTwoBody = gson.fromJson(response.body(), SkillLevelTwoBody.class);
                skillListAdapter = new SkillListAdapter(this);
                rvList.setLayoutManager(new LinearLayoutManager(this));
                rvList.setAdapter(skillListAdapter);
                skillListAdapter.setNewData(skillLevelTwoBody.getData());
                // Opens the skill detail screen with the skill id under "id".
                skillListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", skillListAdapter.getData().get(position).getSkillId());
                    startActivity(SkillDetailsdAty.class, bundle);
                });
            }

            if (response.url().contains("/appApi/homePage/searchPageVideo")) {
                rvList.removeItemDecoration(horiDec);
                rvList.removeItemDecoration(verDec);
                VideoListBody videoListBody = gson.fromJson(response.body(), VideoListBody.class);
                videoBottomAdapter = new VideoBottomAdapter(this);
                rvList.setLayoutManager(new LinearLayoutManager(this));
                rvList.setAdapter(videoBottomAdapter);
                videoBottomAdapter.setNewData(videoListBody.getData());
                // Child-view clicks rather than row clicks: only the like and share views inside a
                // row react.
                videoBottomAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                    VideoListBody.DataBean dataBean = videoListBody.getData().get(position);
                    if (view.getId() == R.id.tv_dianzan) {
                        showLoadingDialog(LoadingMode.DIALOG);
                        VideoListBody.DataBean d = videoBottomAdapter.getItem(position);
                        // likeStatus "1" (not liked) sends a like; any other value cancels the like.
                        if (d.getLikeStatus().equals("1")) {
                            indexApi.VIDEO_LIKE(d.getVideoId(), this);
                        } else {
                            indexApi.VIDEO_CANCELLIKE(d.getVideoId(), this);
                        }
                    }

                    if (view.getId() == R.id.tv_sharenum) {
                        shareDescription = dataBean.getVideoTitle();
                        // A URI that already starts with "http" is used as it is. Otherwise the
                        // stored BASE_PIC_URL is put in front, so "v/a.mp4" becomes BASE_PIC_URL +
                        // "v/a.mp4", or just "v/a.mp4" if nothing is stored.
                        shareUrl = dataBean.getVideoUri().startsWith("http") ? dataBean.getVideoUri() : DataStorage.with(getApplicationContext()).getString("BASE_PIC_URL", "") + dataBean.getVideoUri();
                        Log.i("RRL", "->shareDescription:" + shareDescription + ",shareUrl:" + shareUrl);
                        // The dialog calls back into onDialogShareClick with the index of the
                        // option the user chose.
                        HKDialog.with(SearchAty.this).share(SearchAty.this);

                    }
                });
            }

            // Closes the loading dialog opened at the like click, then repeats the video search
            // with the current text so the rebuilt list shows the new like state.
            if (response.url().contains("/appApi/video/videoLike")) {
                showToast(body.getMsg());
                dismissLoadingDialog();
                indexApi.searchVideo(etSearch.getText().toString(), this);
            }

            if (response.url().contains("/appApi/video/videoCancelLike")) {
                showToast(body.getMsg());
                dismissLoadingDialog();
                indexApi.searchVideo(etSearch.getText().toString(), this);
            }

        }
    }

    @OnClick({R.id.iv_delete, R.id.tv_cate, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cate:
                // The dialog position becomes type directly, so the order of R.array.search must
                // follow the 0 to 3 mapping used in onPrepare and in the search dispatch.
                new MaterialDialog.Builder(this)
                        .items(getResources().getStringArray(R.array.search))
                        .itemsCallback((dialog, itemView, position, text) -> {
                            type = position;
                            tvCate.setText(text);
                        })
                        .show();
                break;
            case R.id.tv_search:
                String con = etSearch.getText().toString();
                boolean isHave = false;
                // The text is compared for an exact match against every entry. A repeated query is
                // not added again, and the existing entry keeps its place.
                for (int i = 0; i < ListUtils.getSize(historyList); i++) {
                    if (historyList.get(i).equals(etSearch.getText().toString())) {
                        isHave = true;
                    }
                }
                // When nothing was stored, a fresh list is created and handed to the adapter, so
                // later edits to historyList show up in the history view.
                if (historyList == null) {
                    historyList = new ArrayList<>();
                    adapterSearch.setNewData(historyList);
                }
                if (!isHave) {
                    // An empty query is not added to history, but it is still sent to the search
                    // below.
                    if (con.length() > 0) {
                        historyList.add(con);
                    }
                }
                adapterSearch.notifyDataSetChanged();
                if (type == 0) {
                    indexApi.searchGood(etSearch.getText().toString(), this);
                } else if (type == 1) {
                    indexApi.searchSkill(etSearch.getText().toString(), this);
                } else if (type == 2) {
                    indexApi.searchVideo(etSearch.getText().toString(), this);
                } else if (type == 3) {
                    // The veldelin search alone sends the stored location. Missing coordinates are
                    // sent as empty strings.
                    indexApi.searchVeldeLin(con, DataStorage.with(this).getString("lat", ""), DataStorage.with(this).getString("lng", ""), this);
                }
                break;
            case R.id.iv_delete:
                // Clears the stored history at once, not only when the screen is left.
                preferencesHelper.put("history", "");
                if (ListUtils.getSize(historyList) != 0) {
                    // Removing the list from itself empties it. The adapter holds this same list,
                    // so notifying is enough to refresh the view.
                    historyList.removeAll(historyList);
                    adapterSearch.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * list去重函数
     */
    private void removeDuplicate(List list) {
        if (list == null) {
            return;
        }
        HashSet set = new HashSet<>(list);
        list.clear();
        list.addAll(set);
        System.out.println(list);
    }

    @Override
    public void onDialogShareClick(int index) {
        if (index == 0) {
            WeChatShare.Builder builder = new WeChatShare.Builder(this);
            builder.appId("WECHAT_APP_ID");
            builder.scene(0);
            builder.title("黑坑之家");
            builder.description(shareDescription);
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
            builder.webpageUrl(shareUrl);
            builder.listener((code, message) -> {
            });
            builder.build();
        }
        if (index == 1) {
            WeChatShare.Builder builder = new WeChatShare.Builder(this);
            builder.appId("WECHAT_APP_ID");
            builder.scene(1);
            builder.title("黑坑之家");
            builder.description(shareDescription);
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
            builder.webpageUrl(shareUrl);
            builder.listener((code, message) -> {
            });
            builder.build();
        }

    }
}
