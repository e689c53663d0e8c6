/*
 * In-memory cache of the login fields, filled by the AppPreferences savers. Each getter loads its
 * field from the "logins" preferences the first time it reads null, then falls back to a single
 * space if the value is still null. Because the AppPreferences getters return "" for missing keys,
 * a getter normally returns "" rather than " " when nothing is stored.
 */
package com.nordelio.zhentian.myutils;

public class UserSession {
    private static UserSession instance = new UserSession();
    private String userId;
    private String token;
    private String nickName;
    private String headImg;
    private String hxUser;
    private String hxPass;
    private String timeLogin;
    private String phoneNumber;
    private UserSession() {}
    public static UserSession getInstance() {
        if (instance == null) instance = new UserSession();
        return instance;
    }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserId() {
        // Once loaded, the value is cached, so preference writes made without the matching setter
        // are not seen here until the field is set again.
        if (userId == null) userId = AppPreferences.getInstance().getUserId();
        if (userId == null) userId = " ";
        return userId;
    }
    public void setToken(String token) { this.token = token; }
    public String getToken() {
        if (token == null) token = AppPreferences.getInstance().getToken();
        if (token == null) token = " ";
        return token;
    }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getNickName() {
        if (nickName == null) nickName = AppPreferences.getInstance().getNickName();
        if (nickName == null) nickName = " ";
        return nickName;
    }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public String getHeadImg() {
        if (headImg == null) headImg = AppPreferences.getInstance().getHeadImg();
        if (headImg == null) headImg = " ";
        return headImg;
    }
    public void setHxUser(String hxUser) { this.hxUser = hxUser; }
    /**
     * This value prefixes the per-user preference file names in AppPreferences, so it selects
     * which product, buyer and list files are read.
     */
    public String getHxUser() {
        if (hxUser == null) hxUser = AppPreferences.getInstance().getHxUser();
        if (hxUser == null) hxUser = " ";
        return hxUser;
    }
    public void setHxPass(String hxPass) { this.hxPass = hxPass; }
    public String getPhoneNumber() {
        if (phoneNumber == null) phoneNumber = AppPreferences.getInstance().getPhoneNumber();
        if (phoneNumber == null) phoneNumber = " ";
        return phoneNumber;
    }
    public void setTimeLogin(String timerLogin) { this.timeLogin = timerLogin; }
    /**
     * A setter given null makes the next getter call reload the value from preferences.
     */
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
}
