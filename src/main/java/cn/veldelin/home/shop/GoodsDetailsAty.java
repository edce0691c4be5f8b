/*
 * Shows one product's detail screen and runs its purchase flow: banner images, prices, an HTML
 * description, a featured comment, recommendations, a promotion countdown, an optional video and a
 * bottom sheet for picking a SKU and quantity. Loading is a chain of requests whose replies all
 * arrive in onHttpSucceed, which branches on the request URL. The top and bottom description
 * fragments ("C", then "D") are fetched first, and only then the product itself and the freight
 * threshold. The product reply fills goodDetailsBody, which every later handler reads, and builds
 * the buy dialog; the cart, buy and model buttons reopen that dialog with skuType telling its
 * confirm button what to do. Stock and quantity live in skuInventory and buyNum, which the
 * dialog's buttons and the model row share.
 */
package cn.veldelin.home.shop;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterComment;
import cn.veldelin.home.adapter.AdapterIntroduce;
import cn.veldelin.home.adapter.AdapterSku;
import cn.veldelin.home.adapter.IndexBannerAdapter;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ConfirmOrderBody;
import cn.veldelin.home.body.GoodDetailsBody;
import cn.veldelin.home.body.IndexBannerBean;
import cn.veldelin.home.body.ShopCarListBody;
import cn.veldelin.home.index.ChatAty;
import cn.veldelin.home.index.ImageAty;
import cn.veldelin.home.index.WebAty;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.HtmlUtil;
import cn.veldelin.home.utils.ImageLoader;
import cn.veldelin.home.utils.SpanableStringUtils;
import cn.jzvd.JzvdStd;

import com.android.app.dialog.Dialog;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.OnWeChatShareListener;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.utils.DateUtils;
import com.android.utils.ListUtils;
import com.android.utils.Null;
import com.android.utils.Number;
import com.android.utils.Price;
import com.android.utils.Screen;
import com.android.utils.WebLoader;
import com.android.view.BannerPager;
import com.android.widget.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The overridden hooks and the helpers used here without a local definition, such as isLogin,
 * showToast, getNavigationBar and startActivity(Class, Bundle), come from BaseAty.
 */
public class GoodsDetailsAty extends BaseAty {


    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_shopcar)
    TextView tvShopcar;
    @BindView(R.id.add_car)
    TextView addCar;
    @BindView(R.id.add_buy)
    TextView addBuy;
    @BindView(R.id.tv_fahuo)
    SuperTextView tvFahuo;
    @BindView(R.id.tv_tuihuo)
    SuperTextView tvTuihuo;
    @BindView(R.id.tv_zhengpin)
    SuperTextView tvZhengpin;
    @BindView(R.id.banner)
    BannerPager banner;
    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shangchengbi)
    TextView tvShangchengbi;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_curmoney)
    TextView tvCurmoney;
    @BindView(R.id.tv_oldmoney)
    TextView tvOldmoney;
    @BindView(R.id.tv_baoyou)
    TextView tvBaoyou;
    @BindView(R.id.tv_monthsale)
    TextView tvMonthsale;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.rv_introduce)
    RecyclerView rvIntroduce;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.rb_good)
    TextView rbGood;
    @BindView(R.id.rb_comment)
    TextView rbComment;
    @BindView(R.id.rb_details)
    TextView rbDetails;
    @BindView(R.id.rg_title)
    LinearLayout rgTitle;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Holds the product description. It is the only WebView that webSetting configures, and its
     * top and bottom bound the "details" region used for tab highlighting.
     */
    @BindView(R.id.web)
    WebView web;
    /**
     * Shows the "D" fragment (detailBottom) on its own, separate from the description.
     */
    @BindView(R.id.web_introduce)
    WebView web_introduce;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    /**
     * Cart badge: shows the number of cart entries and is hidden when that number is 0.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_comment)
    SuperTextView tvComment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_curmoney_tag)
    TextView tv_curmoney_tag;
    @BindView(R.id.tv_limit_number)
    TextView tv_limit_number;
    /**
     * Made visible when a countdown starts and hidden again when the countdown finishes.
     */
    @BindView(R.id.lv_countdown_group)
    LinearLayout lv_countdown_group;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.video)
    JzvdStd video;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    /**
     * The detail handler replaces this instance with a new adapter that has square corners before
     * anything is attached to the banner.
     */
    private IndexBannerAdapter bannerAdapter;
    /**
     * Gets one entry per product image, in image order, and each entry carries only the image URI.
     */
    private List<IndexBannerBean.DataBean> bannerItemList;
    private AdapterComment adapterComment;
    private AdapterIntroduce adapterIntroduce;

    /**
     * Quantity in the buy dialog. It starts at 1, the minus button never takes it below 1, and it
     * resets to 1 whenever another SKU tag is picked. It is kept between openings of the dialog.
     */
    private int buyNum = 1;
    /**
     * Null until the first product reply builds it, so the cart, buy and model buttons only set
     * skuType before that.
     */
    private Dialog dialog;

    /**
     * 0查看详情
     * 1购物车
     * 2购买
     */
    private int skuType;
    /**
     * Parsed product reply, read by the dialog, share, favorite and countdown code. It is null
     * until the product request succeeds.
     */
    private GoodDetailsBody goodDetailsBody;

    private ShopApi shopApi;
    /**
     * SKU id taken from the "id" extra. It is also the mainId that gets shared when no goodsId was
     * given.
     */
    private String goodsSkuId;
    /**
     * Goods id taken from the "goodsId" extra. When it is non-empty, sharing switches to type "12"
     * and this id becomes the mainId.
     */
    private String goodsId;
    /**
     * Confirm button of the buy dialog, bound each time initBuyDialog runs.
     */
    private TextView dialog_confirm;
    private boolean isReturnMallCoinGood;


    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_goods_details;
    }

    /**
     * Sets up everything that does not depend on the product: status bar colour, hidden navigation
     * bar, tab row, the cart-count request for logged-in users, scroll-linked tab highlighting,
     * the comment list, the recommendation grid and the WebView settings. Data loading starts
     * separately in onHttpRequest.
     */
    @Override
    protected void onPrepare() {
        super.onPrepare();
        bannerItemList = new ArrayList<>();
        setStatusBarColor(R.color.color_white);
        bannerAdapter = new IndexBannerAdapter(this);
        getNavigationBar().setVisibility(View.GONE);
        shopApi = new ShopApi();
        tvGoodTitle.setVisibility(View.GONE);
        rgTitle.setVisibility(View.VISIBLE);
        if (isLogin()) {
            shopApi.shopCar(this);
        }
        // Highlights the tab whose section holds the scroll position, checking in order. The goods
        // tab wins when scrollY is strictly between tvName's top and web's top. The details tab
        // wins from web's top up to its bottom. The comment tab wins only if neither matched and
        // scrollY is at least tvComment's top. At or above tvName's top, nothing changes. Example:
        // with tvName top 300 and web top 900, scrollY 500 highlights the goods tab.
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (tvName.getTop() < scrollY && scrollY < web.getTop()) {
                    rbGood.setTextColor(getResources().getColor(R.color.colorPrimary));
                    rbComment.setTextColor(getResources().getColor(R.color.colorBlack));
                    rbDetails.setTextColor(getResources().getColor(R.color.colorBlack));
                } else if (web.getTop() <= scrollY && scrollY < web.getBottom()) {
                    rbDetails.setTextColor(getResources().getColor(R.color.colorPrimary));
                    rbComment.setTextColor(getResources().getColor(R.color.colorBlack));
                    rbGood.setTextColor(getResources().getColor(R.color.colorBlack));
                } else if (tvComment.getTop() <= scrollY) {
                    rbComment.setTextColor(getResources().getColor(R.color.colorPrimary));
                    rbGood.setTextColor(getResources().getColor(R.color.colorBlack));
                    rbDetails.setTextColor(getResources().getColor(R.color.colorBlack));
                }
            }
        });
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        adapterComment = new AdapterComment(this);
        rvComment.setAdapter(adapterComment);
        // Recommendations are laid out in two columns, with two SpaceItemDecoration instances
        // adding spacing of 20.
        rvIntroduce.setLayoutManager(new GridLayoutManager(this, 2));
        rvIntroduce.addItemDecoration(new SpaceItemDecoration(0, 20));
        rvIntroduce.addItemDecoration(new SpaceItemDecoration(1, 20));
        adapterIntroduce = new AdapterIntroduce(this);
        // Tapping a recommendation opens a new instance of this screen with that item's SKU id as
        // "id". That instance loads through the goodDetails request and shares as type "5".
        adapterIntroduce.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                String id = adapterIntroduce.getData().get(position).getGoodsSkuId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(GoodsDetailsAty.class, bundle);

            }
        });
        rvIntroduce.setAdapter(adapterIntroduce);
        // Must run before the detail reply loads HTML into web, which happens only after network
        // replies arrive.
        webSetting();
    }

    /**
     * Starts the loading chain with the "C" fragment. The "D" fragment and the product follow from
     * onHttpSucceed, so if either fragment reply fails or carries a code other than "0", the
     * product is not requested.
     */
    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        shopApi.queryByType("C", this);
    }

    /**
     * Requests the product by whichever extras are present: "id" goes to goodDetails and "goodsId"
     * to queryGoodsDetail, and both requests are sent if both extras exist. The freight request is
     * sent every time.
     */
    private void queryGoodDetail(){
        // The assignment inside the condition stores the extra in goodsSkuId even when it is empty
        // or absent, and the share code reads that field later.
        if (!TextUtils.isEmpty(goodsSkuId = getIntent().getStringExtra("id"))) {
            shopApi.goodDetails(goodsSkuId, this);
        }

        if (!TextUtils.isEmpty(goodsId = getIntent().getStringExtra("goodsId"))) {
            shopApi.queryGoodsDetail(goodsId, this);
        }
        //查询对外邮费
        shopApi.postMoney(this);
    }

    /**
     * Re-queries the cart count for logged-in users whenever BaseAty calls onRelive, so the badge
     * picks up changes made on other screens.
     */
    @Override
    protected void onRelive() {
        super.onRelive();
        if (isLogin()) {
            shopApi.shopCar(this);
        }
    }

    /**
     * Value of the "C" announcement. It is put in front of the description only when detailBottom
     * is also non-empty.
     */
    private String detailTop = "";
    /**
     * Value of the "D" announcement. It is loaded alone into web_introduce, and receiving it
     * triggers the product request.
     */
    private String detailBottom = "";

    /**
     * Promotion countdown. onDestroy cancels it so ticks stop writing to views once the screen is
     * gone.
     */
    CountDownTimer countDownTimer;

    /**
     * Starts a countdown to the activity end time and shows the countdown group. It returns
     * without a timer when the product, its data or either time is missing, or when now is at or
     * past the end. Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss and compared with
     * DateUtils.now() parsed the same way.
     */
    private void initCountDownTimer() {
        if (goodDetailsBody == null || goodDetailsBody.getData() == null
                || goodDetailsBody.getData().getActivityEndTime() == null
                || goodDetailsBody.getData().getActivityStartTime() == null) {
            return;
        }
        long targetTimeMillis = DateUtils.parseToTimestamp(goodDetailsBody.getData().getActivityEndTime(), "yyyy-MM-dd HH:mm:ss");
        String str = DateUtils.now();
        long currentTimeMillis = DateUtils.parseToTimestamp(str, "yyyy-MM-dd HH:mm:ss");
        if (currentTimeMillis >= targetTimeMillis) return;
        // The difference is multiplied by 1000 to give the millisecond duration that
        // CountDownTimer takes, with one tick per second.
        countDownTimer = new CountDownTimer((targetTimeMillis - currentTimeMillis) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds, and pads each value
                // below 10 with a leading zero. Example: 3,723,000 ms is 1 hour with 123,000 ms
                // left, which is 2 minutes with 3,000 ms left, which is 3 seconds; the display
                // shows 01, 02, 03. Hours are not wrapped at 24, so 30 hours show as 30.
                int hours = (int) (millisUntilFinished / (1000 * 60 * 60));
                int minutes = (int) ((millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60));
                int seconds = (int) ((millisUntilFinished % (1000 * 60)) / 1000);
                tv_hour.setText(((hours < 10) ? "" + "0" : "") + "" + hours + "".trim());
                tv_minute.setText(((minutes < 10) ? "" + "0" : "") + "" + minutes + "".trim());
                tv_second.setText(((seconds < 10) ? "0" : "") + "" + seconds + "".trim());

            }

            @Override
            public void onFinish() {
                // Zeroes and hides the display, then sets the product type to "1". That turns off
                // the per-person limit check in the dialog's confirm button, because that check
                // applies only to type "3".
                tv_hour.setText("00");
                tv_minute.setText("00");
                tv_second.setText("00");
                lv_countdown_group.setVisibility(View.GONE);
                if (goodDetailsBody != null && goodDetailsBody.getData() != null) {
                    goodDetailsBody.getData().setType("1");//倒计时结束，商品类型改回1
                }
            }
        }.start();
        lv_countdown_group.setVisibility(View.VISIBLE);
    }
    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        Gson gson = new Gson();
        if (body == null) {
            return;
        }
        if (body.getCode() == null) {
            return;
        }
        if (body.getCode().equals("0")) {
            // Fragment replies: "C" stores detailTop and asks for "D"; "D" stores detailBottom and
            // requests the product. With no data map, type stays an empty string, neither branch
            // matches, and the chain stops there.
            if (response.url().contains("/appApi/announcement/queryByType")) {
                String type = "";
                String value = "";
                if (body.dataMap() != null) {
                    type = body.dataMap().get("type");
                    value = body.dataMap().get("value");
                }
                if (type.equals("C")) {
                    detailTop = value;
                    shopApi.queryByType("D", this);
                }
                if (type.equals("D")) {
                    detailBottom = value;
                    queryGoodDetail();
                }
            }
            // Product reply, fetched by SKU id or by goods id. The code below reads the data, its
            // type, the first SKU and the image list without further null checks, so a "0" reply
            // is expected to carry all of them.
            if (response.url().contains("/appApi/goods/queryId")
                    || response.url().contains("queryGoodsDetail")) {
                goodDetailsBody = gson.fromJson(response.body(), GoodDetailsBody.class);
                // For type "3", the purchase-limit text and the countdown appear only while now is
                // strictly between start and end time. The limit text also needs a positive limit.
                if (goodDetailsBody.getData().getType().equals("3")) {
                    long endTime = DateUtils.parseToTimestamp(goodDetailsBody.getData().getActivityEndTime(), "yyyy-MM-dd HH:mm:ss");
                    long now = DateUtils.parseToTimestamp(DateUtils.now(), "yyyy-MM-dd HH:mm:ss");
                    long beginTime = DateUtils.parseToTimestamp(goodDetailsBody.getData().getActivityStartTime(), "yyyy-MM-dd HH:mm:ss");
                    if (now > beginTime && now < endTime) {
                        if (goodDetailsBody.getData().getLimitNumber() > 0) {
                            tv_limit_number.setVisibility(View.VISIBLE);
                            tv_limit_number.setText("每人限购" + goodDetailsBody.getData().getLimitNumber() + "份");
                        }
                        initCountDownTimer();
                    }
                }
                // Until a SKU is picked, the stock check in the buy dialog uses the inventory of
                // the preselected first SKU.
                skuInventory = Number.formatInt(goodDetailsBody.getData().getSkuList().get(0).getSkuInventory());
                // The dialog is built from this reply, so from here on it exists and shows the
                // first SKU until another tag is picked.
                initBuyDialog(goodDetailsBody);
                bannerAdapter = new IndexBannerAdapter(this);
                bannerAdapter.setRadius(false);
                for (int i = 0; i < goodDetailsBody.getData().getImageList().size(); i++) {
                    IndexBannerBean.DataBean bean = new IndexBannerBean.DataBean();
                    bean.setCarouselImgUri(goodDetailsBody.getData().getImageList().get(i).getImg());
                    bannerItemList.add(bean);
                }
                // isActivityTime requires a non-null start time and both timeDiff checks against
                // now. When it holds and the type is "3", the name gets the hot-sale image span
                // and the price tag is shown; otherwise the tag is hidden.
                boolean isActivityTime = false;
                if(!Null.isNull(goodDetailsBody.getData().getActivityStartTime())
                        &&DateUtils.timeDiff(goodDetailsBody.getData().getActivityStartTime(), DateUtils.now(), "yyyy-MM-dd HH:mm:ss") >= 0
                        &&DateUtils.timeDiff(goodDetailsBody.getData().getActivityEndTime(), DateUtils.now(), "yyyy-MM-dd HH:mm:ss") <= 0){
                    isActivityTime = true;
                }
                bannerAdapter.setItems(bannerItemList);
                banner.setAdapter(bannerAdapter);
                tvName.setText(goodDetailsBody.getData().getGoodsName());
                if(goodDetailsBody.getData().getType().equals("3") && isActivityTime){
                    tvName.setText(SpanableStringUtils.createImageSpannable(this, goodDetailsBody.getData().getGoodsName(), R.mipmap.ic_hot_bug));
                    tv_curmoney_tag.setVisibility(View.VISIBLE);
                }else{
                    tv_curmoney_tag.setVisibility(View.GONE);
                }
                tvSub.setText(Html.fromHtml(HtmlUtil.delHTMLTag(goodDetailsBody.getData().getGoodsBriefIntroduction())));
                // Page prices go through Price.format, while the dialog and the model-row update
                // show the raw SKU price values.
                tvCurmoney.setText("￥" + Price.format(goodDetailsBody.getData().getGoodsSalesPrice()));
                tvOldmoney.setText("￥" + Price.format(goodDetailsBody.getData().getGoodsOriginalPrice()));
                tvOldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Only when both fragments are non-empty is detailTop put in front of the content,
                // with "</p>" after each part. In the other three cases the product content is
                // used alone. Example: detailTop "A" and content "B" give "A</p>B</p>", which
                // adapterHtml then wraps.
                String html = "";
                if (TextUtils.isEmpty(detailTop) && TextUtils.isEmpty(detailBottom)) {
                    html = goodDetailsBody.getData().getContent();
                } else if (TextUtils.isEmpty(detailTop) && !TextUtils.isEmpty(detailBottom)) {
                    html = goodDetailsBody.getData().getContent();
                } else if (!TextUtils.isEmpty(detailTop) && TextUtils.isEmpty(detailBottom)) {
                    html = goodDetailsBody.getData().getContent();
                } else if (!TextUtils.isEmpty(detailTop) && !TextUtils.isEmpty(detailBottom)) {
                    html = detailTop + "</p>" + goodDetailsBody.getData().getContent() + "</p>";
                }

                // In both WebViews, a tapped link opens in WebAty with the title "网页". Returning
                // true stops the WebView from loading the URL itself.
                new WebLoader.Builder(web)
                        .data(adapterHtml(html))
                        .webViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url){
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "网页");
                                bundle.putString("url", url);
                                startActivity(WebAty.class, bundle);
                                return true;
                            }
                        })
                        .build();

                new WebLoader.Builder(web_introduce)
                        .data(detailBottom)
                        .webViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url){
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "网页");
                                bundle.putString("url", url);
                                startActivity(WebAty.class, bundle);
                                return true;
                            }
                        })
                        .build();
                // commentStatus "Y" selects the collected icon and any other value the uncollected
                // one. When it is null, the icon is left as the layout defines it.
                if (goodDetailsBody.getData().getCommentStatus() != null) {
                    if (goodDetailsBody.getData().getCommentStatus().equals("Y")) {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_shop_collect), null, null);
                    } else {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_good_collect), null, null);
                    }
                }
                // "Y" switches the rebate badge to the "立返" text with the red background. The same
                // flag goes to ConfirmOrderAty when buying.
                isReturnMallCoinGood = goodDetailsBody.getData().getReturnMallCurrencyImmediately().equals("Y");
                if (isReturnMallCoinGood) {
                    tvFan.setText("立返");
                    tvFan.setBackgroundResource(R.drawable.shape_radius_3_read);
                    tvShangchengbi.setText("立返" + goodDetailsBody.getData().getReturnMallCurrency() + "商城币");
                } else {
                    tvFan.setText("返");
                    tvFan.setBackgroundResource(R.drawable.shape_radius_3_yellow);
                    tvShangchengbi.setText("返" + goodDetailsBody.getData().getReturnMallCurrency() + "商城币");
                }
                tvMonthsale.setText("月销" + goodDetailsBody.getData().getGoodsActualSalesVolume() + "件");
                // At most one comment is listed, the single one in the reply. When the reply has
                // none, the list is empty.
                List<GoodDetailsBody.DataBean.CommentBean> datas = new ArrayList<>();
                if (goodDetailsBody.getData().getComment() != null) {
                    datas.add(goodDetailsBody.getData().getComment());
                }
                adapterComment.setNewData(datas);
                tvComment.setLeftString("商品评价");
                adapterIntroduce.setNewData(goodDetailsBody.getData().getRecommendList());
                tvComment.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", goodDetailsBody.getData().getGoodsId());
                    startActivity(CommentListAty.class, bundle);
                });
                // Favoriting requires login. The icon changes only when the favorite reply
                // arrives, not on tap.
                tvCollect.setOnClickListener(view -> {
                    if (!isLogin()) {
                        startActivity(LoginAty.class);
                        return;
                    }
                    shopApi.favoriteGood(goodDetailsBody.getData().getGoodsId(), this);
                });
                // The video player is set up even when the URI is empty; in that case its
                // container is hidden.
                video.setUp(FileBaseUrl.value() + goodDetailsBody.getData().getGoodsVideoUri(), "");
                if (Null.isNull(goodDetailsBody.getData().getGoodsVideoUri())) {
                    ll_video.setVisibility(View.GONE);
                } else {
                    ll_video.setVisibility(View.VISIBLE);
                }
            }
            if (response.url().contains("/appApi/shopping/cart/shoppingCarList")) {
                // The badge counts cart entries (the list size), not the quantities inside them. A
                // count of "0" hides the badge.
                String count = gson.fromJson(response.body(), ShopCarListBody.class).getData().size() + "";
                tv_num.setText(count);
                tv_num.setVisibility(count.equals("0") || Null.isNull(count) ? View.GONE : View.VISIBLE);
            }
            // A successful cart add closes the dialog, re-queries the badge count and confirms
            // with a toast.
            if (response.url().contains("/appApi/shopping/cart/addInfo")) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                shopApi.shopCar(this);
                showToast("添加成功");
            }
            // The favorite reply flips commentStatus locally between "Y" and "N" instead of
            // reading a state from the reply, then redraws the icon and shows the server message.
            // Example: "Y" becomes "N" and the uncollected icon is drawn.
            if (response.url().contains("/appApi/goods/favorite/favorite")) {
                if (goodDetailsBody == null) {
                    showToast("请等待详情加载完毕");
                } else {
                    if (goodDetailsBody.getData().getCommentStatus() == null) {
                        showToast("详情评论状态值为空");
                    } else {
                        if (goodDetailsBody.getData().getCommentStatus().equals("Y")) {
                            goodDetailsBody.getData().setCommentStatus("N");
                        } else {
                            goodDetailsBody.getData().setCommentStatus("Y");
                        }
                        if (tvCollect != null) {
                            if (goodDetailsBody.getData().getCommentStatus().equals("Y")) {
                                tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_shop_collect), null, null);
                            } else {
                                tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_good_collect), null, null);
                            }

                        }
                        showToast(body.getMsg());
                    }

                }


            }
            // Shows the free-shipping threshold taken from the "fullReduction" entry of the reply
            // data, skipped if the view is not bound.
            if (response.url().contains("/appApi/shopping/cart/getFreight")) {
                if(tvBaoyou != null){
                    Map mapData = JsonParser.parseJSONObject(body.getData());
                    tvBaoyou.setText("全场满" + (String) mapData.get("fullReduction") + "包邮（偏远地区除外）");
                }
            }
        } else {
            showToast(body.getMsg());
        }
    }

    /**
     * Wraps a fragment in a full page with a device-width, non-scalable viewport. Images are
     * capped at the page width and keep their proportions, and span text is forced to 14px.
     */
    private String adapterHtml(String content) {
        String html = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}" +
                "span{" +
                "font-size: 14px!important;" +
                "}" +
                "</style>" +
                "</head><body>" + content + "</body></html>";
        return html;
    }

    @OnClick({R.id.add_buy, R.id.add_car, R.id.iv_back, R.id.rb_comment, R.id.rb_details, R.id.rb_good,
            R.id.tv_share, R.id.tv_shopcar, R.id.tv_server, R.id.tv_fahuo, R.id.tv_tuihuo, R.id.tv_zhengpin,
            R.id.rl_select,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                if (!isLogin()) {
                    startActivity(LoginAty.class);
                    return;
                }
                if (isFinishing()) return;
                // Share type is "5" for the SKU-id entry and "12" when opened with a goodsId;
                // mainId is the id that type opens with.
                String shareType = TextUtils.isEmpty(goodsId) ? "5" : "12";
                // The share listener gets the chosen position. Position 0 and any other position
                // build the same link and differ only in the scene value passed. Nothing is shared
                // before the product has loaded.
                HKDialog.with(this)
                        .share(new HKDialog.OnDialogShareListener() {
                            @Override
                            public void onDialogShareClick(int position) {
                                if (goodDetailsBody == null) {
                                    return;
                                }
                                if (position == 0) {
                                    WeChatShare.Builder mBuilder = new WeChatShare.Builder(GoodsDetailsAty.this);
                                    mBuilder.appId("YOUR_WECHAT_APP_ID");
                                    mBuilder.scene(0);
                                    mBuilder.title(goodDetailsBody.getData().getGoodsName());
                                    mBuilder.description("这款产品不错哦，推荐给你，点击查看。");
                                    mBuilder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
                                    // The link carries the stored USER_ID (empty when none is
                                    // stored), the share type and the mainId. The share result
                                    // callback ignores its code and message.
                                    mBuilder.webpageUrl("https://www.mall.example/shareApp.html?id="
                                            + DataStorage.with(GoodsDetailsAty.this).getString("USER_ID", "")
                                            + "&schemes=scheme://veldelin/login&type=" + shareType + "&mainId=" + (TextUtils.isEmpty(goodsId) ? getIntent().getStringExtra("id") : goodsId));
                                    mBuilder.listener(new OnWeChatShareListener() {
                                        @Override
                                        public void onWeChatShare(int code, String message) {

                                        }
                                    });
                                    // Building is skipped if the activity started finishing while
                                    // the share dialog was open.
                                    if (!isFinishing()) {
                                        mBuilder.build();
                                    }

                                } else {
                                    WeChatShare.Builder mBuilder = new WeChatShare.Builder(GoodsDetailsAty.this);
                                    mBuilder.appId("YOUR_WECHAT_APP_ID");
                                    mBuilder.scene(1);
                                    mBuilder.title(goodDetailsBody.getData().getGoodsName());
                                    mBuilder.description("这款产品不错哦，推荐给你，点击查看。");
                                    mBuilder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
                                    mBuilder.webpageUrl("https://www.mall.example/shareApp.html?id="
                                            + DataStorage.with(GoodsDetailsAty.this).getString("USER_ID", "")
                                            + "&schemes=scheme://veldelin/login&type=" + shareType + "&mainId=" + (TextUtils.isEmpty(goodsId) ? getIntent().getStringExtra("id") : goodsId));

                                    mBuilder.listener(new OnWeChatShareListener() {
                                        @Override
                                        public void onWeChatShare(int code, String message) {

                                        }
                                    });
                                    if (!isFinishing()) {
                                        mBuilder.build();
                                    }
                                }
                            }
                        });


                break;
            // skuType 2 makes the dialog's confirm button open order confirmation. skuType 1 (cart
            // button) adds to the cart, and skuType 0 (model row) only copies the choice onto the
            // page.
            case R.id.add_buy:
                if (!isLogin()) {
                    startActivity(LoginAty.class);
                    return;
                }
                skuType = 2;
                if (!isFinishing() && (dialog != null)) {
                    dialog.show();
                }
                break;
            case R.id.add_car:
                if (!isLogin()) {
                    startActivity(LoginAty.class);
                    return;
                }
                skuType = 1;
                if (!isFinishing() && (dialog != null)) {
                    dialog.show();
                }
                break;
            // Tab taps set the highlight directly and scroll the NestedScrollView to the section's
            // top. The scroll listener may then recolour the tabs to match the new position.
            case R.id.rb_good:
                rbGood.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbComment.setTextColor(getResources().getColor(R.color.colorBlack));
                rbDetails.setTextColor(getResources().getColor(R.color.colorBlack));
                nsv.scrollTo(0, 0);
                break;
            case R.id.rb_comment:
                rbComment.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbGood.setTextColor(getResources().getColor(R.color.colorBlack));
                rbDetails.setTextColor(getResources().getColor(R.color.colorBlack));
                nsv.scrollTo(0, tvComment.getTop());
                break;
            case R.id.rb_details:
                rbDetails.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbComment.setTextColor(getResources().getColor(R.color.colorBlack));
                rbGood.setTextColor(getResources().getColor(R.color.colorBlack));
                nsv.scrollTo(0, web.getTop());
                break;
            case R.id.tv_shopcar:
                if (!isLogin()) {
                    startActivity(LoginAty.class);
                    return;
                }
                startActivity(ShopCarAty.class);
                break;
            case R.id.tv_server:
                if (!isLogin()) {
                    startActivity(LoginAty.class);
                    return;
                }

                // Opens a C2C chat in ChatAty with a fixed peer id and the name "客服". The ChatInfo
                // travels as the "chatInfo" extra, and the intent is started with
                // FLAG_ACTIVITY_NEW_TASK.
                ChatInfo info = new ChatInfo();
                info.setType(TIMConversationType.C2C);
                info.setId("100000");
                info.setChatName("客服");
                Intent intent = new Intent(this, ChatAty.class);
                intent.putExtra("chatInfo", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // All three guarantee rows open the same ShopExplainAty without extras.
            case R.id.tv_fahuo:
                startActivity(ShopExplainAty.class);
                break;
            case R.id.tv_tuihuo:
                startActivity(ShopExplainAty.class);
                break;
            case R.id.tv_zhengpin:
                startActivity(ShopExplainAty.class);
                break;
            case R.id.rl_select:
                skuType = 0;
                if (!isFinishing() && (dialog != null)) {
                    dialog.show();
                }
                // The stock refresh runs only when the product is loaded and has at least one SKU.
                if(goodDetailsBody!=null && goodDetailsBody.getData()!=null){
                    if(ListUtils.getSize(goodDetailsBody.getData().getSkuList()) != 0){
                        // Opening via the model row checks the stock of the SKU selected in the
                        // dialog: the preselected first one, or the one picked before.
                        skuInventory = Number.formatInt(goodDetailsBody.getData().getSkuList().get((Integer) ((FlowTagLayout) dialog.contentView
                                .findViewById(R.id.fl_list)).getSelectedIndexs().get(0)).getSkuInventory());
                    }
                }

                break;
        }
    }

    /**
     * Stock of the SKU the dialog treats as selected, converted with Number.formatInt. It is set
     * from the first SKU on load, on each tag pick and when the model row opens the dialog. Both
     * quantity checks compare it with buyNum.
     */
    private int skuInventory = 0;

    /**
     * Builds a full-width bottom dialog from dialog_buy that is cancelable and closes on outside
     * touch. It first shows the first SKU's name, prices, image and rebate, then wires the
     * quantity, tag selection and confirm controls. The parameter shadows the field of the same
     * name, so the listeners use the reply passed in.
     */
    private void initBuyDialog(GoodDetailsBody goodDetailsBody) {
        Dialog.Builder builder = new Dialog.Builder(this);
        builder.gravity(Gravity.BOTTOM);
        builder.width(Screen.width());
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_buy);
        builder.canceledOnTouchOutside(true);
        builder.cancelable(true);
        builder.animResId(Dialog.ANIM_ZOOM);

        dialog = builder.build();
        dialog_confirm = dialog.contentView.findViewById(R.id.tv_confirm);
        TextView tv_name = dialog.contentView.findViewById(R.id.tv_name);
        TextView tv_money = dialog.contentView.findViewById(R.id.tv_money);
        TextView tv_oldmoney = dialog.contentView.findViewById(R.id.tv_oldmoney);
        TextView tv_fanbi = dialog.contentView.findViewById(R.id.tv_fanbi);
        FlowTagLayout fl_list = dialog.contentView.findViewById(R.id.fl_list);
        // This tv_num is the dialog's quantity view; it shadows the activity's cart-badge field of
        // the same name.
        TextView tv_num = dialog.contentView.findViewById(R.id.tv_num);
        TextView tv_add = dialog.contentView.findViewById(R.id.tv_add);
        TextView tv_reduce = dialog.contentView.findViewById(R.id.tv_reduce);
        ImageView iv_close = dialog.contentView.findViewById(R.id.iv_close);
        ImageView iv_icon = dialog.contentView.findViewById(R.id.iv_icon);
        // Tapping the SKU image opens ImageAty with the image URI of the currently selected tag,
        // which is not necessarily the first SKU.
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", goodDetailsBody.getData().getSkuList().get((Integer) fl_list.getSelectedIndexs().get(0)).getGoodsSkuUri());
                startActivity(ImageAty.class, bundle);
            }
        });
        tv_name.setText(goodDetailsBody.getData().getGoodsName() + goodDetailsBody.getData().getSkuList().get(0).getSkuName());
        tv_money.setText("￥" + goodDetailsBody.getData().getSkuList().get(0).getSkuSalesPrice());
        tv_oldmoney.setText("￥" + goodDetailsBody.getData().getSkuList().get(0).getSkuOriginalPrice());
        tv_oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ImageLoader.show(this, FileBaseUrl.value() + goodDetailsBody.getData().getSkuList().get(0).getGoodsSkuUri(), iv_icon);
        tv_fanbi.setText((goodDetailsBody.getData().getReturnMallCurrencyImmediately().equals("Y") ? "立返" : "返") + "商城币：" + goodDetailsBody.getData().getSkuList().get(0).getReturnMallCurrency());
        AdapterSku skuAdapter = new AdapterSku(this);

        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Increments first and rolls back if stock is lower. Example: stock 2 and quantity 2; plus
        // gives 3, 2 < 3, so the toast shows and the quantity returns to 2 with the view
        // unchanged.
        tv_add.setOnClickListener(v -> {
            buyNum++;
            if (skuInventory < buyNum) {
                showToast("库存不足");
                buyNum--;
                return;
            }
            tv_num.setText("" + buyNum);
            skuAdapter.setBuyNum(buyNum);
        });
        // Minus stops at 1; the view and the adapter are refreshed even when the value did not
        // change.
        tv_reduce.setOnClickListener(v -> {
            if (buyNum > 1) {
                buyNum--;
            }
            tv_num.setText("" + buyNum);
            skuAdapter.setBuyNum(buyNum);
        });
        // The adapter gets the quantity and selected position 0 before the tags are added,
        // matching the first-SKU texts set above and the stock taken from the reply.
        skuAdapter.setBuyNum(buyNum);
        fl_list.setAdapter(skuAdapter);
        skuAdapter.setSelectedPosition(0);
        skuAdapter.addTags(goodDetailsBody.getData().getSkuList());
        // Picking a tag resets the quantity to 1, loads that SKU's stock and repaints the image,
        // name, prices and rebate from it. The log line records the position and the stock.
        fl_list.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                buyNum = 1;
                skuAdapter.setBuyNum(buyNum);
                skuAdapter.setSelectedPosition(position);
                tv_num.setText("" + buyNum);
                skuInventory = Number.formatInt(goodDetailsBody.getData().getSkuList().get(position).getSkuInventory());
                Log.e("RRL", "position = " + position + ",skuInventory = " + skuInventory);
                ImageLoader.show(GoodsDetailsAty.this, FileBaseUrl.value() + goodDetailsBody.getData().getSkuList().get(position).getGoodsSkuUri(), iv_icon);
                tv_name.setText(goodDetailsBody.getData().getGoodsName() + goodDetailsBody.getData().getSkuList().get(position).getSkuName());
                tv_money.setText("￥" + goodDetailsBody.getData().getSkuList().get(position).getSkuSalesPrice());
                tv_oldmoney.setText("￥" + goodDetailsBody.getData().getSkuList().get(position).getSkuOriginalPrice());
                tv_fanbi.setText((goodDetailsBody.getData().getReturnMallCurrencyImmediately().equals("Y") ? "立返" : "返") + "商城币：" + goodDetailsBody.getData().getSkuList().get(position).getReturnMallCurrency());
            }
        });
        // Checks run in order. First, stock against quantity. Then, for type "3" with a non-zero
        // limit, quantity against the limit; for example, limit 2 and quantity 3 stop with the
        // limit toast. After that, skuType chooses the action, and every action reads the SKU at
        // the first selected index of fl_list.
        dialog_confirm.setOnClickListener(v -> {
            if (skuInventory < buyNum) {
                showToast("库存不足");
                return;
            }
            if (goodDetailsBody != null && goodDetailsBody.getData() != null
                    && goodDetailsBody.getData().getType() != null
                    && goodDetailsBody.getData().getType().equals("3")
                    && goodDetailsBody.getData().getLimitNumber() != 0) {
                if(buyNum > goodDetailsBody.getData().getLimitNumber()){
                    showToast("每人限购" + goodDetailsBody.getData().getLimitNumber() + "件");
                    return;
                }
            }
            if (skuType == 1) {

                // Cart add. The dialog is closed by the addInfo reply in onHttpSucceed, not here.
                shopApi.addShopCar("Y", goodDetailsBody.getData().getGoodsId(), goodDetailsBody.getData().getSkuList().get(((Integer) fl_list.getSelectedIndexs().get(0))).getGoodsSkuId(), buyNum + "", GoodsDetailsAty.this);

            } else if (skuType == 2) {
                // Buy now: builds a one-item order list with the selected SKU and quantity, and
                // passes it as Serializable "data" to ConfirmOrderAty together with the
                // immediate-rebate flag.
                List<ConfirmOrderBody> orderBodyList = new ArrayList<>();
                ConfirmOrderBody orderBody = new ConfirmOrderBody();
                orderBody.setGoodsCoverUri(goodDetailsBody.getData().getGoodsCoverUri());
                orderBody.setGoodsId(goodDetailsBody.getData().getGoodsId());
                orderBody.setGoodsName(goodDetailsBody.getData().getGoodsName());
                orderBody.setGoodsSkuNum(buyNum);
                orderBody.setSkuSalesPrice(goodDetailsBody.getData().getSkuList().get(((Integer) fl_list.getSelectedIndexs().get(0))).getSkuSalesPrice());
                orderBody.setGoodsSkuId(goodDetailsBody.getData().getSkuList().get(((Integer) fl_list.getSelectedIndexs().get(0))).getGoodsSkuId());
                orderBody.setSkuName(goodDetailsBody.getData().getSkuList().get(((Integer) fl_list.getSelectedIndexs().get(0))).getSkuName());
                orderBodyList.add(orderBody);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) orderBodyList);
                bundle.putBoolean("isReturnMallCoinGood", goodDetailsBody.getData().getReturnMallCurrencyImmediately().equals("Y"));
                if (dialog != null) {
                    dialog.dismiss();
                }
                startActivity(ConfirmOrderAty.class, bundle);
            } else if (skuType == 0) {
                // Model row: copies the selected SKU's name and prices onto the page and closes
                // the dialog. Nothing is sent to the server.
                tvSelect.setText("请选择型号  " + goodDetailsBody.getData().getSkuList().get(((Integer) fl_list.getSelectedIndexs().get(0)))
                        .getSkuName());
                tvCurmoney.setText("￥" + goodDetailsBody.getData().getSkuList().get(((Integer) fl_list.getSelectedIndexs().get(0)))
                        .getSkuSalesPrice());
                tvOldmoney.setText("￥" + goodDetailsBody.getData().getSkuList().get(((Integer) fl_list.getSelectedIndexs().get(0)))
                        .getSkuOriginalPrice());
                dialog.dismiss();
            }
        });

    }

    /**
     * Configures only the description WebView. It enables JavaScript, wide viewport with overview
     * mode, single-column layout, and zoom without on-screen controls. It sets text zoom and font
     * sizes to 30, allows mixed content on API 21 and above where that setter exists, loads from
     * cache before network and uses a desktop user agent.
     */
    private void webSetting() {
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(30);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setStandardFontFamily("");
        settings.setDefaultFontSize(30);
        settings.setMinimumFontSize(30);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setGeolocationEnabled(true);
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; WOW64; rv:50.0) Gecko/20100101 Firefox/50.0");
        // This later false call overrides the earlier setAllowFileAccess(true), so file access
        // ends disabled, along with access from file URLs to other files and origins.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings. setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        JzvdStd.releaseAllVideos();
    }
}
