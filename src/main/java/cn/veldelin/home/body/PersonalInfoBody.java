/*
 * Holds one user's profile details, including phone and birthday, as Strings. Every getter returns
 * exactly what its setter stored, with no null handling.
 */
package cn.veldelin.home.body;

public class PersonalInfoBody {
    private String myFavorite;
    private String sex;
    private String headPortraitUri;
    private String nickname;
    private String favoriteFish;
    private String fishingAge;
    private String fishingFrequency;
    private String personalizedSignature;
    /**
     * Phone and birthday are plain text with no format check, so whatever format the source uses
     * passes through untouched.
     */
    private String phone;
    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMyFavorite() {
        return myFavorite;
    }

    public void setMyFavorite(String myFavorite) {
        this.myFavorite = myFavorite;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns the raw field, unlike PersonalBody's avatar getter, which wraps it in Null.value. A
     * null stored here therefore reaches the caller as null.
     */
    public String getHeadPortraitUri() {
        return headPortraitUri;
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

    public String getFishingAge() {
        return fishingAge;
    }

    public void setFishingAge(String fishingAge) {
        this.fishingAge = fishingAge;
    }

    public String getFishingFrequency() {
        return fishingFrequency;
    }

    public void setFishingFrequency(String fishingFrequency) {
        this.fishingFrequency = fishingFrequency;
    }

    /**
     * Also returned raw, whereas PersonalBody applies Null.value to the same field.
     */
    public String getPersonalizedSignature() {
        return personalizedSignature;
    }

    public void setPersonalizedSignature(String personalizedSignature) {
        this.personalizedSignature = personalizedSignature;
    }
}
