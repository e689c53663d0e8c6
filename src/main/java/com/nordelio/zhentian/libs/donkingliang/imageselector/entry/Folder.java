/*
 * Groups album images under a folder name. addImage creates the list on first use and skips null
 * images and images whose path is null or empty, so getImages returns null for a folder built with
 * the one-argument constructor until a valid image has been added.
 */
package com.nordelio.zhentian.libs.donkingliang.imageselector.entry;

import com.nordelio.zhentian.libs.donkingliang.imageselector.util.StringUtils;

import java.util.ArrayList;

/**
 * 相册文件夹实体
 */
public class Folder {
    private String name;
    private ArrayList<Image> images;

    public Folder(String name) {
        this.name = name;
    }

    public Folder(String name, ArrayList<Image> images) {
        this.name = name;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void addImage(Image image) {
        if (image == null || !StringUtils.isNotEmpty(image.getPath())) {
            return;
        }

        if (images == null) {
            images = new ArrayList<>();
        }
        // Duplicates are not checked, so adding the same Image twice stores it twice.
        images.add(image);
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    @Override
    public String toString() {
        return "Folder{" +
                "name='" + name + '\'' +
                ", images=" + images +
                '}';
    }
}
