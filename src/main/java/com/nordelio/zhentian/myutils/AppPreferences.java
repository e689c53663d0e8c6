/*
 * Persists the signed-in user's session and per-user selections in Android SharedPreferences
 * through one shared instance. The "logins" file holds the session record: token, login time, user
 * id, avatar, nick name, hx credentials, phone and a logged-in flag. The "login" file holds a
 * remembered name. Other files are named by prefixing a value from UserSession, so those reads and
 * writes land in a separate file for each user. saveLoginInfo and saveLoginPhone also copy values
 * into UserSession, and every save method writes synchronously with commit().
 */
package com.nordelio.zhentian.myutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.nordelio.zhentian.app.MyApp;

import java.util.HashMap;
import java.util.Map;

public class AppPreferences {
    private static final AppPreferences instance = new AppPreferences();
    /**
     * Read once, when the static instance is built during class initialization; if MyApp.instance
     * is null at that moment, every later method throws NullPointerException when it opens a
     * preferences file.
     */
    private Context context = MyApp.instance;
    private AppPreferences() {}
    public static AppPreferences getInstance() { return instance; }

    /**
     * Rewrites the whole session record, reading the current values through the getters below
     * before anything is put, so only the phone number changes; the logged-in flag is forced to
     * true whatever it held before.
     */
    public void saveLoginPhone(String phoneNumber) {
        UserSession.getInstance().setPhoneNumber(phoneNumber);
        SharedPreferences.Editor editor = context.getSharedPreferences("logins", Context.MODE_PRIVATE).edit();
        editor.putString("token", getToken());
        editor.putString("time_login", getTimeLogin());
        editor.putString("user_id", getUserId());
        editor.putString("head_img", getHeadImg());
        editor.putString("nick_name", getNickName());
        editor.putString("hx_pass", getHxPass());
        editor.putString("hx_user", getHxUser());
        editor.putString("phonenumber", phoneNumber);
        editor.putBoolean("islogin", true);
        editor.commit();
    }

    /**
     * Uses the separate "login" file, not the "logins" session file the other writers use.
     */
    public void saveUser(String name) {
        Log.i("PerferencesService", "saveUser");
        SharedPreferences preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("name", name);
        // The login password is not kept on the device; a copy from an older version is removed.
        editor.remove("password");
        editor.commit();
    }

    /**
     * Writes to a per-user file named from UserSession's hx user plus "Product", e.g. user "u1"
     * gives "u1Product"; getProductInfo reads the same file, so both must run while UserSession
     * holds the same user.
     */
    public void saveProduct(String productType, String productClass, String productName, String specId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(UserSession.getInstance().getHxUser() + "Product", Context.MODE_PRIVATE).edit();
        editor.putString("product_type", productType);
        editor.putString("product_class", productClass);
        editor.putString("product_name", productName);
        editor.putString("spec_id", specId);
        editor.commit();
    }

    /**
     * Sets the full session at once: each value goes both into UserSession and into "logins", and
     * islogin is stored as passed, making this the only writer here that can store false.
     */
    public void saveLoginInfo(String userId, String token, String timeLogin, String headImg, String nickName, String hxPass, String hxUser, String phoneNum, boolean islogin) {
        SharedPreferences.Editor editor = context.getSharedPreferences("logins", Context.MODE_PRIVATE).edit();
        UserSession.getInstance().setUserId(userId);
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setTimeLogin(timeLogin);
        UserSession.getInstance().setHeadImg(headImg);
        UserSession.getInstance().setNickName(nickName);
        UserSession.getInstance().setHxPass(hxPass);
        UserSession.getInstance().setHxUser(hxUser);
        UserSession.getInstance().setPhoneNumber(phoneNum);
        editor.putString("token", token);
        editor.putString("time_login", timeLogin);
        editor.putString("user_id", userId);
        editor.putString("head_img", headImg);
        editor.putString("nick_name", nickName);
        editor.putString("hx_pass", hxPass);
        editor.putString("hx_user", hxUser);
        editor.putString("phonenumber", phoneNum);
        editor.putBoolean("islogin", islogin);
        editor.commit();
    }

    /**
     * The file name is the given username plus "phonea"; isPhoneVerified builds its name from
     * UserSession's user id instead, so it finds this flag only when this method was called with
     * that same id.
     */
    public void savePhoneVerified(String username, boolean phoneVerify) {
        SharedPreferences.Editor editor = context.getSharedPreferences(username + "phonea", Context.MODE_PRIVATE).edit();
        editor.putBoolean("phone", phoneVerify);
        editor.commit();
    }

    /**
     * Returns the stored hx user and hx pass under the keys "name" and "password", each "" when it
     * was never saved.
     */
    public Map<String, String> getHxCredentials(){
        Map<String, String> map = new HashMap<>();
        SharedPreferences preferences = context.getSharedPreferences("logins", Context.MODE_PRIVATE);
        String name = preferences.getString("hx_user","");
        String password = preferences.getString("hx_pass","");
        map.put("name",name);
        map.put("password", password);
        return map;
    }

    /**
     * Same whole-record rewrite as saveLoginPhone, changing only the nick name; UserSession is not
     * touched here and islogin becomes true.
     */
    public void saveNickName(String nickname) {
        SharedPreferences.Editor editor = context.getSharedPreferences("logins", Context.MODE_PRIVATE).edit();
        editor.putString("token", getToken());
        editor.putString("time_login", getTimeLogin());
        editor.putString("user_id", getUserId());
        editor.putString("head_img", getHeadImg());
        editor.putString("nick_name", nickname);
        editor.putString("hx_pass", getHxPass());
        editor.putString("hx_user", getHxUser());
        editor.putString("phonenumber", getPhoneNumber());
        editor.putBoolean("islogin", true);
        editor.commit();
    }

    /**
     * Per-user buyer file named from the hx user plus "Buyere"; getBuyerInfo reads it back.
     */
    public void saveBuyer(String customer_name, String customer_id) {
        SharedPreferences.Editor editor = context.getSharedPreferences(UserSession.getInstance().getHxUser() + "Buyere", Context.MODE_PRIVATE).edit();
        editor.putString("customer_name", customer_name);
        editor.putString("customer_id", customer_id);
        editor.commit();
    }

    /**
     * Reads the "login" file; because saveUser removes "password", the password entry comes back
     * "" unless the file still holds one.
     */
    public Map<String, String> getSavedUser() {
        Map<String, String> map = new HashMap<>();
        SharedPreferences preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        String name = preferences.getString("name","");
        String password = preferences.getString("password","");
        map.put("name",name);
        map.put("password", password);
        Log.i("PerferencesService", "getperferences");
        return map;
    }

    /**
     * Rewrites the session record changing only the avatar, in the same way as saveNickName.
     */
    public void saveHeadImg(String headImg) {
        SharedPreferences.Editor editor = context.getSharedPreferences("logins", Context.MODE_PRIVATE).edit();
        editor.putString("token", getToken());
        editor.putString("time_login", getTimeLogin());
        editor.putString("user_id", getUserId());
        editor.putString("head_img", headImg);
        editor.putString("nick_name", getNickName());
        editor.putString("hx_pass", getHxPass());
        editor.putString("hx_user", getHxUser());
        editor.putString("phonenumber", getPhoneNumber());
        editor.putBoolean("islogin", true);
        editor.commit();
    }

    /**
     * Returns only the token, login time and user id, each "" when absent.
     */
    public Map<String, String> getLoginInfo() {
        Map<String, String> map = new HashMap<>();
        SharedPreferences preferences = context.getSharedPreferences("logins", Context.MODE_PRIVATE);
        String token = preferences.getString("token","");
        String timeLogin = preferences.getString("time_login","");
        String userId = preferences.getString("user_id","");
        map.put("token",token);
        map.put("time_login", timeLogin);
        map.put("user_id", userId);
        return map;
    }

    /**
     * Stores the given text under "name" in a per-user file; getBaseName reads it back.
     */
    public void saveBaseName(String toJson) {
        SharedPreferences.Editor editor = context.getSharedPreferences(UserSession.getInstance().getHxUser() + "base_name", Context.MODE_PRIVATE).edit();
        editor.putString("name", toJson);
        editor.commit();
    }

    /**
     * Same pattern as saveBaseName, in a file with the "basesalesList" suffix, read by
     * getBaseSalesList.
     */
    public void saveBaseSalesList(String toJson) {
        SharedPreferences.Editor editor = context.getSharedPreferences(UserSession.getInstance().getHxUser() + "basesalesList", Context.MODE_PRIVATE).edit();
        editor.putString("name", toJson);
        editor.commit();
    }

    /**
     * Reads the flag written by savePhoneVerified, giving false when the file or key is missing.
     */
    public boolean isPhoneVerified() {
        SharedPreferences preferences = context.getSharedPreferences(UserSession.getInstance().getUserId() + "phonea", Context.MODE_PRIVATE);
        return preferences.getBoolean("phone", false);
    }    public boolean isLogin() {
        return context.getSharedPreferences("logins", Context.MODE_PRIVATE).getBoolean("islogin", false);
    }    public String getUserId() {
        return context.getSharedPreferences("logins", Context.MODE_PRIVATE).getString("user_id", "");
    }    public String getToken() {
        return context.getSharedPreferences("logins", Context.MODE_PRIVATE).getString("token", "");
    }    public String getNickName() {
        return context.getSharedPreferences("logins", Context.MODE_PRIVATE).getString("nick_name", "");
    }    public String getHeadImg() {
        return context.getSharedPreferences("logins", Context.MODE_PRIVATE).getString("head_img", "");
    }    public String getHxUser() {
        return context.getSharedPreferences("logins", Context.MODE_PRIVATE).getString("hx_user", "");
    }    public String getHxPass() {
        return context.getSharedPreferences("logins", Context.MODE_PRIVATE).getString("hx_pass", "");
    }    public String getTimeLogin() {
        return context.getSharedPreferences("logins", Context.MODE_PRIVATE).getString("time_login", "");
    }    public String getPhoneNumber() { return context.getSharedPreferences("logins", Context.MODE_PRIVATE).getString("phonenumber", ""); }

    /**
     * Reads the per-user file written by saveProduct; any missing field comes back as "".
     */
    public Map<String, String> getProductInfo() {
        Map<String, String> map = new HashMap<>();
        SharedPreferences preferences = context.getSharedPreferences(UserSession.getInstance().getHxUser() + "Product", Context.MODE_PRIVATE);
        String product_type = preferences.getString("product_type","");
        String product_class = preferences.getString("product_class","");
        String product_name = preferences.getString("product_name","");
        String spec_id = preferences.getString("spec_id", "");
        map.put("product_type",product_type);
        map.put("product_class", product_class);
        map.put("product_name", product_name);
        map.put("spec_id", spec_id);
        return map;
    }

    /**
     * A missing value yields "0" rather than "".
     */
    public String getBaseName() {
        SharedPreferences preferences = context.getSharedPreferences(UserSession.getInstance().getHxUser() + "base_name", Context.MODE_PRIVATE);
        String name = preferences.getString("name","0");
        return name;
    }

    /**
     * Like getBaseName, but any exception while resolving the user or reading the file also yields
     * "0"; for instance, a non-string value under "name" makes getString throw ClassCastException
     * before name is reassigned.
     */
    public String getBaseSalesList() {
        String name = "0";
        try {
            SharedPreferences preferences = context.getSharedPreferences(UserSession.getInstance().getHxUser() + "basesalesList", Context.MODE_PRIVATE);
            name = preferences.getString("name","0");
        } catch (Exception e) {
            return name;
        }
        return name;
    }

    /**
     * customer_id defaults to "0" while customer_name defaults to "".
     */
    public Map<String, String> getBuyerInfo() {
        Map<String, String> map = new HashMap<>();
        SharedPreferences preferences = context.getSharedPreferences(UserSession.getInstance().getHxUser() + "Buyere", Context.MODE_PRIVATE);
        String customer_name = preferences.getString("customer_name","");
        String customer_id = preferences.getString("customer_id","0");
        map.put("customer_name",customer_name);
        map.put("customer_id", customer_id);
        return map;
    }
}
