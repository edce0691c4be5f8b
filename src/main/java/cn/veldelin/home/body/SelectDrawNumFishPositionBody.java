/*
 * Groups a list of SelectDrawNumFishPositionChildBody entries under one district string and one
 * count string, with checked and expanded flags that both start false.
 */
package cn.veldelin.home.body;

import java.util.List;

public class SelectDrawNumFishPositionBody {

    /**
     * id2Dtos is returned by reference and stays null until set, so callers iterating it must
     * guard against null.
     */
    private List<SelectDrawNumFishPositionChildBody> id2Dtos;
    private String district;
    private String count;
    /**
     * The booleans isCheck and isExtends are read through isCheck() and isExtends() and written
     * through setCheck and setExtends.
     */
    private boolean isCheck ;
    private boolean isExtends ;

    public List<SelectDrawNumFishPositionChildBody> getId2Dtos() {
        return id2Dtos;
    }

    public void setId2Dtos(List<SelectDrawNumFishPositionChildBody> id2Dtos) {
        this.id2Dtos = id2Dtos;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDistrict() {
        return district;
    }

    public String getCount() {
        return count;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isExtends() {
        return isExtends;
    }

    public void setExtends(boolean anExtends) {
        isExtends = anExtends;
    }
}
