/*
 * Holds a user's profile as Strings: follow and follower counts, personal details and fishing
 * habits. Two getters, for the avatar URI and the signature, pass the stored value through
 * Null.value from com.android.utils. Every other getter returns its field as is.
 */
package cn.veldelin.home.body;

import com.android.utils.Null;

public class PersonalBody {
    private String myFavorite;
    /**
     * Follow counts are text, so they must be parsed before arithmetic, and they are null when
     * never set.
     */
    private String followNum;
    private String sex;
    private String headPortraitUri;
    private String nickname;
    private String favoriteFish;
    private String location;
    private String fishingAge;
    private String beFollowNum;
    private String userId;
    private String fishingFrequency;
    private String personalizedSignature;

    public String getMyFavorite() {
        return myFavorite;
    }

    public void setMyFavorite(String myFavorite) {
        this.myFavorite = myFavorite;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadPortraitUri() {
        // Returns Null.value of the field rather than the raw field. The same wrapper is applied
        // to the signature but not to the nickname or the other strings.
        return Null.value(headPortraitUri);
    }

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFavoriteFish() {
        return favoriteFish;
    }

    public void setFavoriteFish(String favoriteFish) {
        this.favoriteFish = favoriteFish;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFishingAge() {
        return fishingAge;
    }

    public void setFishingAge(String fishingAge) {
        this.fishingAge = fishingAge;
    }

    public String getBeFollowNum() {
        return beFollowNum;
    }

    public void setBeFollowNum(String beFollowNum) {
        this.beFollowNum = beFollowNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFishingFrequency() {
        return fishingFrequency;
    }

    public void setFishingFrequency(String fishingFrequency) {
        this.fishingFrequency = fishingFrequency;
    }

    public String getPersonalizedSignature() {
        // Uses the same Null.value wrapper as the avatar getter, whereas PersonalInfoBody's getter
        // for this field returns it raw.
        return Null.value(personalizedSignature);
    }

    public void setPersonalizedSignature(String personalizedSignature) {
        this.personalizedSignature = personalizedSignature;
    }
}
