/*
 * Holds one user's profile summary as twelve strings, from followNum and postsNum to phone,
 * nickname and headPortraitUri. Setters come first and getters after, with the ishkz pair added at
 * the end, and no accessor transforms its value.
 */
package cn.veldelin.home.body;

public class MineCenterBody {

    /**
     * Every field is a String, including followNum, beFollowNum, postsNum and the two currency
     * fields. Code doing arithmetic must parse them and handle null, because nothing here defaults
     * a missing value.
     */
    private String favorites;
    private String hkCurrency;
    private String followNum;
    private String phone;
    private String headPortraitUri;
    private String nickname;
    private String mallCurrency;
    private String messages;
    private String beFollowNum;
    private String userId;
    private String postsNum;
    /**
     * ishkz is the one field whose accessors sit after all the others; it is stored and returned
     * as is, and is null until set.
     */
    private String ishkz;

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public void setHkCurrency(String hkCurrency) {
        this.hkCurrency = hkCurrency;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMallCurrency(String mallCurrency) {
        this.mallCurrency = mallCurrency;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setBeFollowNum(String beFollowNum) {
        this.beFollowNum = beFollowNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPostsNum(String postsNum) {
        this.postsNum = postsNum;
    }

    public String getFavorites() {
        return favorites;
    }

    public String getHkCurrency() {
        return hkCurrency;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadPortraitUri() {
        return headPortraitUri;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMallCurrency() {
        return mallCurrency;
    }

    public String getMessages() {
        return messages;
    }

    public String getBeFollowNum() {
        return beFollowNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getPostsNum() {
        return postsNum;
    }

    public String getIshkz() {
        return ishkz;
    }

    public void setIshkz(String ishkz) {
        this.ishkz = ishkz;
    }
}
