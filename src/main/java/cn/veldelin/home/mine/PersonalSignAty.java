/*
 * Lets the user edit a personal signature. The current text arrives in the "personalizedSignature"
 * extra and a live counter shows its length. OK sends non-empty text through
 * PersonalApi.saveSignature. A code "0" reply to that URL returns RESULT_OK with the saved text
 * under the same extra key and closes the screen.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;

public class PersonalSignAty extends BaseAty implements TextWatcher {

    @ViewInject(R.id.et_content)
    private EditText et_content;
    @ViewInject(R.id.tv_num)
    private TextView tv_num;

    private PersonalApi personalApi;
    private String personalizedSignature;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("个性签名");
        personalApi = new PersonalApi();
        // The listener is registered before setText on the next line, so the counter already
        // reflects the incoming signature when the screen opens.
        et_content.addTextChangedListener(this);
        personalizedSignature = getIntent().getStringExtra("personalizedSignature");
        et_content.setText(personalizedSignature);
    }

    @OnClick(R.id.btn_ok)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // The text is stored in the field so the success handler returns exactly the
                // string that was sent, even if the field is edited while waiting.
                personalizedSignature = et_content.getText().toString();
                // Empty input is ignored silently, with no toast and no request.
                if (TextUtils.isEmpty(personalizedSignature)) return;
                showLoadingDialog(LoadingMode.DIALOG);
                personalApi.saveSignature(personalizedSignature, this);
                break;
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Code "0" means success. Any other code only shows the server message, and the screen
        // stays open.
        if (body.getCode().equals("0")) {
            if (response.url().contains("saveSignature")) {
                showToast(body.getMsg());
                Intent intent = new Intent();
                intent.putExtra("personalizedSignature", personalizedSignature);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the length of the current text, e.g. 12 characters gives "12/30".
        tv_num.setText(s.length() + "/30");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_personal_sign;
    }
}
