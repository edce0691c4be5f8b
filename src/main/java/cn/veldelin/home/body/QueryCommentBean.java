/*
 * Comment query result: a count string plus a list of comments. Each comment has content, creation
 * and update times, author head portrait and nickname, parent id, its own comment id, post id,
 * user id and a child list.
 */
package cn.veldelin.home.body;

import java.util.List;

public class QueryCommentBean {
    /**
     * The count is a string, and the class does not tie it to the size of data, so the two may
     * differ.
     */
    private String count;
    private List<DataBean> data;

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * DataBean refers to itself through child, so replies can nest to any depth. Code that walks
     * the tree recursively must stop at null or empty child lists.
     */
    public static class DataBean {
        private String commentContent;
        private String createTime;
        private String headPortraitUri;
        private String nickname;
        private String parentId;
        private String postsCommentId;
        private String postsId;
        private String userId;
        private String updateTime;
        /** Replies to this comment, with the same fields. */
        private List<DataBean> child;

        public String getCommentContent() {
            return commentContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadPortraitUri() {
            return headPortraitUri;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPostsCommentId() {
            return postsCommentId;
        }

        public String getPostsId() {
            return postsId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public List<DataBean> getChild() {
            return child;
        }
    }
}
