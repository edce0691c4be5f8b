/*
 * Wraps a list of invited users, each with a head portrait URI, a nickname and a creation time.
 * The class only exposes these strings for reading.
 */
package cn.veldelin.home.body;

import java.util.List;

public class MineInviteBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String headPortraitUri;
        private String nickname;
        private String createTime;

        public String getHeadPortraitUri() {
            return headPortraitUri;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
