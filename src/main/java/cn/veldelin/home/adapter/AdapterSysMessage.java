/*
 * Fills the adapter_sysmessage row from one message bean, putting title, content and creation time
 * each into its own text view.
 */
package cn.veldelin.home.adapter;

import cn.veldelin.home.R;
import cn.veldelin.home.body.SysMessageBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * System message rows: title, content and time.
 */
public class AdapterSysMessage extends BaseQuickAdapter<SysMessageBody.DataBean, BaseViewHolder> {

    public AdapterSysMessage() {
        super(R.layout.adapter_sysmessage);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMessageBody.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // createTime is shown exactly as the server string, with no date formatting here.
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
