/*
 * Collects an ordinary payment for the fishing ground whose id arrives in the launching intent's
 * "id" extra. On load it fetches that ground's details to fill the pond name and the tvHeikengbi
 * text. The user picks a payment content, enters an amount and confirms in a dialog, which sends
 * the payment through PondApi. Both the detail and payment replies come back to onHttpSucceed,
 * which tells them apart by URL; the payment reply's dialog closes the screen.
 */
package cn.veldelin.home.fishpond;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.utils.HKDialog;

import com.android.app.dialog.AlertDialog;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Price;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.Map;

public class NormalPayAty extends BaseAty {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_pond)
    TextView tvPond;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.bt_pay)
    SuperButton btPay;
    /**
     * Both APIs are created in onPrepare and receive this screen as their response callback, so
     * every reply lands in onHttpSucceed.
     */
    private IndexApi indexApi;
    private PondApi pondApi;
    /**
     * One-based index of the chosen content item, stored as a string; it stays null until the user
     * picks from the list, which blocks payment.
     */
    private String type;
    @BindView(R.id.tv_heikengbi)
    TextView tvHeikengbi;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        pondApi = new PondApi();
        getNavigationTitle().setText("普通支付");
        Price.format(tvMoney, 2);
    }

    /**
     * Runs the detail request keyed by the same intent "id" that is later sent with the payment.
     */
    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.normalPayDetails(getIntent().getStringExtra("id"), this);
    }

    /**
     * A code of "0" means success and the URL decides which screen part to update; any other code
     * shows the server's message as a toast for both requests.
     */
    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("/appApi/hkList/ordinaryPaymentDetail")) {
                Map<String, String> map = JsonParser.parseJSONObject(body.getData());
                tvPond.setText(map.get("fishingGroundName"));
                tvHeikengbi.setText(map.get("hkCurrency"));
            }
            // The payment reply shows the server message in a dialog; dismissing it also finishes
            // this activity, so the user returns to the list that opened it.
            if (response.url().contains("/appApi/hkList/createOrderForOrdinaryPayment")) {
                HKDialog.with(this).hint(body.getMsg(), (d, which, extra) -> {
                    d.dismiss();
                    finish();
                });
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_normalpay;
    }

    @Override
    public void onNavigationImageClick(ImageView imageView) {
        super.onNavigationImageClick(imageView);
        finish();
    }

    @OnClick({R.id.tv_content, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Picking list item at position 2 shows its text and sets type to "3", because 2 + 1
            // is computed before the string concatenation.
            case R.id.tv_content:
                new MaterialDialog.Builder(this)
                        .items(getResources().getStringArray(R.array.normalpay_content))
                        .itemsCallback((dialog, itemView, position, text) -> {
                            tvContent.setText(text);
                            type = position + 1 + "";
                        }).show();
                break;
            // The amount check runs before the content check, so with both missing only the amount
            // prompt appears.
            case R.id.bt_pay:
                if (TextUtils.isEmpty(tvMoney.getText().toString())) {
                    showToast("请输入缴费金额");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    showToast("请选择缴费内容");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NormalPayAty.this);
                // The confirmation text uses the raw amount string and whatever the pond label
                // shows, which is still empty if the detail request has not returned yet.
                builder.msg("您将支付" + tvMoney.getText().toString() + "元给" + tvPond.getText().toString());
                builder.confirm("确定");
                builder.translucent(true);
                builder.cancel("取消");
                builder.listener(new AlertDialog.OnAlertDialogListener() {
                    @Override
                    public void onAlertDialogCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAlertDialogConfirm(Dialog dialog) {
                        pondApi.normalPay(type, getIntent().getStringExtra("id"), tvMoney.getText().toString(), NormalPayAty.this);
                        dialog.dismiss();

                    }
                });
                builder.build();
                break;
        }
    }
}
