/*
 * Model whose createKey builds a load URL from a target width and height.
 */
package com.nordelio.zhentian.myutils.imgutils;

public interface ImageSizeKey {
     String createKey(int width, int height);
}
