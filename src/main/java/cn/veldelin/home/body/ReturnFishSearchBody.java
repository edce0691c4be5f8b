/*
 * Carries a distance and a fishing ground's id and name as strings, matching the same three fields
 * in PushFishInfoBody.DataBean, with plain accessors and no validation.
 */
package cn.veldelin.home.body;

public class ReturnFishSearchBody {

    /**
     * distance is text, so ordering by it needs parsing first.
     */
    private String distance;
    private String fishingGroundId;
    private String fishingGroundName;

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFishingGroundId(String fishingGroundId) {
        this.fishingGroundId = fishingGroundId;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public String getDistance() {
        return distance;
    }

    public String getFishingGroundId() {
        return fishingGroundId;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }
}
