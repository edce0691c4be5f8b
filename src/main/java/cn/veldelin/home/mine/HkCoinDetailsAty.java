/*
 * Shows one balance record, passed in the intent under "item", as a detail page with a sign, an
 * amount and a column of label/value rows. Every value comes from that extra rather than from a
 * server reply, so the extra is all the page needs to render.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.VeldeLinCoinBody;

import com.android.utils.Number;
import com.android.utils.Price;
import com.android.view.TextGroupView;

public class HkCoinDetailsAty extends BaseAty {

    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_reduce)
    TextGroupView tvReduce;
    @BindView(R.id.tv_tradecate)
    TextGroupView tvTradecate;
    @BindView(R.id.tv_payway)
    TextGroupView tvPayway;
    @BindView(R.id.tv_paymoney)
    TextGroupView tvPaymoney;
    @BindView(R.id.tv_createtime)
    TextGroupView tvCreatetime;
    @BindView(R.id.tv_paytime)
    TextGroupView tvPaytime;


    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("详情");
    }

    @Override
    public void onNavigationImageClick(ImageView imageView) {
        super.onNavigationImageClick(imageView);
        finish();
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_hkcoin_details;
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // The caller must put a VeldeLinCoinBody under "item". A missing extra or one of another
        // type makes the cast or the getter calls below throw.
        VeldeLinCoinBody incomeBody = (VeldeLinCoinBody) getIntent().getSerializableExtra("item");
        // Only the exact string "1" shows "+". Any other value, including an empty string, shows
        // "-".
        tvCate.setText(incomeBody.getIncomeAndExpenses().equals("1") ? "+" : "-");
        tvType.setText("余额");
        tvNum.setText(Number.formatIntStr(incomeBody.getHkCurrency()));
        tvReduce.setVisibility(View.GONE);
        tvTradecate.getRightTextView().setText(incomeBody.getType());
        tvPayway.getRightTextView().setText("微信支付");
        // The same hkCurrency string feeds both the header, through Number.formatIntStr, and this
        // row, through Price.format. No unit conversion happens between the two.
        tvPaymoney.getRightTextView().setText(Price.format(incomeBody.getHkCurrency()));
        tvCreatetime.getRightTextView().setText(incomeBody.getCreateTime());
        // Both time rows show the creation time.
        tvPaytime.getRightTextView().setText(incomeBody.getCreateTime());
    }
}
