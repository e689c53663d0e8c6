/*
 * Holds one square entry as a Serializable bean: text and author fields, where it was posted, and
 * the nested comment and image lists. Comments and Imgs are static nested Serializable types, so a
 * whole entry with its lists can be put into an Intent or Bundle, provided the List
 * implementations are Serializable too. Four extra fields (currPosition, selectComment,
 * expandComment, tagFlag) carry per-item screen state alongside the data. Equality and hashing use
 * square_id alone, so list lookups such as indexOf or contains match entries by id rather than by
 * content.
 */
package com.nordelio.zhentian.activity.supplyplatform.been;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SquareInformation implements Serializable {
    private String city_id;
    private String city_name;
    private String class_id;
    /**
     * Null until setComments is called. The getter returns this same list object, so changes a
     * caller makes through it show up in this entry.
     */
    private List<Comments> comments;
    private String content;
    private String create_time;
    private String head_img;
    /**
     * Same rules as comments: null until set, and the getter hands out the stored list itself.
     */
    private List<Imgs> imgs;
    private String nick_name;
    private String province_id;
    private String province_name;
    private String square_id;
    private String square_user_id;
    /**
     * Starts at 0 and changes only through setCurrPosition. It is not part of equals or hashCode.
     */
    private int currPosition = 0;
    /**
     * A single selected Comments entry, null until setSelectComment is called. It is not part of
     * equals or hashCode.
     */
    private Comments selectComment;
    /**
     * Starts false. It is read with isExpandComment and written with setExpandComment.
     */
    private boolean expandComment = false;
    /**
     * Public and without accessors, so callers read and write it directly. Like the other state
     * fields, it does not affect equality.
     */
    public boolean tagFlag = false;

    @Override
    public boolean equals(Object o) {
        // Only square_id is compared. Two entries with the same id are equal even when their
        // content, comments or state differ, and two entries whose ids are both null are also
        // equal, because Objects.equals treats null and null as equal.
        if (this == o) return true;
        // The getClass check means an instance of a subclass is never equal to a plain
        // SquareInformation, even when the ids match.
        if (o == null || getClass() != o.getClass()) return false;
        SquareInformation squareInformation = (SquareInformation) o;
        return Objects.equals(square_id, squareInformation.square_id);
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public List<Comments> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public String getHead_img() {
        return head_img;
    }

    public List<Imgs> getImgs() {
        return imgs;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public Comments getSelectComment() {
        return selectComment;
    }

    public String getSquare_id() {
        return square_id;
    }

    public String getSquare_user_id() {
        return square_user_id;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so the two stay consistent. If
        // square_id changes while the entry sits in a HashSet or is a HashMap key, later lookups
        // will not find it.
        return Objects.hash(square_id);
    }

    public boolean isExpandComment() {
        return expandComment;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
    }

    public void setExpandComment(boolean expandComment) {
        this.expandComment = expandComment;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setImgs(List<Imgs> imgs) {
        this.imgs = imgs;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setSelectComment(Comments selectComment) {
        this.selectComment = selectComment;
    }

    public void setSquare_id(String square_id) {
        this.square_id = square_id;
    }

    public void setSquare_user_id(String square_user_id) {
        this.square_user_id = square_user_id;
    }

    /**
     * One comment on an entry. Its fields are package-private, so code in this package can also
     * read them directly. It does not override equals, so two Comments are equal only when they
     * are the same object.
     */
    public static class Comments implements Serializable {
        String content;
        String p_id;
        String reply_nick_name;
        String reply_user_id;
        String square_id;
        String square_reply_id;
        String to_user_id;
        String to_user_nick_name;

        public String getContent() {
            return content;
        }

        public String getP_id() {
            return p_id;
        }

        public String getReply_nick_name() {
            return reply_nick_name;
        }

        public String getReply_user_id() {
            return reply_user_id;
        }

        public String getSquare_id() {
            return square_id;
        }

        public String getSquare_reply_id() {
            return square_reply_id;
        }

        public String getTo_user_id() {
            return to_user_id;
        }

        public String getTo_user_nick_name() {
            return to_user_nick_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public void setReply_nick_name(String reply_nick_name) {
            this.reply_nick_name = reply_nick_name;
        }

        public void setReply_user_id(String reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        public void setSquare_id(String square_id) {
            this.square_id = square_id;
        }

        public void setSquare_reply_id(String square_reply_id) {
            this.square_reply_id = square_reply_id;
        }

        public void setTo_user_id(String to_user_id) {
            this.to_user_id = to_user_id;
        }

        public void setTo_user_nick_name(String to_user_nick_name) {
            this.to_user_nick_name = to_user_nick_name;
        }
    }

    /**
     * One image of an entry. Like Comments, it has package-private fields and uses identity
     * equality.
     */
    public static class Imgs implements Serializable {
        String img_url;
        String square_id;
        String square_img_id;

        public String getImg_url() {
            return img_url;
        }

        public String getSquare_id() {
            return square_id;
        }

        public String getSquare_img_id() {
            return square_img_id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setSquare_id(String square_id) {
            this.square_id = square_id;
        }

        public void setSquare_img_id(String square_img_id) {
            this.square_img_id = square_img_id;
        }
    }
}
