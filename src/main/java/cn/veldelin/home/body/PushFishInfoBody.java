/*
 * Holds a response envelope of code, count and msg strings beside a list of DataBean records, each
 * carrying fishing-ground, time, amount and flag strings plus two lists of video records. Every
 * value is kept as a String or a List, and almost every accessor hands its field back untouched,
 * so nulls and raw text pass straight through to callers. Only two getters reshape their value:
 * getFishingStartTime turns null into an empty string, and getPutFishNumber normalises numeric
 * text for display. The two nested video types have the same four string fields and no logic.
 */
package cn.veldelin.home.body;

import android.text.TextUtils;

import java.util.List;

/**
 * The class declares no constructor, so a new instance starts with every field null until its
 * setters run.
 */
public class PushFishInfoBody {

    private String code;
    /**
     * count is a String, not a number, and nothing here checks it against the size of data.
     */
    private String count;
    private String msg;
    /**
     * data stays null until setData runs; getData hands back the same list object it holds, so
     * edits made through it change this envelope's content.
     */
    private List<DataBean> data;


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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so instances can be built and used without an outer
     * PushFishInfoBody.
     */
    public static class DataBean {
        /**
         * All DataBean flags and quantities, such as activityOver, flag, isBackFish, isVip,
         * limitPeopleNum and the amount fields, are stored as raw strings, so comparisons and
         * arithmetic have to happen in callers.
         */
        private String releaseMethod;
        private String activityOver;
        private String lotteryWay;
        /**
         * offlineLotteryTime and offlineLotteryWay are separate fields from lotteryTime and
         * lotteryWay; no getter falls back from one pair to the other.
         */
        private String offlineLotteryTime;
        private String offlineLotteryWay;
        private String flag;
        private String limitPeopleNum;
        private String isBackFish;
        private String backFishAmount;
        /**
         * distance, fishingGroundId and fishingGroundName have the same names and String types as
         * the fields of ReturnFishSearchBody, so values can be copied across without conversion.
         */
        private String distance;
        private String fishingGroundId;
        private String fishingGroundName;
        private String fishingStartTime;
        private String isVip;
        private String lotteryTime;
        private String noPutFish;
        private String noPutFishAmount;
        private String putFishAmount;
        private String putFishHours;
        private String putFishId;
        private String putFishNumber;
        private String putFishSpecies;
        private String putFishTime;
        private String randomMaximumReduction;
        private String transpositionTime;
        private String vipEndTime;
        /**
         * The videos are split across two lists whose element types have the same fields but are
         * different classes; each list stays null until its setter runs.
         */
        private List<NotPutvideoUrisBean> notPutvideoUris;
        private List<PutvideoUrisBean> putvideoUris;

        public String getReleaseMethod() {
            return releaseMethod;
        }

        public void setReleaseMethod(String releaseMethod) {
            this.releaseMethod = releaseMethod;
        }

        public String getActivityOver() {
            return activityOver;
        }

        public void setActivityOver(String activityOver) {
            this.activityOver = activityOver;
        }

        public String getLotteryWay() {
            return lotteryWay;
        }

        public void setLotteryWay(String lotteryWay) {
            this.lotteryWay = lotteryWay;
        }

        public String getOfflineLotteryTime() {
            return offlineLotteryTime;
        }

        public void setOfflineLotteryTime(String offlineLotteryTime) {
            this.offlineLotteryTime = offlineLotteryTime;
        }

        public String getOfflineLotteryWay() {
            return offlineLotteryWay;
        }

        public void setOfflineLotteryWay(String offlineLotteryWay) {
            this.offlineLotteryWay = offlineLotteryWay;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getLimitPeopleNum() {
            return limitPeopleNum;
        }

        public void setLimitPeopleNum(String limitPeopleNum) {
            this.limitPeopleNum = limitPeopleNum;
        }

        public String getIsBackFish() {
            return isBackFish;
        }

        public void setIsBackFish(String isBackFish) {
            this.isBackFish = isBackFish;
        }

        public String getLotteryTime() {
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFishingGroundId() {
            return fishingGroundId;
        }

        public void setFishingGroundId(String fishingGroundId) {
            this.fishingGroundId = fishingGroundId;
        }

        public String getFishingGroundName() {
            return fishingGroundName;
        }

        public void setFishingGroundName(String fishingGroundName) {
            this.fishingGroundName = fishingGroundName;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so this getter never
         * returns null: a missing start time reads back as "", and any non-empty value is returned
         * unchanged.
         */
        public String getFishingStartTime() {
            if (TextUtils.isEmpty(fishingStartTime)) return "";
            return fishingStartTime;
        }

        public void setFishingStartTime(String fishingStartTime) {
            this.fishingStartTime = fishingStartTime;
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

        public String getPutFishId() {
            return putFishId;
        }

        public void setPutFishId(String putFishId) {
            this.putFishId = putFishId;
        }

        public String getPutFishNumber() {
            // Null, empty and the literal text "null" all yield a single space, not an empty
            // string.
            if (putFishNumber == null || putFishNumber.isEmpty() || putFishNumber.equals("null")) {
                return " ";
            }
            // Any other text must parse as a float; non-numeric input makes Float.parseFloat throw
            // NumberFormatException out of this getter.
            float v = Float.parseFloat(putFishNumber);
            // Whole numbers are shown without the decimal part
            if (v - (int) v > 0) {
                // A fractional value returns the original text rather than the parsed float:
                // "2.50" parses to 2.5, 2.5 - 2 is 0.5, which is above 0, so the result is "2.50"
                // exactly as stored.
                return putFishNumber;
            } else {
                // A whole value loses its fraction: "3.0" parses to 3.0, 3.0 - 3 is 0, so the
                // result is "3".
                return (int) v + "";
            }
        }

        /**
         * The setter stores the text unchanged and normalisation happens on every read, so
         * getPutFishNumber can return something different from what was set here.
         */
        public void setPutFishNumber(String putFishNumber) {
            this.putFishNumber = putFishNumber;
        }

        public String getPutFishSpecies() {
            return putFishSpecies;
        }

        public void setPutFishSpecies(String putFishSpecies) {
            this.putFishSpecies = putFishSpecies;
        }

        public String getPutFishTime() {
            return putFishTime;
        }

        public void setPutFishTime(String putFishTime) {
            this.putFishTime = putFishTime;
        }

        public String getRandomMaximumReduction() {
            return randomMaximumReduction;
        }

        public void setRandomMaximumReduction(String randomMaximumReduction) {
            this.randomMaximumReduction = randomMaximumReduction;
        }

        public String getTranspositionTime() {
            return transpositionTime;
        }

        public void setTranspositionTime(String transpositionTime) {
            this.transpositionTime = transpositionTime;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public List<NotPutvideoUrisBean> getNotPutvideoUris() {
            return notPutvideoUris;
        }

        public void setNotPutvideoUris(List<NotPutvideoUrisBean> notPutvideoUris) {
            this.notPutvideoUris = notPutvideoUris;
        }

        /**
         * Returns the stored list itself or null, so callers iterating it must check for null
         * first.
         */
        public List<PutvideoUrisBean> getPutvideoUris() {
            return putvideoUris;
        }

        public void setPutvideoUris(List<PutvideoUrisBean> putvideoUris) {
            this.putvideoUris = putvideoUris;
        }

        /**
         * Has the same four fields as PutvideoUrisBean but is a separate type, so an element
         * cannot move between the two lists without copying its fields into a new object.
         */
        public static class NotPutvideoUrisBean {

            private String createTime;
            private String putFishVideoId;
            private String videoCoverUri;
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

            public String getVideoCoverUri() {
                return videoCoverUri;
            }

            public void setVideoCoverUri(String videoCoverUri) {
                this.videoCoverUri = videoCoverUri;
            }

        }

        public static class PutvideoUrisBean {

            private String createTime;
            private String putFishVideoId;
            private String videoCoverUri;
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

            public String getVideoCoverUri() {
                return videoCoverUri;
            }

            public void setVideoCoverUri(String videoCoverUri) {
                this.videoCoverUri = videoCoverUri;
            }

        }
    }
}
