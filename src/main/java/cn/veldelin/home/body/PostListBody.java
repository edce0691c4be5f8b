/*
 * Wraps a list of post summaries with id, title, a list of image URIs, and author head portrait
 * and name. Each summary also holds theme name, release time, city, like count, like status and
 * forward count.
 */
package cn.veldelin.home.body;

import java.util.List;

public class PostListBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String postsId;
        private String postsTitle;
        /**
         * The only list field in an entry. It starts null, so code that shows image grids must
         * handle null as well as an empty list.
         */
        private List<String> imgUri;
        private String headPortraitUri;
        private String userName;
        private String themeName;
        private String releaseTime;
        private String city;
        private String likeNum;
        /**
         * Like status is a string flag rather than a boolean, so testing it needs the exact text
         * the data uses.
         */
        private String likeStatus;
        private String forwardNum;

        public String getPostsId() {
            return postsId;
        }

        public String getPostsTitle() {
            return postsTitle;
        }

        public List<String> getImgUri() {
            return imgUri;
        }

        public String getHeadPortraitUri() {
            return headPortraitUri;
        }

        public String getUserName() {
            return userName;
        }

        public String getThemeName() {
            return themeName;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getCity() {
            return city;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public String getForwardNum() {
            return forwardNum;
        }
    }
}
