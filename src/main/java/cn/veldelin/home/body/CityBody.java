/*
 * Holds one city entry: initial letter, name, id and province name, all as Strings with plain
 * accessors.
 */
package cn.veldelin.home.body;

public class CityBody {
    /**
     * Kept as a String, not a char, and stored exactly as given; sorting or grouping by it
     * compares text with no case folding.
     */
    private String cityInitial;//城市名称首字母
    private String cityName;//城市名称
    private String commonCityId;//城市id
    private String provinceName;//城市所属省份名称

    public void setCityInitial(String cityInitial) {
        this.cityInitial = cityInitial;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommonCityId(String commonCityId) {
        this.commonCityId = commonCityId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityInitial() {
        return cityInitial;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCommonCityId() {
        return commonCityId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
