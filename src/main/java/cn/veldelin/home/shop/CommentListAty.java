/*
 * Shows a paged list of comments for the item whose id comes in the "id" intent extra. Requests go
 * through ShopApi with this activity as the callback. A pull-to-refresh resets page to 1 and a
 * load-more increments it, and onHttpSucceed uses the shared page field to decide whether the
 * result replaces or extends the adapter's data. When a later page fails, page is stepped back, so
 * the next load-more asks for that same page again.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterComment;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.CommentListBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

public class CommentListAty extends BaseAty implements
    SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener {

  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.refresh)
  SwipeRequestLayout refresh;

  @Override
  protected int setContentLayoutById() {
    return R.layout.aty_commentlist;
  }

  private ShopApi shopApi;
  private AdapterComment adapterComment;

  @Override
  protected void onPrepare() {
    super.onPrepare();

    shopApi = new ShopApi();
    getNavigationTitle().setText("评论");
    getNavigationImage().setOnClickListener(v -> {
      finish();
    });
    refresh.setOnSwipeRefreshListener(this);
    refresh.setOnSwipeLoadListener(this);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    adapterComment = new AdapterComment(this);
    rvList.setAdapter(adapterComment);
    adapterComment.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {

        }
      }
    });
  }

  @Override
  public void onHttpSucceed(HttpResponse httpResponse) {
    super.onHttpSucceed(httpResponse);
    Gson gson = new Gson();
    Body body = JsonParser.parseJSONObject(Body.class, httpResponse.body());
    // The body is parsed twice: first as Body to read the code, then with Gson into
    // CommentListBody for the list data.
    if (body.getCode().equals("0")) {
      CommentListBody commentListBody = gson
          .fromJson(httpResponse.body(), CommentListBody.class);

      // Page 1 replaces the list, as after a refresh; any later page adds to what is already
      // shown.
      if (page == 1) {
        adapterComment.setNewData(commentListBody.getData());
      } else {
        adapterComment.addData(commentListBody.getData());
      }
    } else if (page > 1) {
      page--;
    }
    // Both indicators are cleared on every response, because either a refresh or a load-more may
    // have started the request.
    refresh.setRefreshing(false);
    refresh.setLoading(false);
  }

  @Override
  public void onHttpFailure(HttpResponse httpResponse) {
    super.onHttpFailure(httpResponse);
    if (page > 1) {
      page--;
    }
    refresh.setRefreshing(false);
    refresh.setLoading(false);
  }

  /**
   * One-based page number, sent as a string and shared by all three request paths and both
   * response handlers.
   */
  private int page = 1;

  @Override
  public void onHttpRequest() {
    super.onHttpRequest();
    shopApi.getCommentList(getIntent().getStringExtra("id"), page + "", this);
  }

  @Override
  public void onSwipeLoad() {
    page++;
    shopApi.getCommentList(getIntent().getStringExtra("id"), page + "", this);
  }

  @Override
  public void onSwipeRefresh() {
    // Back to the first page, so the response replaces the list instead of adding to it.
    page = 1;
    shopApi.getCommentList(getIntent().getStringExtra("id"), page + "", this);
  }
}
