/*
 * Forms an expandable header row that holds SkillIntroItemBody children through
 * AbstractExpandableItem and reports item type 0.
 */
package cn.veldelin.home.body;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SkillIntroTitleBody extends AbstractExpandableItem<SkillIntroItemBody> implements MultiItemEntity {
    private String encyclopediaClassificationName;

    public SkillIntroTitleBody(String encyclopediaClassificationName) {
        this.encyclopediaClassificationName = encyclopediaClassificationName;
    }

    public String getEncyclopediaClassificationName() {
        return encyclopediaClassificationName;
    }

    public void setEncyclopediaClassificationName(String encyclopediaClassificationName) {
        this.encyclopediaClassificationName = encyclopediaClassificationName;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places the header at the top of the expand hierarchy; its children are attached
     * through the sub-item methods it inherits.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
