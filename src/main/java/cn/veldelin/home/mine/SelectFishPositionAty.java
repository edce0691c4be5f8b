/*
 * Lets the user mark fishing positions in one of two modes chosen by the TYPE extra: picking
 * positions left out of the draw, or changing an existing position assignment. Each mode fetches
 * its own list for the putFishId extra when the swipe layout refreshes, and sends the checked ids
 * to its own save endpoint from the navigation menu's confirm text. On a successful save the
 * screen returns RESULT_OK with the checked count under "totalNumberOfFishing" and closes. Every
 * reply comes back to onHttpSucceed, which routes it by URL substring.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.SelectFishPositionAdapter;
import cn.veldelin.home.api.DrawNumApi;
import cn.veldelin.home.api.PublishApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.SelectFishPositionBody;
import cn.veldelin.home.body.SelectFishPositionChildBody;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.ListUtils;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择钓位
 */

public class SelectFishPositionAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener {


    /**
     * Intent extra key holding one of the two mode constants below.
     */
    public static final String TYPE = "type";
    public static final int SELECT_FISH_POSITION = 0;   // 选择钓位
    public static final int MOD_FISH_POSITION = 1;      // 修改钓位

    @ViewInject(R.id.mlv_content)
    private ListView mlv_content;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;

    private SelectFishPositionAdapter adapter;
    /**
     * Holds the last parsed list and is replaced wholesale on each load.
     */
    private List<SelectFishPositionBody> list;

    private int type;//0,选择钓位，1，修改钓位
    private String putFishId;//鱼获发布id

    private PublishApi publishApi;
    private DrawNumApi drawNumApi;

    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("选择不参与抽号钓位");
        setNavigationWhiteBackgroundMenu("确认");

        // Defaults to SELECT_FISH_POSITION when the extra is absent. Any value other than the two
        // types makes refresh and confirm do nothing.
        type=getIntent().getIntExtra(TYPE,SELECT_FISH_POSITION);
        putFishId=getIntent().getStringExtra("putFishId");

        publishApi = new PublishApi();
        drawNumApi=new DrawNumApi();

        list=new ArrayList<>();
        adapter  = new SelectFishPositionAdapter(this);
        mlv_content.setAdapter(adapter);

        // The empty layout is handed to the adapter rather than toggled in this class.
        adapter.setEmptyView(ll_empty);

        // The list is loaded only through onSwipeRefresh, so nothing is fetched until the layout
        // fires this listener.
        srl.setOnSwipeRefreshListener(this);

    }

    @Override
    public void onNavigationMenuTextClick(TextView tv) {
        super.onNavigationMenuTextClick(tv);

        if(type==SELECT_FISH_POSITION){
            // The adapter returns the checked ids as one string; "[]" is taken as no selection, so
            // the user is prompted and no request is sent.
            String selectId=adapter.checkItems();
            if(selectId.equals("[]")){
                showToast("请选择钓位");
                return;
            }
            showLoadingDialog(LoadingMode.DIALOG);

            publishApi.curNoJoinLotteryFishingPosition(selectId,SelectFishPositionAty.this);

        }

        if(type==MOD_FISH_POSITION){
            String selectId=adapter.checkItems();
            if(selectId.equals("[]")){
                showToast("请选择钓位");
                return;
            }else {
                showLoadingDialog(LoadingMode.DIALOG);
                // Same selection check as above, but the ids go to the distribution-change
                // endpoint.
                drawNumApi.modifyFishingPositionDistribution(selectId,SelectFishPositionAty.this);
            }

        }
    }

    /**
     * The type decides which list is fetched; only the SELECT_FISH_POSITION list is pre-checked after parsing.
     */
    @Override
    public void onSwipeRefresh() {
        if(type==SELECT_FISH_POSITION){
            publishApi.fishingGroundFishingPosition(putFishId,SelectFishPositionAty.this);
        }

        if(type==MOD_FISH_POSITION){
            drawNumApi.listFishingPositionDistribution(putFishId,SelectFishPositionAty.this);
        }

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // No request is sent here; only the refreshing state is set, and the list requests come
        // from onSwipeRefresh.
        srl.setRefreshing(true);
    }
    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Any code other than "0" only shows the server message; the list and the screen stay as
        // they were.
        if (body.getCode().equals("0")) {
            if(response.url().contains("fishingGroundFishingPosition")){
                list=JsonParser.parseJSONArray(SelectFishPositionBody.class,body.getData());
                for (int i = 0; i <ListUtils. getSize(list); i++) {
                    List<SelectFishPositionChildBody> list1 =list.get(i).getChild();
                    for (int j=0;j<ListUtils.getSize(list1);j++){
                        // Positions whose status is "C" start checked, so a reload shows the
                        // earlier choice; rows with other statuses are left as parsed.
                        if(list1.get(j).getFishingPositionStatus().equals("C")){
                            list.get(i).getChild().get(j).setCheck(true);
                        }
                    }
                }
                adapter.setItems(list);

            }

            if(response.url().contains("listFishingPositionDistribution")){
                // The change-mode list is shown as parsed, with no pre-checking.
                list=JsonParser.parseJSONArray(SelectFishPositionBody.class,body.getData());
                adapter.setItems(list);

            }

            if(response.url().contains("curNoJoinLotteryFishingPosition")){
                showToast(body.getMsg());
                Intent intent=new Intent();
                // The count is read from the adapter when the reply arrives and passed as a
                // string, e.g. three checked positions give "3".
                intent.putExtra("totalNumberOfFishing",String.valueOf(adapter.checkCount()));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            if(response.url().contains("modifyFishingPositionDistribution")){
                showToast(body.getMsg());
                Intent intent=new Intent();
                intent.putExtra("totalNumberOfFishing",String.valueOf(adapter.checkCount()));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

        }else {
            showToast(body.getMsg());

        }
        // Both the refreshing and loading states are cleared after every parsed reply, success or
        // not.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // A failed request only stops the spinners; the list and its checked state are left
        // untouched.
        srl.setRefreshing(false);
        srl.setLoading(false);

    }


    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_select_fish_position;
    }
}
