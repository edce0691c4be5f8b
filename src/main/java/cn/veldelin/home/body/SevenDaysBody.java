/*
 * One day cell: a click date and a have flag, both read-only, plus week day and month day labels
 * that can be set.
 */
package cn.veldelin.home.body;

public class SevenDaysBody {
    /**
     * clickDate has no setter, so the class never changes it after creation.
     */
    private String clickDate;
    /** true when the day has data; only such days can be selected. */
    private boolean have;
    private String weekDay;
    private String monthDay;

    public String getClickDate() {
        return clickDate;
    }

    public boolean isHave() {
        return have;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }
}
