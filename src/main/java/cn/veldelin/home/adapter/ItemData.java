package cn.veldelin.home.adapter;

/**
 * One row of the city list: its title and the index letter it is grouped under.
 */
public class ItemData {

    private String title;
    private String tag;

    public ItemData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
