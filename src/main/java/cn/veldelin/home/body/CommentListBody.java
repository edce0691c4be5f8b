/*
 * List answer that reuses the details page's comment bean for each entry.
 */
package cn.veldelin.home.body;

import java.util.List;

public class CommentListBody {
    private List<GoodDetailsBody.DataBean.CommentBean> data;

    public List<GoodDetailsBody.DataBean.CommentBean> getData() {
        return data;
    }
}
