/*
 * Forms a second-level row for a multi-type adapter from the BaseRecyclerViewAdapterHelper
 * library, carrying an id and a name that the constructor sets.
 */
package cn.veldelin.home.body;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SkillIntroItemBody implements MultiItemEntity {
    public SkillIntroItemBody(String cyclopediaId, String cyclopediaName) {
        this.encyclopediaId = cyclopediaId;
        this.encyclopediaName = cyclopediaName;
    }

    private String encyclopediaId;
    private String encyclopediaName;

    public String getEncyclopediaId() {
        return encyclopediaId;
    }

    public void setEncyclopediaId(String encyclopediaId) {
        this.encyclopediaId = encyclopediaId;
    }

    public String getEncyclopediaName() {
        return encyclopediaName;
    }

    public void setEncyclopediaName(String encyclopediaName) {
        this.encyclopediaName = encyclopediaName;
    }

    /**
     * Item type 1 tells these rows apart from SkillIntroTitleBody rows, which report 0, so an
     * adapter can pick a layout for each row.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
