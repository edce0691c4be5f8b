/*
 * Carries one district entry as five strings (province, city and district names, commonDistrictId
 * and districtInitial), set and read through plain accessors with no conversion, so unset fields
 * read back as null.
 */
package cn.veldelin.home.body;

public class DistrictBody {

    private String cityName;
    private String districtName;
    private String commonDistrictId;
    private String provinceName;
    /**
     * Kept exactly as given; nothing here derives it from districtName or checks its length or
     * case.
     */
    private String districtInitial;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setCommonDistrictId(String commonDistrictId) {
        this.commonDistrictId = commonDistrictId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setDistrictInitial(String districtInitial) {
        this.districtInitial = districtInitial;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getCommonDistrictId() {
        return commonDistrictId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getDistrictInitial() {
        return districtInitial;
    }
}
