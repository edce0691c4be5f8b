/*
 * Models a result envelope for one fish-release detail: a code, count and message as Strings
 * around a single nested DataBean. DataBean carries the release, lottery, fishing-session and
 * return-of-fish values, plus three nested lists of images, fishing positions and videos. Most
 * accessors pass values through, but several getters shape values for display. Some map null or
 * empty text to "", the supplementary text is URL-decoded, and the release count drops a zero
 * fractional part. The random maximum reduction is the only numeric field, so it defaults to 0.0
 * rather than null.
 */
package cn.veldelin.home.body;

import android.text.TextUtils;

import com.android.utils.Null;

import java.net.URLDecoder;
import java.util.List;

public class PullStealDetailsBody {

    /**
     * code and count are kept as text; no parsing or status check happens in this class.
     */
    private String code;
    private String count;
    /**
     * data is the single nested payload and stays null until set, so callers must check it before
     * reaching into DataBean.
     */
    private DataBean data;
    private String msg;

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
     * Holds the release detail itself. The getters for lotteryTime, noPutFishAmount, putFishTime
     * and transpositionTime turn null or empty into "" so the text can be shown directly, while
     * the other plain String getters can still return null.
     */
    public static class DataBean {

        private String backFishAmount;
        private String fishingGroundId;
        private String fishingGroundName;
        private String fishingGroundType;
        private String fishingStartTime;
        private String limitPeopleNum;
        private String lotteryTime;
        private String lotteryWay;
        private String needLottery;
        private String noPutFish;
        private String noPutFishAmount;
        private String putFishAmount;
        private String putFishHours;
        private String putFishId;
        private String putFishNumber;
        private String putFishSpecies;
        private String putFishTime;
        /**
         * This is the only primitive field, so when never set it reads back as 0.0, and a real
         * zero cannot be told apart from an absent value.
         */
        private double randomMaximumReduction;
        private String releaseMethod;
        private String supplementaryInformation;
        private String transpositionTime;
        private String transpositionTimeLength;
        private String offlineLotteryWay;
        private String offlineLotteryTime;
        /**
         * The three lists are returned as stored, so each may be null or empty, and callers must
         * handle both cases.
         */
        private List<ImgUriBean> imgUri;
        private List<PositionsBean> positions;
        private List<VideoUrisBean> videoUris;

        public String getReleaseMethod() {
            return releaseMethod;
        }

        public void setReleaseMethod(String releaseMethod) {
            this.releaseMethod = releaseMethod;
        }

        public String getOfflineLotteryWay() {
            return offlineLotteryWay;
        }

        public void setOfflineLotteryWay(String offlineLotteryWay) {
            this.offlineLotteryWay = offlineLotteryWay;
        }

        public String getOfflineLotteryTime() {
            return offlineLotteryTime;
        }

        public void setOfflineLotteryTime(String offlineLotteryTime) {
            this.offlineLotteryTime = offlineLotteryTime;
        }

        public String getFishingGroundId() {
            return fishingGroundId;
        }

        public void setFishingGroundId(String fishingGroundId) {
            this.fishingGroundId = fishingGroundId;
        }

        /**
         * TextUtils.isEmpty is true for null and for "", so both become ""; a string of spaces
         * passes through unchanged.
         */
        public String getLotteryTime() {
            if (TextUtils.isEmpty(lotteryTime))
                return "";
            return lotteryTime;
        }

        public void setLotteryTime(String lotteryTime) {
            this.lotteryTime = lotteryTime;
        }

        public String getBackFishAmount() {
            return backFishAmount;
        }

        public void setBackFishAmount(String backFishAmount) {
            this.backFishAmount = backFishAmount;
        }

        public String getFishingGroundName() {
            return fishingGroundName;
        }

        public void setFishingGroundName(String fishingGroundName) {
            this.fishingGroundName = fishingGroundName;
        }

        public String getFishingGroundType() {
            return fishingGroundType;
        }

        public void setFishingGroundType(String fishingGroundType) {
            this.fishingGroundType = fishingGroundType;
        }

        public String getFishingStartTime() {
            return fishingStartTime;
        }

        public void setFishingStartTime(String fishingStartTime) {
            this.fishingStartTime = fishingStartTime;
        }

        public String getLimitPeopleNum() {
            return limitPeopleNum;
        }

        public void setLimitPeopleNum(String limitPeopleNum) {
            this.limitPeopleNum = limitPeopleNum;
        }

        public String getLotteryWay() {
            return lotteryWay;
        }

        public void setLotteryWay(String lotteryWay) {
            this.lotteryWay = lotteryWay;
        }

        public String getNoPutFish() {
            return noPutFish;
        }

        public void setNoPutFish(String noPutFish) {
            this.noPutFish = noPutFish;
        }

        /**
         * This uses the same mapping as getLotteryTime, while the neighbouring noPutFish getter
         * has no such guard and can return null.
         */
        public String getNoPutFishAmount() {
            if (TextUtils.isEmpty(noPutFishAmount))
                return "";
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

        public String getPutFishId() {
            return putFishId;
        }

        public void setPutFishId(String putFishId) {
            this.putFishId = putFishId;
        }

        // Whole numbers are shown without a fractional part
        public String getPutFishNumber() {
            // Absent values, including the literal text "null", read back as a single space " ",
            // unlike the "" returned by the neighbouring guarded getters.
            if (putFishNumber == null || putFishNumber.isEmpty() || putFishNumber.equals("null"))
                return " ";
            // Any other text must parse as a float; a value such as "abc" or " " throws
            // NumberFormatException out of this getter.
            float value = Float.parseFloat(putFishNumber);
            // The cast drops the fractional part: 12.0 gives 12, and 12.5 also gives 12.
            int fInt = (int) value;
            // A positive remainder means a real fraction: for "12.5", 12.5 - 12 = 0.5, so the
            // original text is returned unchanged.
            if ((value - fInt) > 0) {
                return putFishNumber;
            } else {
                // For "12.0" or "12.00" the remainder is 0, so the text "12" is returned; a plain
                // "12" also comes back as "12".
                return fInt + "";
            }
        }

        public void setPutFishNumber(String putFishNumber) {
            this.putFishNumber = putFishNumber;
        }

        public String getPutFishSpecies() {
            return putFishSpecies;
        }

        public void setPutFishSpecies(String putFishSpecies) {
            this.putFishSpecies = putFishSpecies;
        }

        /**
         * Null or "" reads as "", so the display never receives null from this getter.
         */
        public String getPutFishTime() {
            if (TextUtils.isEmpty(putFishTime))
                return "";
            return putFishTime;
        }

        public String getNeedLottery() {
            return needLottery;
        }

        public void setNeedLottery(String needLottery) {
            this.needLottery = needLottery;
        }

        public void setPutFishTime(String putFishTime) {
            this.putFishTime = putFishTime;
        }

        public double getRandomMaximumReduction() {
            return randomMaximumReduction;
        }

        public void setRandomMaximumReduction(double randomMaximumReduction) {
            this.randomMaximumReduction = randomMaximumReduction;
        }

        /**
         * This uses Null.isNull for the absent case and then URL-decodes, as
         * PublishPutFishInfoBody does. For example "x+y%26z" reads as "x y&z", and a malformed
         * escape throws IllegalArgumentException.
         */
        public String getSupplementaryInformation() {
            if (Null.isNull(supplementaryInformation))
                return "";
            return URLDecoder.decode(supplementaryInformation);
        }

        public void setSupplementaryInformation(String supplementaryInformation) {
            this.supplementaryInformation = supplementaryInformation;
        }

        /**
         * The next field, transpositionTimeLength, has no such guard, so its getter may still
         * return null.
         */
        public String getTranspositionTime() {
            if (TextUtils.isEmpty(transpositionTime))
                return "";
            return transpositionTime;
        }

        public void setTranspositionTime(String transpositionTime) {
            this.transpositionTime = transpositionTime;
        }

        public String getTranspositionTimeLength() {
            return transpositionTimeLength;
        }

        public void setTranspositionTimeLength(String transpositionTimeLength) {
            this.transpositionTimeLength = transpositionTimeLength;
        }

        public List<ImgUriBean> getImgUri() {
            return imgUri;
        }

        public void setImgUri(List<ImgUriBean> imgUri) {
            this.imgUri = imgUri;
        }

        public List<PositionsBean> getPositions() {
            return positions;
        }

        public void setPositions(List<PositionsBean> positions) {
            this.positions = positions;
        }

        public List<VideoUrisBean> getVideoUris() {
            return videoUris;
        }

        public void setVideoUris(List<VideoUrisBean> videoUris) {
            this.videoUris = videoUris;
        }

        /**
         * This field is declared after the list accessors but behaves like the other plain String
         * fields of DataBean.
         */
        private String isBackFish;

        public String getIsBackFish() {
            return isBackFish;
        }

        public void setIsBackFish(String isBackFish) {
            this.isBackFish = isBackFish;
        }

        /**
         * Wraps one image address string; the imgUri list holds one of these per image.
         */
        public static class ImgUriBean {

            private String imgUri;

            public String getImgUri() {
                return imgUri;
            }

            public void setImgUri(String imgUri) {
                this.imgUri = imgUri;
            }
        }

        /**
         * Describes one fishing position: its district and number as text, plus a cancellation
         * reason text, all passed through unchanged.
         */
        public static class PositionsBean {

            private String cancelFishingPositionReason;
            private String district;
            private String number;

            public String getCancelFishingPositionReason() {
                return cancelFishingPositionReason;
            }

            public void setCancelFishingPositionReason(String cancelFishingPositionReason) {
                this.cancelFishingPositionReason = cancelFishingPositionReason;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }

        /**
         * Describes one video entry with its id, address and creation time, all passed through
         * unchanged.
         */
        public static class VideoUrisBean {

            private String createTime;
            private String putFishVideoId;
            private String videoUri;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPutFishVideoId() {
                return putFishVideoId;
            }

            public void setPutFishVideoId(String putFishVideoId) {
                this.putFishVideoId = putFishVideoId;
            }

            public String getVideoUri() {
                return videoUri;
            }

            public void setVideoUri(String videoUri) {
                this.videoUri = videoUri;
            }
        }
    }
}
