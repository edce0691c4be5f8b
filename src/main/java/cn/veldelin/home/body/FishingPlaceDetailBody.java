/*
 * Holds the full detail of one fishing ground: location and coordinates, area, water depth,
 * business and stocking hours, fish species and amounts, contact, rules, images and a list of
 * FishPlacePositionBody spot rows. Every field is a string or a list stored as given, and every
 * getter returns it unchanged except getFishingGroundRule, which URL-decodes the rule text on each
 * read. Coordinates, depths and amounts therefore stay text and must be parsed before any
 * arithmetic.
 */
package cn.veldelin.home.body;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.List;

public class FishingPlaceDetailBody {

    /** 所属省 */
    private String province;
    /** 所属市 */
    private String city;
    /** 钓场所属的经度 */
    private String fishingGroundLon;
    /** 钓场养殖鱼种 */
    private String fishingGroundFishSpecies;
    /** 钓场id */
    private String fishingGroundId;
    /** 钓场名称 */
    private String fishingGroundName;
    /** 钓场总面积 */
    private String fishingGroundArea;
    /** 不上放的鱼 */
    private String noPutFishAmount;
    /** 钓场规则，URL 编码 */
    private String fishingGroundRule;
    /** 钓位列表 */
    private List<FishPlacePositionBody> distributionList;
    /** 钓场位置 */
    private String fishingGroundLocation;
    /** 钓场放鱼量 */
    private String backFishAmount;
    /** 钓场类型 */
    private String fishingGroundType;
    /** 不上放 */
    private String noPutFish;
    /** 营业起始 */
    private String businessHoursStart;
    /** 上放的鱼 */
    private String putFishAmount;
    /** 钓场联系方式 */
    private String fishingGroundPhone;
    /** 钓场动态 */
    private String fishingGroundDynamic;
    /** 上放时段 */
    private String putFishHours;
    /** 是否开启在线支付 */
    private String enableOnlinePayment;
    /** 钓场所属的纬度 */
    private String fishingGroundLat;
    /** 是否放鱼 */
    private String isBackFish;
    /** 所属区 */
    private String district;
    /** 营业结束 */
    private String businessHoursEnd;
    /** 钓场图像 */
    private String imgList;
    /**
     * Stored and returned as a raw string; nothing here parses it or ties it to any other field.
     */
    private String randomMaximumReduction;
    /** 水深起始 */
    private String startDepthOfWater;
    /** 水深结束 */
    private String endDepthOfWater;

    public void setRandomMaximumReduction(String randomMaximumReduction) {
        this.randomMaximumReduction = randomMaximumReduction;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFishingGroundLon(String fishingGroundLon) {
        this.fishingGroundLon = fishingGroundLon;
    }

    public void setFishingGroundFishSpecies(String fishingGroundFishSpecies) {
        this.fishingGroundFishSpecies = fishingGroundFishSpecies;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public void setFishingGroundArea(String fishingGroundArea) {
        this.fishingGroundArea = fishingGroundArea;
    }

    public void setNoPutFishAmount(String noPutFishAmount) {
        this.noPutFishAmount = noPutFishAmount;
    }

    public void setFishingGroundRule(String fishingGroundRule) {
        this.fishingGroundRule = fishingGroundRule;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getDistributionList.
     */
    public void setDistributionList(List<FishPlacePositionBody> distributionList) {
        this.distributionList = distributionList;
    }

    public void setFishingGroundLocation(String fishingGroundLocation) {
        this.fishingGroundLocation = fishingGroundLocation;
    }

    public void setBackFishAmount(String backFishAmount) {
        this.backFishAmount = backFishAmount;
    }

    public void setFishingGroundType(String fishingGroundType) {
        this.fishingGroundType = fishingGroundType;
    }

    public void setNoPutFish(String noPutFish) {
        this.noPutFish = noPutFish;
    }

    public void setBusinessHoursStart(String businessHoursStart) {
        this.businessHoursStart = businessHoursStart;
    }

    public void setPutFishAmount(String putFishAmount) {
        this.putFishAmount = putFishAmount;
    }

    public void setFishingGroundPhone(String fishingGroundPhone) {
        this.fishingGroundPhone = fishingGroundPhone;
    }

    public void setFishingGroundDynamic(String fishingGroundDynamic) {
        this.fishingGroundDynamic = fishingGroundDynamic;
    }

    public void setPutFishHours(String putFishHours) {
        this.putFishHours = putFishHours;
    }

    public void setEnableOnlinePayment(String enableOnlinePayment) {
        this.enableOnlinePayment = enableOnlinePayment;
    }

    public void setFishingGroundLat(String fishingGroundLat) {
        this.fishingGroundLat = fishingGroundLat;
    }

    public void setIsBackFish(String isBackFish) {
        this.isBackFish = isBackFish;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setBusinessHoursEnd(String businessHoursEnd) {
        this.businessHoursEnd = businessHoursEnd;
    }

    public void setFishingGroundId(String fishingGroundId) {
        this.fishingGroundId = fishingGroundId;
    }

    /**
     * Holds a single string, not a list; nothing here splits it into separate images, so any
     * splitting is up to the caller.
     */
    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public String getRandomMaximumReduction() {
        return randomMaximumReduction;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returned as raw text, like the latitude from getFishingGroundLat; both must be parsed before
     * use as coordinates, and Double.parseDouble throws on null or an empty string.
     */
    public String getFishingGroundLon() {
        return fishingGroundLon;
    }

    public String getFishingGroundFishSpecies() {
        return fishingGroundFishSpecies;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public String getFishingGroundArea() {
        return fishingGroundArea;
    }

    public String getNoPutFishAmount() {
        return noPutFishAmount;
    }

    /**
     * TextUtils.isEmpty catches null and "", which are returned as they are and never reach the
     * decoder. Any other value goes through the single-argument URLDecoder.decode, which uses the
     * platform default charset and turns "%XX" escapes into characters and "+" into a space, so
     * "Rule%3A+no+nets" reads back as "Rule: no nets". The field keeps the encoded form, so
     * setFishingGroundRule must receive encoded text: a plain "1+1" set there reads back as "1 1".
     * A malformed escape such as a lone "%" makes decode throw IllegalArgumentException.
     */
    public String getFishingGroundRule() {
        return TextUtils.isEmpty(fishingGroundRule) ? fishingGroundRule : URLDecoder.decode(fishingGroundRule);
    }

    public List<FishPlacePositionBody> getDistributionList() {
        return distributionList;
    }

    public String getFishingGroundLocation() {
        return fishingGroundLocation;
    }

    public String getBackFishAmount() {
        return backFishAmount;
    }

    public String getFishingGroundType() {
        return fishingGroundType;
    }

    public String getNoPutFish() {
        return noPutFish;
    }

    /**
     * Start and end hours are separate strings; nothing here checks that either is set or that the
     * start comes before the end.
     */
    public String getBusinessHoursStart() {
        return businessHoursStart;
    }

    public String getPutFishAmount() {
        return putFishAmount;
    }

    public String getFishingGroundPhone() {
        return fishingGroundPhone;
    }

    public String getFishingGroundDynamic() {
        return fishingGroundDynamic;
    }

    public String getPutFishHours() {
        return putFishHours;
    }

    /**
     * Returned raw; nothing here maps it to a boolean, so callers compare the string themselves.
     */
    public String getEnableOnlinePayment() {
        return enableOnlinePayment;
    }

    public String getFishingGroundLat() {
        return fishingGroundLat;
    }

    /**
     * Unlike DrawNumberDidBody.getIsBackFish, this returns the raw field with no Null.value step,
     * so the result can be null.
     */
    public String getIsBackFish() {
        return isBackFish;
    }

    public String getDistrict() {
        return district;
    }

    public String getBusinessHoursEnd() {
        return businessHoursEnd;
    }

    public String getFishingGroundId() {
        return fishingGroundId;
    }

    public String getImgList() {
        return imgList;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Start and end water depths are two independent strings, with no check that the start is not
     * greater than the end.
     */
    public String getStartDepthOfWater() {
        return startDepthOfWater;
    }

    public void setStartDepthOfWater(String startDepthOfWater) {
        this.startDepthOfWater = startDepthOfWater;
    }

    public String getEndDepthOfWater() {
        return endDepthOfWater;
    }

    public void setEndDepthOfWater(String endDepthOfWater) {
        this.endDepthOfWater = endDepthOfWater;
    }
}
