/*
 * Wraps one balance object. hkCurrency is a double that may hold fractions, and mallCurrency is an
 * int of whole units.
 */
package cn.veldelin.home.body;

public class ShopHkCoinBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double hkCurrency;
        private int mallCurrency;

        public double getHkCurrency() {
            return hkCurrency;
        }

        public int getMallCurrency() {
            return mallCurrency;
        }
    }
}
