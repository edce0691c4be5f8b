/*
 * Renders mall-currency ledger entries in the adapter_heikengcoin layout as type, time and signed
 * amount. An incomeAndExpenses value of "1" marks income, shown as "+ amount" in blue. Any other
 * value is shown as "- amount" in red.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.MallCoinBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterMallCoin extends BaseQuickAdapter<MallCoinBody, BaseViewHolder> {

    public AdapterMallCoin() {
        super(R.layout.adapter_heikengcoin);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCoinBody item) {
        helper.setText(R.id.tv_title,item.getType());
        helper.setText(R.id.tv_time,item.getCreateTime());
        ((TextView)helper.getView(R.id.tv_num)).setTextColor(Color.parseColor(item.getIncomeAndExpenses().equals("1")?"#6699FF":"#FF4545"));
        helper.setText(R.id.tv_num, item.getIncomeAndExpenses().equals("1") ? "+ " + item.getMallCurrency() : "- " + item.getMallCurrency());


    }
}
