/*
 * Holds the same three province strings as ProvinceBody, an initial, a name and an id, each
 * written and read unchanged through a plain setter and getter pair.
 */
package cn.veldelin.home.body;

public class ProvinceNameBody {

    private String provinceInitial;
    private String provinceName;
    private String commonProvinceId;

    public String getProvinceInitial() {
        return provinceInitial;
    }

    public void setProvinceInitial(String provinceInitial) {
        this.provinceInitial = provinceInitial;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCommonProvinceId() {
        return commonProvinceId;
    }

    public void setCommonProvinceId(String commonProvinceId) {
        this.commonProvinceId = commonProvinceId;
    }
}
