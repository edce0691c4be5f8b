/*
 * Holds a response envelope whose data is a list of coupon records. Each record carries a name, an
 * id, threshold and discount values, a receive status, issued and remaining amounts, a type, a
 * usage window and instructions. Most values are Strings, but the two amount fields are doubles;
 * accessors only read and write.
 */
package cn.veldelin.home.body;

import java.util.List;

/**
 * The class name is used as it stands; code that refers to the type must spell it this way.
 */
public class CoupondsBody {

    private String code;
    private String count;
    private String msg;
    /**
     * A List here, unlike envelopes whose data is a single record; it is null until setData runs
     * and is returned by the same reference.
     */
    private List<DataBean> data;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return this.count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested element type of data, usable without an enclosing CoupondsBody.
     */
    public static class DataBean {

        private String couponName;
        private String discountCouponId;
        /**
         * minus and reach are Strings, so comparing an order total with reach means parsing first;
         * compared as text, "100".compareTo("50") is negative, although 100 is greater than 50.
         */
        private String minus;
        private String reach;
        /**
         * A text status compared with equals; nothing here maps it to a boolean.
         */
        private String receiveStatus;
        /**
         * Both amounts are doubles and read 0.0 when never set, so a missing value cannot be told
         * apart from a real zero.
         */
        private double remainingAmount;
        private String theHighestDiscount;
        private double totalAmountOfIssuance;
        private String type;
        /**
         * The usage window is two separate strings; nothing here parses them or checks that the
         * start precedes the end.
         */
        private String useEndTime;
        private String useInstructions;
        private String useStartTime;

        /**
         * The receiveStatus accessors come before the rest, out of field order; this has no
         * effect.
         */
        public String getReceiveStatus() {
            return receiveStatus;
        }

        public void setReceiveStatus(String receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public String getCouponName() {
            return this.couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getDiscountCouponId() {
            return this.discountCouponId;
        }

        public void setDiscountCouponId(String discountCouponId) {
            this.discountCouponId = discountCouponId;
        }

        public String getMinus() {
            return this.minus;
        }

        public void setMinus(String minus) {
            this.minus = minus;
        }

        public String getReach() {
            return this.reach;
        }

        public void setReach(String reach) {
            this.reach = reach;
        }

        public double getRemainingAmount() {
            return this.remainingAmount;
        }

        public void setRemainingAmount(double remainingAmount) {
            this.remainingAmount = remainingAmount;
        }

        public String getTheHighestDiscount() {
            return this.theHighestDiscount;
        }

        public void setTheHighestDiscount(String theHighestDiscount) {
            this.theHighestDiscount = theHighestDiscount;
        }

        public double getTotalAmountOfIssuance() {
            return this.totalAmountOfIssuance;
        }

        public void setTotalAmountOfIssuance(double totalAmountOfIssuance) {
            this.totalAmountOfIssuance = totalAmountOfIssuance;
        }

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUseEndTime() {
            return this.useEndTime;
        }

        public void setUseEndTime(String useEndTime) {
            this.useEndTime = useEndTime;
        }

        public String getUseInstructions() {
            return this.useInstructions;
        }

        public void setUseInstructions(String useInstructions) {
            this.useInstructions = useInstructions;
        }

        public String getUseStartTime() {
            return this.useStartTime;
        }

        public void setUseStartTime(String useStartTime) {
            this.useStartTime = useStartTime;
        }
    }
}
