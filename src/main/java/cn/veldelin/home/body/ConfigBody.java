/*
 * One config entry as a type and value pair, both strings.
 */
package cn.veldelin.home.body;

public class ConfigBody {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
