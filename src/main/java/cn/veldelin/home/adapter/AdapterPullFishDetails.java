/*
 * Shows each details string in a single-text row. Any line that mentions 抽号方式 has its first
 * parenthesised span coloured #1394f9.
 */
package cn.veldelin.home.adapter;

import cn.veldelin.home.R;
import cn.veldelin.home.utils.HtmlUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterPullFishDetails extends BaseQuickAdapter<String, BaseViewHolder> {


    public AdapterPullFishDetails() {
        super(R.layout.adapter_singletext);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item.contains("抽号方式")) {
            // For 抽号方式：钓位抽号(口令抽号), the highlighted span runs from the "(" through the first ")".
            // Draw-method lines without "(" show unchanged.
            if (item.contains("(")) {
                helper.setText(R.id.tv_text, HtmlUtil.changeTextColor(item, "#1394f9", item.indexOf("("), item.indexOf(")") + 1, 18));
            } else {
                helper.setText(R.id.tv_text, item);
            }
        } else {
            helper.setText(R.id.tv_text, item);
        }
    }
}
