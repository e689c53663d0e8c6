/*
 * Declares a FileProvider subclass that adds no behavior of its own.
 */
package com.nordelio.zhentian.myutils;

import android.support.v4.content.FileProvider;

public class PhotoProvider extends FileProvider {
    // 这个类只是简单的继承官方的FileProvider。
}
