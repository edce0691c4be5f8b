/*
 * Wraps a list of uploaded image entries, each holding one read-only image URL string.
 */
package cn.veldelin.home.body;

import java.util.List;

public class UploadImgBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
