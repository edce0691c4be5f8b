/*
 * Groups release videos under one date string, pairing it with a list of PublishMrgVideoChildBody
 * records; subList is returned as stored, so it stays null until set.
 */
package cn.veldelin.home.body;

import java.util.List;

public class PublishMrgVideoBody {

    private String dateTime;                  //日期
    private List<PublishMrgVideoChildBody> subList;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<PublishMrgVideoChildBody> getSubList() {
        return subList;
    }

    public void setSubList(List<PublishMrgVideoChildBody> subList) {
        this.subList = subList;
    }

}
