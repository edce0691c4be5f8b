/*
 * Wraps a list of system messages, each a title, content and creation time string exposed only
 * through getters. The list and its fields start null.
 */
package cn.veldelin.home.body;

import java.util.List;

public class SysMessageBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
