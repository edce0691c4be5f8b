/*
 * Groups SelectFishPositionChildBody entries under a district and count, with checked and expanded
 * flags that start false.
 */
package cn.veldelin.home.body;

import java.util.List;

public class SelectFishPositionBody{

    private List<SelectFishPositionChildBody> position1Dtos;
    private String district;
    private String count;
    private boolean isCheck ;
    private boolean isExtends ;

    /**
     * The list field is named position1Dtos but its accessors are getChild and setChild, so tools
     * working from bean properties see a property called child, while mapping by field name sees
     * position1Dtos.
     */
    public List<SelectFishPositionChildBody> getChild() {
        return position1Dtos;
    }

    public void setChild(List<SelectFishPositionChildBody> position1Dtos) {
        this.position1Dtos = position1Dtos;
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
