/*
 * One row of a fishing ground's spot layout: a district, its spot count held as a string, and a
 * boolean isAdd flag set through setAdd and read through isAdd.
 */
package cn.veldelin.home.body;

public class FishPlacePositionBody {
    /** 钓位所在区 */
    private String district;
    /** 钓位 加 减 */
    private boolean isAdd;
    /**
     * 同一区有多少个钓位
     */
    private String totalNumberOfFishing;

    /**
     * Starts false for a new instance.
     */
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getTotalNumberOfFishing() {
        return totalNumberOfFishing;
    }

    public void setTotalNumberOfFishing(String totalNumberOfFishing) {
        this.totalNumberOfFishing = totalNumberOfFishing;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
