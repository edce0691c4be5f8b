/*
 * Read-only pair of nickname and comment content; the class never assigns either.
 */
package cn.veldelin.home.body;

public class MinePostCommentChildBody {
    private String nickname;
    private String commentContent;

    public String getNickname() {
        return nickname;
    }

    public String getCommentContent() {
        return commentContent;
    }
}
