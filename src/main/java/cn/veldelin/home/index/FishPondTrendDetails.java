/*
 * Shows the first entry of a fishing ground's trend feed and links through to that ground's page.
 * The "id" extra drives the request. A successful response with at least one item fills the title,
 * time and subtitle, and renders the item's text and image as HTML in the WebView. Tapping the
 * subtitle opens FishPondAty with ground details forwarded from this screen's intent extras.
 */
package cn.veldelin.home.index;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.TrendsInfoBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.utils.DateFormat;

import com.android.net.HttpResponse;
import com.android.utils.WebLoader;
import com.google.gson.Gson;

/**
 * 渔场动态
 */
public class FishPondTrendDetails extends BaseAty {

  @BindView(R.id.tv_title) TextView  tvTitle;
  @BindView(R.id.tv_time) TextView   tvTime;
  @BindView(R.id.tv_subtitle) TextView    tv_subtitle;
  @BindView(R.id.web) WebView web;

  private PondApi pondApi;
  private Gson    gson;

  @Override
  protected int setContentLayoutById() {
    return R.layout.aty_fishpondtrends_details;
  }

  @Override
  protected void onPrepare() {
    super.onPrepare();
    getNavigationTitle().setText("详情");
    // The back arrow closes the screen.
    getNavigationImage().setOnClickListener(click->finish());

    pondApi = new PondApi();
    gson = new Gson();
  }

  @OnClick({R.id.tv_subtitle})
  public void onViewClicked(View view) {
    switch(view.getId()){
      case R.id.tv_subtitle:
        Bundle bundle = new Bundle();
        // fishingGroundName, which supplies the subtitle text, is not among the forwarded extras.
        bundle.putString("putFishId",getIntent().getStringExtra("putFishId"));
        bundle.putString("distance",getIntent().getStringExtra("distance"));
        bundle.putString("fishingGroundId",getIntent().getStringExtra("fishingGroundId"));
        bundle.putString("fishingGroundDynamic",getIntent().getStringExtra("fishingGroundDynamic"));
        bundle.putString("title",getIntent().getStringExtra("title"));
        startActivity(FishPondAty.class,bundle);
        break;
    }
  }

  @Override public void onHttpRequest() {
    super.onHttpRequest();
    // The empty string and "1" are fixed arguments sent with every request.
    pondApi.pondTrends(getIntent().getStringExtra("id"),"","1",this);
  }

  @Override public void onHttpSucceed(HttpResponse response) {
    super.onHttpSucceed(response);
    // Responses from other paths are ignored.
    if(response.url().contains("/appApi/hkList/fishingGroundDynamicVideoDynamic")){
      TrendsInfoBody trendsInfoBody = gson.fromJson(response.body(), TrendsInfoBody.class);
      if(trendsInfoBody.getCode().equals("0")){
        // An empty data list leaves the screen unfilled. When there are items, only element 0 is
        // shown.
        if(trendsInfoBody.getData().size()>0){
          // The creation time is formatted with the pattern year年 month月 day日 hour:minute.
          tvTime.setText(DateFormat.format(trendsInfoBody.getData().get(0).getCreateTime(),"yyyy年MM月dd日 HH:mm"));
          tvTitle.setText(trendsInfoBody.getData().get(0).getTitle());
          tv_subtitle.setText(getIntent().getStringExtra("fishingGroundName"));
          StringBuffer buffer = new StringBuffer();
          // The img src is FileBaseUrl.value() followed directly by the item's imgUri, so a base
          // of B and a uri of x.jpg give src="Bx.jpg".
          buffer.append("<p>")
              .append(trendsInfoBody.getData().get(0).getContent())
              .append("</p>")
              .append("<img src=\""+FileBaseUrl.value()+trendsInfoBody.getData().get(0).getImgUri()+"\">")
              .append("</img>");
          WebLoader.Builder builder = new WebLoader.Builder(web);
          builder.data(buffer.toString());
          builder.build();
        }
      }
    }
  }

}
