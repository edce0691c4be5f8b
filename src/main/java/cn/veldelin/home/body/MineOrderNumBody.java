/*
 * Holds four per-state order counts as Strings, one field for each state, with plain getters and
 * setters.
 */
package cn.veldelin.home.body;

public class MineOrderNumBody {

    /**
     * notEvaluated : 0
     * takeDelivery : 1
     * waitDelivery : 0
     * obligation : 0
     */

    private String notEvaluated; //待评价商品数量
    /**
     * Like the other counts, this is text such as "1", so it must be parsed before arithmetic, and
     * it reads as null rather than zero when never set.
     */
    private String takeDelivery; //待收货商品数量
    private String waitDelivery; //待发货商品数量
    private String obligation; //待付款

    public void setNotEvaluated(String notEvaluated) {
        this.notEvaluated = notEvaluated;
    }

    public void setTakeDelivery(String takeDelivery) {
        this.takeDelivery = takeDelivery;
    }

    public void setWaitDelivery(String waitDelivery) {
        this.waitDelivery = waitDelivery;
    }

    public void setObligation(String obligation) {
        this.obligation = obligation;
    }

    public String getNotEvaluated() {
        return notEvaluated;
    }

    public String getTakeDelivery() {
        return takeDelivery;
    }

    public String getWaitDelivery() {
        return waitDelivery;
    }

    public String getObligation() {
        return obligation;
    }
}
