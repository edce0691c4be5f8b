/*
 * Holds a name plus a checked flag; the flag is read with isCheck and changed with setCheck.
 */
package cn.veldelin.home.body;

public class AboutMineBody {
    private String name;
    private boolean isCheck;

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
