/*
 * Lists the videos of one fish-stocking entry with pull-to-refresh. onPrepare builds the adapter
 * and empty view. onHttpRequest reads the "putFishId" extra and turns the refresh indicator on,
 * and each swipe refresh asks PublishApi.listPutFish for that id. onHttpSucceed replaces the
 * adapter's items with the parsed list. After a delete reply it turns refreshing back on instead
 * of clearing the indicators.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.PublishManagementVideoAdapter;
import cn.veldelin.home.api.PublishApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PublishMrgVideoBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class PublishManagementVideoAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener {
    @ViewInject(R.id.iv_empty)
    private ImageView iv_empty;
    @ViewInject(R.id.tv_empty_hint)
    private TextView tv_empty_hint;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;

    private PublishManagementVideoAdapter adapter;
    private List<PublishMrgVideoBody> list;
    private PublishApi publishApi;

    private String putFishId;

    @Override
    protected void onPrepare() {
        super.onPrepare();

        setNavigationTitle("管理视频");
        list = new ArrayList<>();
        // Starts hidden; it is registered as the adapter's empty view further down.
        ll_empty.setVisibility(View.GONE);
        tv_empty_hint.setText("您当前没有发布放鱼信息");

        publishApi = new PublishApi();
        adapter = new PublishManagementVideoAdapter(this);
        lv_content.setAdapter(adapter);

        iv_empty.setImageResource(R.mipmap.ic_fish_empty);
        adapter.setEmptyView(ll_empty);
        // This activity is the refresh listener, so onSwipeRefresh is the only place that sends
        // the list request.
        srl.setOnSwipeRefreshListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();

        // Must be stored before onSwipeRefresh runs, since that call sends this id; nothing is
        // requested directly here.
        putFishId = getIntent().getStringExtra("putFishId");
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {
        // Each call reloads the whole list for the stored id and does not page.
        publishApi.listPutFish(putFishId, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);

        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("listPutFish")) {
                // The parsed array replaces both the field and the adapter's items wholesale, so a
                // refresh never appends to old rows.
                list = JsonParser.parseJSONArray(PublishMrgVideoBody.class, body.getData());
                adapter.setItems(list);
            }
            // A delete reply turns loading off and refreshing back on, then returns early so the
            // clearing below does not cancel that refresh.
            if (response.url().contains("putFishDeleteOne")) {
                srl.setLoading(false);
                srl.setRefreshing(true);
                return;
            }
        } else {
            showToast(body.getMsg());
        }
        // The refresh and load indicators are cleared after every response, whether the code was
        // "0" or an error, except a successful delete, which keeps the new refresh running.
        // onHttpFailure clears them the same way.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publish_management_video;
    }
}
