/*
 * Response wrapper keeping code and msg strings beside a list of cities. Each city is a name plus
 * an alphabet string, all read-only.
 */
package cn.veldelin.home.body;

import java.util.List;

public class SelectCityBody {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cityName;
        private String alphabet;

        public String getCityName() {
            return cityName;
        }

        public String getAlphabet() {
            return alphabet;
        }
    }
}
