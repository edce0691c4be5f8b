/*
 * Lets a user pick a VIP package from a grid and pay for it. onPrepare fills the grid with three
 * local packages and preselects the first; tapping a package copies its months and amount into
 * fields. The submit button opens a confirmation dialog whose callback sends vipPayment with those
 * fields. onHttpRequest loads the personal-center info to get hkCurrency, which the dialog shows.
 * onHttpSucceed routes each reply by URL substring, and isSubmit records that a payment was sent,
 * so only then does a vipPayment reply close the screen.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.GridView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.BuyVipAdapter;
import cn.veldelin.home.api.OpenVipApi;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.BuyVipBody;
import cn.veldelin.home.body.MineCenterBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通VIp
 */
public class BuyVipAty extends BaseAty implements Adapter.OnItemClickListener<BuyVipBody> {
    @ViewInject(R.id.gv_vip)
    private GridView gv_vip;
    private BuyVipAdapter adapter;
    private List<BuyVipBody> list;
    private OpenVipApi openVipApi;
    /**
     * vipMonths and amount hold the package that submit will pay for; they start as the first
     * package and change on item clicks or a vipPaymentDetail reply.
     */
    private String vipMonths;
    private String amount;
    private String userId;
    private String hkCurrency;
    private boolean isSubmit;
    private PersonalApi personalApi;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("开通VIP");
        list = new ArrayList<>();
        userId = getIntent().getStringExtra("userId");
        openVipApi = new OpenVipApi();
        personalApi = new PersonalApi();
        adapter = new BuyVipAdapter(this);
        adapter.setOnItemClickListener(this);
        gv_vip.setAdapter(adapter);
        for (int i = 0; i < 3; i++) {
            BuyVipBody buyVipBody = new BuyVipBody();
            buyVipBody.setCheck(i == 0);
            buyVipBody.setVipSetupId(String.valueOf(i));
            buyVipBody.setDescribe("");
            buyVipBody.setVipMonths(String.valueOf(i + 1));
            // Amounts are 99 + 100 * months, which gives 199, 299 and 399 for 1, 2 and 3 months;
            // only the first package is marked checked.
            buyVipBody.setAmount(String.valueOf(99 + 100 * (i + 1)));
            list.add(buyVipBody);
        }
        vipMonths = list.get(0).getVipMonths();
        amount = list.get(0).getAmount();
        adapter.setItems(list);

    }

    @OnClick({R.id.btn_submit})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // hkCurrency stays null until the personal-center reply sets it. The dialog
                // callback's own arguments go unused; the request sends the amount and vipMonths
                // fields.
                HKDialog.with(this).buyVip("VIP" + vipMonths + "年", amount, hkCurrency, new HKDialog.OnBuyVipDialogClickListener() {
                    @Override
                    public void onBuyVipDialogClick(String vip, String rmb, String totalAmount) {
                        isSubmit = true;
                        showLoadingDialog(LoadingMode.DIALOG);
                        openVipApi.vipPayment(amount, vipMonths, BuyVipAty.this);
                    }
                });
                break;
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        personalApi.personalCenterHomePageInfo(this);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_bug_vip;
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("listVip")) {
                list = JsonParser.parseJSONArray(BuyVipBody.class, body.getData());
                adapter.setItems(list);
            }
            if (response.url().contains("vipPaymentDetail")) {
                vipMonths = body.dataMap().get("vipMonths");
                hkCurrency = body.dataMap().get("hkCurrency");
                amount = body.dataMap().get("amount");
            }
            // This substring also matches vipPaymentDetail URLs; isSubmit keeps such a reply from
            // closing the screen unless a payment was submitted.
            if (response.url().contains("vipPayment")&&isSubmit) {
                showToast(ToastMode.SUCCEED, body.getMsg());
                finish();
            }
            if (response.url().contains("personalCenterHomePageInfo")) {
                MineCenterBody mineCenterBody = JsonParser.parseJSONObject(MineCenterBody.class, body.getData());
                hkCurrency = mineCenterBody.getHkCurrency();
            }

        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    public void onItemClick(View view, List<BuyVipBody> list, int position) {
        // A new choice clears isSubmit, so a vipPayment reply that arrives afterwards no longer
        // finishes the screen.
        isSubmit = false;
        vipMonths = list.get(position).getVipMonths();
        amount = list.get(position).getAmount();
    }
}
