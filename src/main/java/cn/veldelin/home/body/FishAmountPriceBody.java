/*
 * Answer wrapper whose data gives an amount and a put-fish count, both as strings that callers
 * must parse.
 */
package cn.veldelin.home.body;

public class FishAmountPriceBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String putFishNumber;

        public String getAmount() {
            return amount;
        }

        public String getPutFishNumber() {
            return putFishNumber;
        }
    }
}
