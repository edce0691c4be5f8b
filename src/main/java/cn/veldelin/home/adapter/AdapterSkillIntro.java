/*
 * Sectioned skill list. BaseSectionQuickAdapter routes header entries to convertHead with the
 * title layout and content entries to convert with the content layout, based on each entry's
 * header flag.
 */
package cn.veldelin.home.adapter;

import cn.veldelin.home.R;
import cn.veldelin.home.body.SkillSectionBody;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterSkillIntro extends BaseSectionQuickAdapter<SkillSectionBody, BaseViewHolder> {

    public AdapterSkillIntro(List<SkillSectionBody> data) {
        super(R.layout.adapter_skillcontent, R.layout.adapter_skilltitle, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SkillSectionBody item) {
        helper.setText(R.id.tv_skilltitle, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillSectionBody item) {
        // Only content entries reach here, and their wrapped value t supplies the shown name. Taps
        // on it go to the host's child-click listener.
        helper.setText(R.id.tv_content, item.t.getEncyclopediaName());
        helper.addOnClickListener(R.id.tv_content);
    }

}
