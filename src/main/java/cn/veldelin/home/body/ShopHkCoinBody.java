package cn.veldelin.home.body;

public class ShopHkCoinBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double hkCurrency;
        private double mallCurrency;

        public double getHkCurrency() {
            return hkCurrency;
        }

        public double getMallCurrency() {
            return mallCurrency;
        }
    }
}
