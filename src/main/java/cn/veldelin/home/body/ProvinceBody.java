/*
 * Holds a province's initial, name and id as three strings, with setters and getters that store
 * and return each value unchanged and no validation or derived values.
 */
package cn.veldelin.home.body;

public class ProvinceBody {

    private String provinceInitial;
    private String provinceName;
    private String commonProvinceId;

    public void setProvinceInitial(String provinceInitial) {
        this.provinceInitial = provinceInitial;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCommonProvinceId(String commonProvinceId) {
        this.commonProvinceId = commonProvinceId;
    }

    public String getProvinceInitial() {
        return provinceInitial;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCommonProvinceId() {
        return commonProvinceId;
    }
}
