/*
 * Holds one selectable friend row: everything except the ticked flag is fixed at construction, and
 * setChosse is the only mutator, so a picker toggles rows in place instead of rebuilding them.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup.been;

/**
 * One row in the group friend picker: avatar, friend id, display name, index letter, whether the
 * friend is already in the group (isgroupf: the row's checkbox is hidden) and whether it is ticked.
 */
public class FriendChooseGroud {

    private String img;
    private String id;
    private String nicheng;
    private String letter;
    private boolean isgroupf;
    private boolean chosse;

    /**
     * The booleans come isgroupf first, then chosse, as in gngroup's FriendChooseToNext.
     */
    public FriendChooseGroud(String img, String id, String nicheng, String letter, boolean isgroupf, boolean chosse) {
        this.img = img;
        this.id = id;
        this.nicheng = nicheng;
        this.letter = letter;
        this.isgroupf = isgroupf;
        this.chosse = chosse;
    }

    public String getImg() {
        return img;
    }

    public String getId() {
        return id;
    }

    public String getNicheng() {
        return nicheng;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isgroupf() {
        return isgroupf;
    }

    public boolean isChosse() {
        return chosse;
    }

    /**
     * Changes only the ticked state and does not consult isgroupf, so a picker that must skip
     * existing members checks isgroupf() before calling this.
     */
    public void setChosse(boolean chosse) {
        this.chosse = chosse;
    }
}
