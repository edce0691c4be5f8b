/*
 * Activity that shows the user's invite list and a QR code for a share link, and lets the user
 * share that link through WeChat. onHttpRequest sends two requests, personalData and
 * mineInviteList, with this activity as the callback for both. onHttpSucceed tells the replies
 * apart by URL substring: the invite reply fills the adapter, and the personal-data reply builds a
 * QR code from the stored USER_ID. The navigation menu icon opens a share dialog, and the user's
 * choice comes back to onDialogShareClick.
 */
package cn.veldelin.home.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.EarnMallMoneyAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.EarnMallMoneyBody;
import cn.veldelin.home.body.MineInviteBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.utils.Screen;
import com.android.view.MeasureListView;
import com.android.zxing.encode.CodeCreator;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

//赚取商城币
public class EarnMallMoneyAty extends BaseAty implements HKDialog.OnDialogShareListener {
    @ViewInject(R.id.sv)
    private ScrollView sv;
    @ViewInject(R.id.tv_friend)
    private TextView tv_friend;
    @ViewInject(R.id.rv_content)
    private MeasureListView rv_content;
    @ViewInject(R.id.tv_owner)
    private TextView tv_owner;
    @ViewInject(R.id.iv_code)
    private ImageView iv_code;
    private EarnMallMoneyAdapter adapter;
    private List<EarnMallMoneyBody> list;
    private PersonalApi personalApi;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        personalApi = new PersonalApi();
        setNavigationTitle("赚取商城币");
        setNavigationMenuIco(R.mipmap.ic_menu_share);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getNavigationMenuImage().getLayoutParams();
        // Moves the menu icon 5 dp in from the right edge, converted to pixels because layout
        // params take pixels.
        params.rightMargin = (int) Screen.dpToPx(5);
        list = new ArrayList<>();
        adapter = new EarnMallMoneyAdapter(this);
        rv_content.setAdapter(adapter);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Both replies come back through the same handler, possibly in either order, and each
        // branch below depends only on its own reply.
        personalApi.personalData(null, this);
        personalApi.mineInviteList(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("listIInvite")) {
                // The raw body is parsed a second time as MineInviteBody so that its typed data
                // list can go straight to the adapter.
                if (body.getData() != null) {
                    MineInviteBody inviteBody = JsonParser.parseJSONObject(MineInviteBody.class, response.body());
                    adapter.setItems(inviteBody.getData());
                    sv.smoothScrollBy(0, 0);
                }
            }
            if (response.url().contains("personalData")) {
                String inviteQrCodeUri = body.dataMap().get("inviteQrCodeUri");
                // The link embeds the locally stored USER_ID, and an empty id is used when nothing
                // is stored; the share builders below use the same link.
                String content = "https://www.share-host.example/share.html?id=" + DataStorage.with(this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=8";
                // A WriterException from the ZXing encoder is only logged, so the image view keeps
                // whatever it showed before.
                try {
                    Bitmap bitmap = CodeCreator.createQRCode(content);
                    iv_code.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    public void onNavigationMenuImageClick(ImageView imageView) {
        super.onNavigationMenuImageClick(imageView);
        HKDialog.with(this).share(this);
    }

    @Override
    public void onDialogShareClick(int type) {
        // Type 0 and type 1 build the same share and differ only in scene: in the WeChat SDK,
        // scene 0 is a chat and scene 1 is Moments. Any other type does nothing.
        if (type == 0) {
            WeChatShare.Builder builder = new WeChatShare.Builder(this);
            builder.appId("YOUR_WECHAT_APP_ID");
            builder.scene(0);
            builder.title("下载黑坑之家APP,掌握最新放鱼信息");
            builder.description("专业的黑坑垂钓平台，您值得拥有。现在可免费领取商城币");
            // The thumbnail is decoded again from the logo resource on every share.
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo));
            builder.webpageUrl("https://www.share-host.example/share.html?id=" + DataStorage.with(this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=8");
            // The callback ignores both the error code and the message, so the share result has no
            // effect on this screen.
            builder.listener(new WeChatShare.WXShareListener() {
                @Override
                public void onCallBack(int errCode, String message) {

                }
            });
            builder.build();
        }
        if (type == 1) {
            WeChatShare.Builder builder = new WeChatShare.Builder(this);
            builder.appId("YOUR_WECHAT_APP_ID");
            builder.scene(1);
            builder.title("下载黑坑之家APP,掌握最新放鱼信息");
            builder.description("专业的黑坑垂钓平台，您值得拥有。现在可免费领取商城币");
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo));
            builder.webpageUrl("https://www.share-host.example/share.html?id=" + DataStorage.with(this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=8");
            builder.listener(new WeChatShare.WXShareListener() {
                @Override
                public void onCallBack(int errCode, String message) {

                }
            });
            builder.build();
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_earn_mall_money;
    }
}
