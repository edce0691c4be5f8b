/*
 * Lists the posts that the userId from the host activity's intent has published, using
 * listPostsIRelease with a swipe layout for refresh and load-more. onHttpRequest only stores
 * userId and sets the layout refreshing; the two swipe callbacks are what send the requests. A
 * reply replaces the list for page 1 and appends for later pages, and a refused or failed request
 * steps page back by one.
 */
package cn.veldelin.home.mine;

import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.PersonalHomePagePostAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PersonalHomePagePostBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomePagePostFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener {
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    private PersonalHomePagePostAdapter adapter;
    private List<PersonalHomePagePostBody> list;
    private PersonalApi personalApi;
    private String userId;
    /**
     * One-based page number, reset by onSwipeRefresh and raised by onSwipeLoad before its request.
     */
    private int page=1;
    private int limit=10;
    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_personal_home_page_post;
    }


    @Override
    protected void onPrepare() {
        super.onPrepare();
        list=new ArrayList<>();
        personalApi=new PersonalApi();
        adapter=new PersonalHomePagePostAdapter(this);
        lv_content.setAdapter(adapter);
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
        adapter.setEmptyView(ll_empty);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        userId = getActivity().getIntent().getStringExtra("userId");
        // userId has to be set here because both swipe callbacks pass it to listPostsIRelease.
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body==null)return;
        if (srl==null)return;
        if (body.getCode().equals("0")) {
            if (response.url().contains("listPostsIRelease")) {
                // Page 1 replaces the list and later pages append to it, so after two full pages
                // of 10 the adapter holds 20 posts.
                if (page==1)list= JsonParser.parseJSONArray(PersonalHomePagePostBody.class, body.getData());
                else list.addAll(JsonParser.parseJSONArray(PersonalHomePagePostBody.class, body.getData()));
                adapter.setItems(list);
            }
        } else {
            // Unlike PayFeeInfoAty, this rollback does not check the URL; any refused reply on a
            // later page steps page back.
            if (page>1)page--;
            showToast(body.getMsg());
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        if (page>1)page--;
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onSwipeRefresh() {
        page=1;
        // listPostsIRelease takes page before limit, so the order of arguments differs from
        // listPaymentInfo.
        personalApi.listPostsIRelease(userId,String.valueOf(1),String.valueOf(limit),this);
    }

    @Override
    public void onSwipeLoad() {
        page++;
        personalApi.listPostsIRelease(userId,String.valueOf(page),String.valueOf(limit),this);
    }
}
