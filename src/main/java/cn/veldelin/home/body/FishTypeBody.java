/*
 * A selectable fish type: code and name with a checked flag. code has only a setter, while name
 * and the flag can be both read and changed.
 */
package cn.veldelin.home.body;

public class FishTypeBody {
    private String code;
    private String name;
    private boolean isCheck;

    public void setCode(String code) {
        this.code = code;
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
