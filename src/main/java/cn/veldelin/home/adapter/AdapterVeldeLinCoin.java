/*
 * Renders VeldeLinCoinBody ledger entries in the same layout and rules as AdapterMallCoin, using
 * their hkCurrency amount. An incomeAndExpenses value of "1" gives "+ amount" in blue. Anything
 * else gives "- amount" in red.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.VeldeLinCoinBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterVeldeLinCoin extends BaseQuickAdapter<VeldeLinCoinBody, BaseViewHolder> {

    public AdapterVeldeLinCoin() {
        super(R.layout.adapter_heikengcoin);
    }

    @Override
    protected void convert(BaseViewHolder helper, VeldeLinCoinBody item) {
        helper.setText(R.id.tv_title,item.getType());
        helper.setText(R.id.tv_time,item.getCreateTime());
        // An income of 5 reads "+ 5", and an expense of 5 reads "- 5". The color line below
        // repeats the same test.
        helper.setText(R.id.tv_num,item.getIncomeAndExpenses().equals("1")?"+ "+item.getHkCurrency():"- "+item.getHkCurrency());
        ((TextView)helper.getView(R.id.tv_num)).setTextColor(Color.parseColor(item.getIncomeAndExpenses().equals("1")?"#6699FF":"#FF4545"));

    }
}
