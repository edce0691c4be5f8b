/*
 * Selectable list item: an id and a name plus a check flag that starts false. All three have
 * getters and setters, so selection can be toggled on the item itself.
 */
package cn.veldelin.home.body;

public class ItemSelectBody {
    private String id;
    private String name;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
