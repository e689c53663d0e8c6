/*
 * Holds one selectable entry for a choose list: an img string, an id, a nicheng string, a letter
 * string, and the chosse and isgroupf flags, each read and written through plain accessors. Lists
 * of these are what FriendChooseCallback.showFriends delivers.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup.been;

public class FriendChooseToNext {

    private String img;
    private String id;
    private String nicheng;
    private String letter;
    private boolean chosse;
    private boolean isgroupf;


    public FriendChooseToNext() {
    }

    /**
     * Takes isgroupf before chosse, the reverse of the field order, so two adjacent boolean
     * arguments are easy to swap at call sites.
     */
    public FriendChooseToNext(String img, String id, String nicheng, String letter,boolean isgroupf, boolean chosse) {
        this.img = img;
        this.id = id;
        this.nicheng = nicheng;
        this.letter = letter;
        this.isgroupf = isgroupf;
        this.chosse = chosse;
    }

    /**
     * Leaves isgroupf at its default false.
     */
    public FriendChooseToNext(String img, String id, String nicheng, String letter, boolean chosse) {
        this.img = img;
        this.id = id;
        this.nicheng = nicheng;
        this.letter = letter;
        this.chosse = chosse;
    }

    public String getImg() {
        return img;
    }

    /**
     * Reads isgroupf; unlike isChosse, this getter reuses the field name unchanged.
     */
    public boolean isgroupf() {
        return isgroupf;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setIsgroupf(boolean isgroupf) {
        this.isgroupf = isgroupf;
    }

    public boolean isChosse() {
        return chosse;
    }

    public void setChosse(boolean chosse) {
        this.chosse = chosse;
    }
}
