/*
 * Reads and writes single values in one private SharedPreferences file named app, opening it from
 * the given Context on every call. All getters and setters share one key space, so a key written
 * with one type must be read with the same type or SharedPreferences throws ClassCastException.
 * Writes go through commit(), which stores the change synchronously before returning. Only remove
 * passes the success flag back to the caller.
 */
package com.valdelio.commlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * SharedPreferences 方法 封装
 */

public class SpUtil {

    private static final String spFileName = "app";

    public static String getString(Context mContext,String name) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        // A missing key reads as an empty string, not null.
        String msg = mShare.getString(name, "");
        return msg;
    }

    public static String getString(Context mContext,String name,String defult) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        String msg = mShare.getString(name,defult);
        return msg;
    }

    public static int getInt(Context mContext,String name) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        // A missing key reads as -1, so it cannot be told apart from a stored -1 without the
        // overload that takes a default.
        int msg = mShare.getInt(name,-1);
        return msg;
    }

    public static int getInt(Context mContext,String name,int defult) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        // The overloads taking defult pass it straight through for a missing key.
        int msg = mShare.getInt(name,defult);
        return msg;
    }

    public static long getLong(Context mContext,String name) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        // A missing key gives -1L here too.
        long msg = mShare.getLong(name,-1L);
        return msg;
    }

    public static long getLong(Context mContext,String name,long defult) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        long msg = mShare.getLong(name,defult);
        return msg;
    }

    public static Boolean getBoolean(Context mContext, String name) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        // Unlike the two status getters further down, a missing key reads as true here.
        Boolean msg = mShare.getBoolean(name,true);
        return msg;
    }

    public static Boolean getBoolean(Context mContext, String name,Boolean defult) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        Boolean msg = mShare.getBoolean(name,defult);
        return msg;
    }

    public static void putBoolean(Context mContext, String key, Boolean values) {
        SharedPreferences mShare =mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        // The Boolean argument is unboxed for SharedPreferences, so it must not be null or a
        // NullPointerException is thrown.
        mEditor.putBoolean(key,values);
        // commit() writes on the calling thread, and its result is discarded here.
        mEditor.commit();

    }

    // 存储 Set 集合
    public static void putSet(Context mContext, String key, Set<String> values) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.putStringSet(key, values);
        mEditor.commit();

    }

    public static Set<String> getSet(Context mContext, String key, Set<String> defValues) {

            SharedPreferences shared = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
            // The caller must not modify the returned set, and a missing key returns defValues
            // itself.
            return shared.getStringSet(key, defValues);

    }

    public static void putLong(Context mContext,String key,long values) {
        SharedPreferences mShare =mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.putLong(key,values);
        // The value is stored as a long, so both getLong and getTime read it back.
        mEditor.commit();

    }
    public static void putString(Context mContext,String key,String values) {
        SharedPreferences mShare =mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.putString(key,values);
        mEditor.commit();

    }
    public static void putInt(Context mContext,String key,int values) {
        SharedPreferences mShare =mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.putInt(key,values);
        mEditor.commit();

    }

    public static boolean remove(Context mContext,String key) {
        SharedPreferences mShare =mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.remove(key);
        // Returns the result of commit(), which is true when the removal was written.
        return mEditor.commit();

    }

    /**
     * 判断 第一次访问有赞的时候
     *
     * @param mContext
     * @return
     */

    public static Boolean getFirstAccessYouZan(Context mContext, String name,Boolean defult) {
        // This is the same read as getBoolean with a default; the caller supplies both the key and
        // the first-access default.
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        Boolean msg = mShare.getBoolean(name, defult);
        return msg;
    }

    /**
     * 第一次访问有赞 保存状态
     *
     * @param mContext
     */

    public static void putFirstAccessYouZan(Context mContext, String key, Boolean values) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.putBoolean(key, values);
        mEditor.commit();

    }

    /**
     * 清空第一次访问有赞的状态
     * @param mContext
     */
    public static void clearFirstAccessYouZan(Context mContext,String key) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.remove(key);
        // Removing the key lets the next getFirstAccessYouZan call fall back to its default again.
        mEditor.commit();
    }

    public static Boolean getIsOnlyFriendCommentStatus(Context mContext, String name) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        // A missing key reads as false, so this status stays false until true is stored under the
        // key.
        Boolean msg = mShare.getBoolean(name,false);
        return msg;
    }
    public static void setOnlyFriendComment(Context mContext, String key, Boolean values) {
        SharedPreferences mShare =mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.putBoolean(key,values);
        mEditor.commit();

    }

    public static Boolean getIsOnlyFriendSentMessageStatus(Context mContext, String name) {
        SharedPreferences mShare = mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        // A missing key also reads as false here.
        Boolean msg = mShare.getBoolean(name,false);
        return msg;
    }
    public static void setOnlyFriendSentMessage(Context mContext, String key, Boolean values) {
        SharedPreferences mShare =mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.putBoolean(key,values);
        mEditor.commit();

    }

    public static Long getTime(Context mContext,String name) {
        SharedPreferences mShare =mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        // The Long return is boxed from getLong, with -1 marking a key that was never stored.
        return mShare.getLong(name,-1L);
    }

    public static void putTime(Context mContext, String key, Long values){
        SharedPreferences mShare =mContext.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        // values is unboxed for putLong and must not be null.
        mEditor.putLong(key,values);
        mEditor.commit();

    }
}
