/*
 * Shows one encyclopedia entry, chosen by the "id" intent extra, and lets a logged-in user like
 * it, unlike it or share it to WeChat. The id drives the detail request. onHttpSucceed fills the
 * title, like icon, like count and WebView content, and stores both likeStatus and
 * baiKeDetailsBody. The like button reads likeStatus to pick the like or cancel-like call. Each
 * successful like or cancel response toggles likeStatus and re-requests the details, so the screen
 * reloads from the server. Sharing reads baiKeDetailsBody, so it does nothing until the details
 * have arrived.
 */
package cn.veldelin.home.index;

import android.graphics.BitmapFactory;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.BaiKeDetailsBody;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.HKDialog;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.OnWeChatShareListener;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.utils.WebLoader;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * 百科详情
 */
public class BaiKeDetailsAty extends BaseAty {

  @BindView(R.id.iv_icon) RadiusImageView  ivIcon;
  @BindView(R.id.tv_title) TextView        tvTitle;
  @BindView(R.id.iv_like) ImageView        ivLike;
  @BindView(R.id.tv_likenum) TextView      tvLikenum;
  @BindView(R.id.ll_like) LinearLayout     llLike;
  @BindView(R.id.tv_content) WebView tvContent;

  private IndexApi            indexApi;
  /**
   * Parsed detail response. It stays null until the first successful detail response, and the
   * share callback checks for that before reading the title.
   */
  BaiKeDetailsBody            baiKeDetailsBody;
  /**
   * Like state as the server sends it: "1" means liked and shows the checked icon, "0" means not
   * liked. It is null until the details load, and the like click ignores taps while it is null.
   */
  private String              likeStatus;

  @Override
  protected int setContentLayoutById() {
    return R.layout.aty_baikedetails;
  }

  @Override
  protected void onPrepare() {
    super.onPrepare();
    getNavigationTitle().setText("详情");
    indexApi = new IndexApi();

    getNavigationMenuImage().setImageResource(R.mipmap.ic_weathershare);
    getNavigationMenuImage().setPadding(45,0,45,0);
    // Guests are sent to the login screen instead of the share dialog.
    getNavigationMenuImage().setOnClickListener(click->{
      if(!isLogin()){
        startActivity(LoginAty.class);
        return;
      }
      HKDialog.with(this).share(new HKDialog.OnDialogShareListener() {
        @Override public void onDialogShareClick(int position) {
          if (baiKeDetailsBody == null) return;
          // Dialog position 0 shares with scene 0. Every other position goes to the second branch,
          // which is the same except for scene 1.
          if (position == 0) {
            // The shared link carries the stored USER_ID (an empty string if none is saved) and
            // this entry's intent id as mainId.
            WeChatShare.Builder builder = new WeChatShare.Builder(BaiKeDetailsAty.this);
            builder.appId("YOUR_WECHAT_APP_ID");
            builder.scene(0);
            //title 分享链接标题
            builder.title(baiKeDetailsBody.getData().getEncyclopediaTitle());
            //description 分享描述
            builder.description("这篇文章不错哦，点击查看");
            //带有信息的图片 就是具体分享信息的图片
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo,null));
            //web 网页链接地址
            builder.webpageUrl("https://www.app.example/shareApp.html?id="+
                 DataStorage.with(BaiKeDetailsAty.this).getString("USER_ID","")+"&schemes=scheme://veldelin/login&type=7&mainId="+
                getIntent().getStringExtra("id"));
            //回调
            builder.listener(new OnWeChatShareListener() {
              @Override public void onWeChatShare(int errCode, String s) {

              }
            });
            // The share is not built once the activity is finishing.
            if (!isFinishing()) {
              builder.build();
            }
          } else {
            WeChatShare.Builder builder = new WeChatShare.Builder(BaiKeDetailsAty.this);
            builder.appId("YOUR_WECHAT_APP_ID");
            builder.scene(1);
            //title 分享链接标题
            builder.title(baiKeDetailsBody.getData().getEncyclopediaTitle());
            //description 分享描述
            builder.description("这篇文章不错哦，点击查看");
            //带有信息的图片 就是具体分享信息的图片
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo,null));
            //web 网页链接地址
            builder.webpageUrl("https://www.app.example/shareApp.html?id="+
                 DataStorage.with(BaiKeDetailsAty.this).getString("USER_ID","")+"&schemes=scheme://veldelin/login&type=7&mainId="+
                getIntent().getStringExtra("id"));
            //回调
            builder.listener(new OnWeChatShareListener() {
              @Override public void onWeChatShare(int errCode, String s) {

              }
            });
            if (!isFinishing()) {
              builder.build();
            }
          }
        }
      });
    });
  }

  @Override public void onHttpRequest() {
    super.onHttpRequest();
    // The like, cancel-like and share code reuse this same intent id.
    indexApi.BAIKE_DETAILS(getIntent().getStringExtra("id"),this);
  }

  @Override public void onHttpSucceed(HttpResponse response) {
    super.onHttpSucceed(response);
    Gson gson = new Gson();
    // The envelope is parsed first only to read its code. Any code other than "0" drops the
    // response without touching the screen.
    Body body = JsonParser.parseJSONObject(Body.class,response.body());
    if(body.getCode().equals("0")){
      // Responses are told apart by URL path, so this one callback serves the detail, like and
      // cancel-like requests.
      if(response.url().contains("/appApi/hkSkill/encyclopediaDetail")){
        baiKeDetailsBody = gson.fromJson(response.body(),BaiKeDetailsBody.class);
        tvTitle.setText(baiKeDetailsBody.getData().getEncyclopediaTitle());
        likeStatus = baiKeDetailsBody.getData().getLikeStatus();
        ivLike.setImageResource(likeStatus.equals("1")? R.mipmap.ic_beizan_check:R.mipmap.ic_dianzan);
        WebLoader.Builder builder = new WebLoader.Builder(tvContent);
        builder.data(baiKeDetailsBody.getData().getEncyclopediaContent());
        builder.build();
        tvLikenum.setText(baiKeDetailsBody.getData().getLikeNum());
      }

      if(response.url().contains("/appApi/hkSkill/encyclopediaLike")){
        // Local state flips before the refetch, and the refetched detail then overwrites
        // likeStatus with the server's value.
        if(likeStatus.equals("0")){ likeStatus = "1"; }
        else{ likeStatus="0"; }
        showToast(body.getMsg());
        // Re-requesting the details refreshes the like icon and like count after the change.
        onHttpRequest();
      }
      if(response.url().contains("/appApi/hkSkill/cancelEncyclopediaLike")){
        if(likeStatus.equals("0")){ likeStatus = "1"; }
        else{ likeStatus="0"; }
        showToast(body.getMsg());
        onHttpRequest();
      }
    }
  }

  @OnClick({R.id.ll_like})
  public void onViewClicked() {
    if(!isLogin()){
      startActivity(LoginAty.class);
      return;
    }
    // Taps before the details load are ignored, because the choice below needs likeStatus.
    if(likeStatus == null) return;
    // "0" sends a like; any other value, including "1", sends a cancel.
    if(likeStatus.equals("0")){
      indexApi.BAIKE_LIKE(getIntent().getStringExtra("id"),this);
    }else {
      indexApi.BAIKE_CANCELLIKE(getIntent().getStringExtra("id"),this);
    }
  }
}
