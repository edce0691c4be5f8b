/*
 * Lists the user's favourite goods one page at a time inside a swipe layout. Pulling down reloads
 * from page 1, and swiping up asks for the next page of limit items. Every response comes back
 * through onHttpSucceed or onHttpFailure, which tell calls apart by a substring of the request
 * URL. A load-more request advances page before it is sent, and a failed list request rolls it
 * back, so page keeps naming the last page that loaded.
 */
package cn.veldelin.home.mine;

import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.CollectionGoodAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.CollectionGoodBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionGoodFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    private CollectionGoodAdapter adapter;
    private List<CollectionGoodBody> list;
    private PersonalApi personalApi;
    private int limit = 10;
    private int page = 1;

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_collection_good;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        list = new ArrayList<>();
        adapter = new CollectionGoodAdapter(this);
        lv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);
        personalApi = new PersonalApi();
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Turns on the refresh indicator each time the base class signals a request.
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // A server code of "0" means success; any other code only shows the server message.
        if (body.getCode().equals("0")) {
            if (response.url().contains("listFavoriteGoods")) {
                // Page 1 replaces the list and later pages append to it; with limit 10, page 3
                // adds items 21 to 30.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(CollectionGoodBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(CollectionGoodBody.class, body.getData()));
                }
                adapter.setItems(list);
            }
            if (response.url().contains("cancelFavoriteGoods")) {
                // This turns the indicator on after a cancel succeeds, but it is cleared again at
                // the end of this same call.
                srl.setRefreshing(true);
            }
        } else {
            // Undoes the increment made in onSwipeLoad so the next swipe asks for the same page
            // again; page never drops below 1.
            if (response.url().contains("listFavoriteGoods") && page > 1) {
                page--;
            }
            showToast(body.getMsg());
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        if (response.url().contains("listFavoriteGoods") && page > 1) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    /**
     * 刷新
     */
    @Override
    public void onSwipeRefresh() {
        page = 1;
        personalApi.listFavoriteGoods(String.valueOf(page), String.valueOf(limit), this);
    }

    /**
     * 加载更多
     */
    @Override
    public void onSwipeLoad() {
        // The pre-increment means page already holds the requested number; for example, 1 becomes
        // 2 before the call is made.
        personalApi.listFavoriteGoods(String.valueOf(++page), String.valueOf(limit), this);
    }

}
