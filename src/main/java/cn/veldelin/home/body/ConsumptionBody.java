/*
 * One consumption entry: a type and an amount, both kept as strings.
 */
package cn.veldelin.home.body;

public class ConsumptionBody {
    private String type;
    private String money;

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }
}
