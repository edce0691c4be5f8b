/*
 * BaseQuickAdapter that inflates adapter_selectcity for each ItemData and sets only its title into
 * the R.id.title view.
 */
package cn.veldelin.home.adapter;

import cn.veldelin.home.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

    public MyAdapter() {
        super(R.layout.adapter_selectcity);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemData item) {
        helper.setText(R.id.title,item.getTitle());
    }


}
