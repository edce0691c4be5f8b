/*
 * Binds each history string into the tv_text view of the adapter_search row layout. The caller
 * supplies and replaces the list through the base adapter.
 */
package cn.veldelin.home.adapter;

import cn.veldelin.home.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One row per search history entry in SearchAty.
 */
public class AdapterSearch extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterSearch() {
        super(R.layout.adapter_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
