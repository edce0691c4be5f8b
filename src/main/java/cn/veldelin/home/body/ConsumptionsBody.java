/*
 * Holds a list of consumption entries and a total sum. The sum getter passes the stored value
 * through a helper instead of returning the field directly.
 */
package cn.veldelin.home.body;

import com.android.utils.Null;

import java.util.List;

public class ConsumptionsBody {

    private List<ConsumptionBody> subs;
    private String sumMoney;

    public List<ConsumptionBody> getSubs() {
        return this.subs;
    }

    public void setSubs(List<ConsumptionBody> subs) {
        this.subs = subs;
    }

    public String getSumMoney() {
        // Returns what Null.value yields for the stored string rather than the raw field, so
        // callers always read the sum through this getter.
        return Null.value(this.sumMoney);
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }
}
