/*
 * Builds a section row that either is a header holding a title string or wraps one
 * CyclopediaListBean as a content row.
 */
package cn.veldelin.home.body;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SkillSectionBody extends SectionEntity<SkillIntroBody.DataBean.CyclopediaListBean> {

    public SkillSectionBody(boolean isHeader, String header) {
        super(isHeader, header);
    }
        public SkillSectionBody(SkillIntroBody.DataBean.CyclopediaListBean s) {
        super(s);
    }

}
