/*
 * Groups a name and a list of PersonalRecordChildBody entries with an int background value.
 */
package cn.veldelin.home.body;

import java.util.List;

public class PersonalRecordBody {
    private String name;
    /**
     * Starts at 0, so unlike the String and list fields it is never null. getBackground returns 0
     * until setBackground runs.
     */
    private int background = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private List<PersonalRecordChildBody> child;

    public List<PersonalRecordChildBody> getChild() {
        return child;
    }

    public void setChild(List<PersonalRecordChildBody> child) {
        this.child = child;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
