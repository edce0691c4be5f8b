/*
 * Shows refund or review instructions in a WebView, switching between them with a radio group.
 * onHttpRequest fetches both texts in one returnInstructions call. onHttpSucceed stores them and
 * shows the refund text. Later radio changes show the stored text for the checked tab. Until the
 * reply arrives both fields are null, so switching tabs does nothing.
 */
package cn.veldelin.home.mine;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.RadioGroup;

import cn.veldelin.home.R;
import cn.veldelin.home.api.MineOrderApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.WebLoader;

/**
 * 退款/评价说明
 */
public class RefundCommentInstructionsAty extends BaseAty implements RadioGroup.OnCheckedChangeListener {


    @ViewInject(R.id.rg_menu)
    private RadioGroup rg_menu;
    private MineOrderApi mineOrderApi;
    @ViewInject(R.id.web_content)
    private WebView web_content;
    /**
     * Refund and review content from the server; both stay null until the returnInstructions reply
     * is handled.
     */
    private String salesReturn;
    private String evaluate;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_refund_comment_instruction;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("退款/评价说明");
        rg_menu.setOnCheckedChangeListener(this);
        mineOrderApi = new MineOrderApi();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_refund:
                showWeb(salesReturn);
                break;
            case R.id.rb_comment:
                showWeb(evaluate);
                break;
            default:
                break;
        }
    }

    /**
     * Null or empty content returns early and leaves the current page in place.
     */
    private void showWeb(String content) {
        if(TextUtils.isEmpty(content)){
            return;
        }
        WebLoader.Builder builder = new WebLoader.Builder(web_content);
        builder.data(content);
        // The loading dialog opened in onHttpRequest is dismissed when the page finishes loading,
        // not when the reply arrives.
        builder.pageLoadListener(((webview, url) -> {
            dismissLoadingDialog();
        }));
        builder.build();
    }
    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        showLoadingDialog(LoadingMode.DIALOG);
        mineOrderApi.returnInstructions(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("returnInstructions")) {
                salesReturn = body.dataMap().get("salesReturn");
                evaluate = body.dataMap().get("evaluate");
                // The refund text is shown first regardless of which radio button is checked.
                showWeb(salesReturn);
            }
        } else {
            showToast(body.getMsg());
        }
    }
}
