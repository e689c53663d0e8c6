/*
 * Reads a text asset into one string, joining its lines without their line breaks. If opening or
 * reading fails, it prints the stack trace and returns whatever was read so far, which may be
 * empty.
 */
package com.nordelio.zhentian.myutils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取assets文件
 */
public class AssetReader {

    public String readAsset(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(name)));

            String str = null;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
