/*
 * Shows a paged list of back-fish applications from ReturnFishApi, with three sort buttons that
 * change the request parameters. A swipe refresh resets the page to 1 and a swipe load moves to
 * the next page. Both send the current sort strings, limit and page. onHttpSucceed picks its
 * branch by the response URL: page 1 replaces the list and later pages are appended, while a
 * failed later page moves the page number back by one. The sort buttons share the sorts flags and
 * the three sort strings, and every click ends by setting the layout refreshing.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.ReturnFishAdapter;
import cn.veldelin.home.api.ReturnFishApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ReturnFishBody;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class ReturnFishAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {

    @ViewInject(R.id.rg_menu)
    private RadioGroup rg_menu;
    @ViewInject(R.id.rb_return)
    private RadioButton rb_return;
    @ViewInject(R.id.rb_position)
    private RadioButton rb_position;
    @ViewInject(R.id.rb_end)
    private RadioButton rb_end;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(R.id.iv_empty)
    private ImageView iv_empty;
    @ViewInject(R.id.tv_empty_hint)
    private TextView tv_empty_hint;
    private ReturnFishAdapter adapter;

    private List<ReturnFishBody> list;
    private ReturnFishApi returnFishApi;
    /**
     * Page size, sent as a string with every list request.
     */
    private int limit = 10;
    /**
     * One-based page number; refresh sets it to 1, load adds one, and a failed later page
     * subtracts one again.
     */
    private int page = 1;
    /**
     * Of these three sort strings, a button click sets its own to "1" (flag true) or "2" (flag
     * false) and empties the other two, so at most one is non-empty after any click.
     */
    private String fishingEndTime = "";
    private String fishingPosition = "";
    /**
     * Starts as "1", which matches sorts[0] starting true.
     */
    private String latestApplyBackFish = "1";
    /**
     * One flag per sort button, in the order return, position, end; a click toggles its own flag
     * and clears the other two.
     */
    private boolean[] sorts = new boolean[3];

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("回鱼");
        returnFishApi = new ReturnFishApi();
        list = new ArrayList<>();
        adapter = new ReturnFishAdapter(this);
        lv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);
        // Both listeners are this activity, so the list request is only ever built in
        // onSwipeRefresh and onSwipeLoad.
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
        // The first flag starts true, so the first click on rb_return flips it to false and sends
        // latestApplyBackFish "2".
        for (int i = 0; i < sorts.length; i++) {
            sorts[i] = (i == 0) ? true : false;
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_return_fish;
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // No API call is made here; only the layout's refreshing state is set.
        srl.setRefreshing(true);
    }

    @Override
    protected void onRelive() {
        super.onRelive();
        srl.setRefreshing(true);
    }

    public void onSwipeRefresh() {
        this.page = 1;
        // The page is reset before it is converted, so this request always asks for page "1".
        returnFishApi.listBackFishApply(fishingEndTime, fishingPosition, latestApplyBackFish, String.valueOf(limit), String.valueOf(page), this);
    }

    public void onSwipeLoad() {
        // Example: after two loads the page is 3; if that request fails, the handlers set it back
        // to 2, so the next load asks for 3 again.
        this.page++;
        returnFishApi.listBackFishApply(fishingEndTime, fishingPosition, latestApplyBackFish, String.valueOf(limit), String.valueOf(page), this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // Only the code "0" counts as success; any other code shows the server message.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("listBackFishApply")) {
                // Page 1 replaces the list with a newly parsed one; later pages append to it, and
                // setItems always gets the whole accumulated list.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(ReturnFishBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(ReturnFishBody.class, body.getData()));
                }
                adapter.setItems(list);
            }
            // contains is case-sensitive, so a listBackFishApply URL (capital B) does not enter
            // this branch.
            if (response.url().contains("backFish")) {
                showToast(body.getMsg());
                srl.setRefreshing(true);
            }
        } else {
            // Only a failed later page is rolled back; a failed page 1 stays at 1.
            if (response.url().contains("listBackFishApply") && page > 1) {
                page--;
            }
            showToast(body.getMsg());
        }
        // Both indicators are cleared after every response, whatever the code.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // The same rollback applies when the request fails outright.
        if (response.url().contains("listBackFishApply") && page > 1) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @OnClick({R.id.rb_return, R.id.rb_position, R.id.rb_end})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_return:
                // Example: first tap on rb_position turns sorts[1] from false to true, so
                // fishingPosition is "1" with an up arrow; a second tap gives "2" with a down
                // arrow.
                sorts[0] = !sorts[0];
                latestApplyBackFish = sorts[0] ? "1" : "2";
                fishingPosition = "";
                fishingEndTime = "";
                // Keeping only index 0 means a later tap on another button starts that button from
                // false, so its first tap always sends "1".
                for (int i = 0; i < sorts.length; i++) {
                    sorts[i] = (0 == i) ? sorts[i] : false;
                }
                rb_return.setCompoundDrawablesWithIntrinsicBounds(0, 0, sorts[0] ? R.mipmap.ic_sort_arrow_up : R.mipmap.ic_sort_arrow_down, 0);
                rb_position.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_arrow_normal, 0);
                rb_end.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_arrow_normal, 0);
                srl.setRefreshing(true);
                break;
            case R.id.rb_position:
                sorts[1] = !sorts[1];
                fishingPosition = sorts[1] ? "1" : "2";
                fishingEndTime = "";
                latestApplyBackFish = "";
                for (int i = 0; i < sorts.length; i++) {
                    sorts[i] = (1 == i) ? sorts[i] : false;
                }
                rb_return.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_arrow_normal, 0);
                rb_position.setCompoundDrawablesWithIntrinsicBounds(0, 0, sorts[1] ? R.mipmap.ic_sort_arrow_up : R.mipmap.ic_sort_arrow_down, 0);
                rb_end.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_arrow_normal, 0);
                srl.setRefreshing(true);
                break;
            case R.id.rb_end:
                sorts[2] = !sorts[2];
                latestApplyBackFish = "";
                fishingPosition = "";
                fishingEndTime = sorts[2] ? "1" : "2";
                for (int i = 0; i < sorts.length; i++) {
                    sorts[i] = (2 == i) ? sorts[i] : false;
                }
                rb_return.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_arrow_normal, 0);
                rb_position.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_arrow_normal, 0);
                rb_end.setCompoundDrawablesWithIntrinsicBounds(0, 0, sorts[2] ? R.mipmap.ic_sort_arrow_up : R.mipmap.ic_sort_arrow_down, 0);
                srl.setRefreshing(true);
                break;
        }
    }
}
