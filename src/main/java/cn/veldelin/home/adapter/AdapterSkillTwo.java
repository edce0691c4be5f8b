/*
 * Binds second-level skill classifications to rows that show only the classification name. It
 * reuses the content layout of the sectioned skill list and registers no click listeners.
 */
package cn.veldelin.home.adapter;

import cn.veldelin.home.R;
import cn.veldelin.home.body.SkillLevelTwoBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterSkillTwo extends BaseQuickAdapter<SkillLevelTwoBody.DataBean, BaseViewHolder> {
    public AdapterSkillTwo() {
        super(R.layout.adapter_skillcontent);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillLevelTwoBody.DataBean item) {
        helper.setText(R.id.tv_content, item.getSkillClassificationName());
    }
}
