/*
 * Shows one mall-coin record, passed under "item", as a detail page using the same layout as the
 * balance detail page. The header shows the coin count with a sign, and the pay-money row shows
 * that count divided by 100.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.MallCoinBody;

import com.android.utils.Number;
import com.android.utils.Price;
import com.android.view.TextGroupView;

public class MallCoinDetailsAty extends BaseAty {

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
        // The caller must supply a MallCoinBody here. A missing extra or one of another type makes
        // the cast or the calls below throw.
        MallCoinBody mallCoinBody = (MallCoinBody) getIntent().getSerializableExtra("item");

        // "1" gives "+"; any other value gives "-".
        tvCate.setText(mallCoinBody.getIncomeAndExpenses().equals("1") ? "+" : "-");
        tvNum.setText(Number.formatIntStr(mallCoinBody.getMallCurrency()));
        tvType.setText("商城币");
        tvReduce.setVisibility(View.GONE);
        tvTradecate.getRightTextView().setText(mallCoinBody.getType());
        tvPayway.getRightTextView().setText("微信支付");
        // Division by 100 keeps the fraction. For example, 250 gives 2.5 and 99 gives 0.99.
        double money = Number.formatInt(mallCoinBody.getMallCurrency()) / 100.0;
        // String.valueOf on the double turns 2.5 into "2.5" and 1.0 into "1.0", and that text is
        // what Price.format receives.
        tvPaymoney.getRightTextView().setText(Price.format(String.valueOf(money)));
        tvCreatetime.getRightTextView().setText(mallCoinBody.getCreateTime());
        // Both time rows use the creation time.
        tvPaytime.getRightTextView().setText(mallCoinBody.getCreateTime());
    }
}
