/*
 * Holds one response as plain fields: a message, a code and a count as strings, plus a single
 * nested DataBean record with the ground's detail values. DataBean in turn owns a list of
 * DistributionDtosBean entries, each pairing a district with a total. Every member is a getter or
 * setter over a private field with no validation. The one exception is getFishingGroundRule, which
 * URL-decodes its stored text each time it is read. Instances share no state, and the calls may
 * come in any order.
 */
package cn.veldelin.home.body;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.List;

public class PondInfoBody {

    private String msg;
    private String code;
    /**
     * count is kept as a String, so a caller that needs a number must parse it and handle null or
     * non-numeric text itself.
     */
    private String count;
    /**
     * data is a single record here, not a list, and it stays null until setData is called, so
     * callers of getData must check it before reading nested values.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Mixes two primitive coordinates with string values; depth, amount, hours and area are all
     * strings, so parsing and units are left to callers.
     */
    public static class DataBean {

        /**
         * Latitude and its longitude partner are primitive doubles, so on a new instance they read
         * 0.0 rather than null until they are set, and an unset coordinate cannot be told apart
         * from a real zero.
         */
        private double fishingGroundLat;
        private String fishingGroundId;
        private String fishingGroundPhone;
        private String fishingGroundLocation;
        /**
         * Held in its stored, encoded form; only the getter decodes it.
         */
        private String fishingGroundRule;
        /**
         * isVip is a string flag, not a boolean, and the values that mean yes are not checked
         * here.
         */
        private String isVip;
        private double fishingGroundLon;
        private String backFishAmount;
        /**
         * Business hours come as separate start and end strings, and nothing here checks that the
         * start comes before the end.
         */
        private String businessHoursStart;
        private String businessHoursEnd;
        private String fishingGroundDynamic;
        private String fishingGroundFishSpecies;
        private String fishingGroundArea;
        /**
         * The depth range is likewise split into start and end strings with no ordering check
         * between them.
         */
        private String startDepthOfWater;
        private String endDepthOfWater;
        private String putFishAmount;
        private String putFishHours;
        private String randomMaximumReduction;
        /**
         * noPutFish and noPutFishAmount are independent strings; nothing keeps them consistent
         * with each other.
         */
        private String noPutFish;
        private String noPutFishAmount;
        /**
         * Stays null until set, so readers must handle both a missing list and an empty one.
         */
        private List<DistributionDtosBean> distributionDtos;

        public double getFishingGroundLat() {
            return fishingGroundLat;
        }

        public void setFishingGroundLat(double fishingGroundLat) {
            this.fishingGroundLat = fishingGroundLat;
        }

        public double getFishingGroundLon() {
            return fishingGroundLon;
        }

        public void setFishingGroundLon(double fishingGroundLon) {
            this.fishingGroundLon = fishingGroundLon;
        }

        public String getFishingGroundPhone() {
            return fishingGroundPhone;
        }

        public void setFishingGroundPhone(String fishingGroundPhone) {
            this.fishingGroundPhone = fishingGroundPhone;
        }

        public String getFishingGroundLocation() {
            return fishingGroundLocation;
        }

        public void setFishingGroundLocation(String fishingGroundLocation) {
            this.fishingGroundLocation = fishingGroundLocation;
        }

        public String getBackFishAmount() {
            return backFishAmount;
        }

        public void setBackFishAmount(String backFishAmount) {
            this.backFishAmount = backFishAmount;
        }

        public String getBusinessHoursEnd() {
            return businessHoursEnd;
        }

        public void setBusinessHoursEnd(String businessHoursEnd) {
            this.businessHoursEnd = businessHoursEnd;
        }

        public String getBusinessHoursStart() {
            return businessHoursStart;
        }

        public void setBusinessHoursStart(String businessHoursStart) {
            this.businessHoursStart = businessHoursStart;
        }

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

        public String getFishingGroundArea() {
            return fishingGroundArea;
        }

        public void setFishingGroundArea(String fishingGroundArea) {
            this.fishingGroundArea = fishingGroundArea;
        }

        public String getFishingGroundDynamic() {
            return fishingGroundDynamic;
        }

        public void setFishingGroundDynamic(String fishingGroundDynamic) {
            this.fishingGroundDynamic = fishingGroundDynamic;
        }

        public String getFishingGroundFishSpecies() {
            return fishingGroundFishSpecies;
        }

        public void setFishingGroundFishSpecies(String fishingGroundFishSpecies) {
            this.fishingGroundFishSpecies = fishingGroundFishSpecies;
        }

        public String getFishingGroundId() {
            return fishingGroundId;
        }

        public void setFishingGroundId(String fishingGroundId) {
            this.fishingGroundId = fishingGroundId;
        }


        /**
         * TextUtils.isEmpty is true for both null and "", so either is returned unchanged. Any
         * other text goes through URLDecoder.decode, which turns %xx escapes into characters and +
         * into spaces, so a stored "Open%20daily+7" reads back as "Open daily 7". The decode runs
         * on every call and the field keeps the encoded text. The one-argument decode uses the
         * platform default charset and throws IllegalArgumentException on a malformed escape such
         * as a lone %.
         */
        public String getFishingGroundRule() {
            if (TextUtils.isEmpty(fishingGroundRule)) return fishingGroundRule;
            return URLDecoder.decode(fishingGroundRule);
        }

        /**
         * Stores the text as given, so pass the encoded form; the getter decodes it on read, and
         * any % or + in already decoded text would be altered.
         */
        public void setFishingGroundRule(String fishingGroundRule) {
            this.fishingGroundRule = fishingGroundRule;
        }


        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }


        public String getNoPutFish() {
            return noPutFish;
        }

        public void setNoPutFish(String noPutFish) {
            this.noPutFish = noPutFish;
        }

        public String getNoPutFishAmount() {
            return noPutFishAmount;
        }

        public void setNoPutFishAmount(String noPutFishAmount) {
            this.noPutFishAmount = noPutFishAmount;
        }

        public String getPutFishAmount() {
            return putFishAmount;
        }

        public void setPutFishAmount(String putFishAmount) {
            this.putFishAmount = putFishAmount;
        }

        public String getPutFishHours() {
            return putFishHours;
        }

        public void setPutFishHours(String putFishHours) {
            this.putFishHours = putFishHours;
        }

        public String getRandomMaximumReduction() {
            return randomMaximumReduction;
        }

        public void setRandomMaximumReduction(String randomMaximumReduction) {
            this.randomMaximumReduction = randomMaximumReduction;
        }

        public List<DistributionDtosBean> getDistributionDtos() {
            return distributionDtos;
        }

        public void setDistributionDtos(List<DistributionDtosBean> distributionDtos) {
            this.distributionDtos = distributionDtos;
        }

        /**
         * Each entry pairs a district with its totalNumberOfFishing, both strings, and the list
         * keeps whatever order the setter received.
         */
        public static class DistributionDtosBean {

            private String totalNumberOfFishing;
            private String district;

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getTotalNumberOfFishing() {
                return totalNumberOfFishing;
            }

            public void setTotalNumberOfFishing(String totalNumberOfFishing) {
                this.totalNumberOfFishing = totalNumberOfFishing;
            }
        }
    }
}
