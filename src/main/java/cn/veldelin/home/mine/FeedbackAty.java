/*
 * Activity where the user types feedback and submits it through PersonalApi.feedBack; every
 * reply's message is shown, and the screen closes only when the code is "0".
 */
package cn.veldelin.home.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;

//意见反馈
public class FeedbackAty extends BaseAty {
    @ViewInject(R.id.et_content)
    private EditText et_content;
    private PersonalApi personalApi;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("意见反馈");
        setNavigationIco(R.mipmap.ic_back_white);
        personalApi = new PersonalApi();
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // The message is shown before the code check, so both success and failure show the
        // server's text.
        showToast(body.getMsg());
        if (body.getCode().equals("0")) {
            finish();
        }
    }

    @OnClick(R.id.btn_submit)
    private void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            // Empty input is stopped here with a prompt and never reaches the API.
            // TextUtils.isEmpty checks only for null or zero length, so text made only of spaces
            // is sent.
            if (TextUtils.isEmpty(et_content.getText().toString())) {
                showToast("请输入内容");
            } else {
                personalApi.feedBack(et_content.getText().toString(), this);
            }
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_feed_back;
    }
}
