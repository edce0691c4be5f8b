/*
 * Holds one coupon as six strings: a user coupon id, type, use start and end times, reach and
 * minus. Only getMinus alters its output; the other getters return exactly what was set.
 */
package cn.veldelin.home.body;

import com.android.utils.Null;

import java.io.Serializable;

public class MineCouponsBody implements Serializable {

    private String useEndTime;
    private String minus;
    private String discountCouponUserId;
    private String reach;
    private String useStartTime;
    private String type;

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setMinus(String minus) {
        this.minus = minus;
    }

    public void setDiscountCouponUserId(String discountCouponUserId) {
        this.discountCouponUserId = discountCouponUserId;
    }

    public void setReach(String reach) {
        this.reach = reach;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    /**
     * When Null.isNull(minus) is true, the string "0" is returned in place of the field, so an
     * unset minus reads "0" and a stored "5" comes back as "5". reach has no such fallback and may
     * return null.
     */
    public String getMinus() {
        if(Null.isNull(minus)){
            return "0";
        }else {
            return minus;
        }
    }

    public String getDiscountCouponUserId() {
        return discountCouponUserId;
    }

    public String getReach() {
        return reach;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getType() {
        return type;
    }
}
