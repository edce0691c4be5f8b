/*
 * Holds one number string with getter and setter, initially null.
 */
package cn.veldelin.home.body;

public class PutFishDrawBody {
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
