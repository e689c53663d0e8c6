/*
 * Carries one friend and conversation record as ten String fields plus a nullable Long id, with a
 * no-argument constructor, an all-argument constructor and one getter and setter for each field.
 * No accessor validates, trims or converts anything, so every field can be null or hold any
 * string, including the three flag fields, whose stored form is not checked here. Callers decide
 * what those values mean and must agree with each other on it.
 */
package mysql.com;

/**
 *
 * 意思：好友，会话数据
 */
public class UserFriendBeen {
    private String pyname;//拼音
    private String letter;//首字母
    private String friend_id;//好友用户ID号
    /**
     * Held as a String, not a boolean. Any text is accepted, so the values that count as set
     * depend entirely on the code that reads this field. The same holds for is_top and is_disturb.
     */
    private String is_delete;//是否删除好友
    private String is_top;//是否置顶
    private String is_disturb;//是否消息免打扰
    private String remark;//好友备注
    private String head_img;//[好友]用户头像
    private String mobile_phone;//[好友]用户手机号
    private String hx_user;//[好友]环信用户名
    /**
     * Null until a key is assigned. Getter and setter pass the Long through unchanged.
     */
    private Long id;//代表主键
    public UserFriendBeen() {
    }
    /**
     * The eleven parameters are positional, and all but the last are Strings. Passing them in
     * another order still compiles but puts values in the wrong fields, so callers must follow
     * exactly this order.
     */
    public UserFriendBeen(String pyname, String letter, String friend_id,
            String is_delete, String is_top, String is_disturb, String remark,
            String head_img, String mobile_phone, String hx_user, Long id) {
        this.pyname = pyname;
        this.letter = letter;
        this.friend_id = friend_id;
        this.is_delete = is_delete;
        this.is_top = is_top;
        this.is_disturb = is_disturb;
        this.remark = remark;
        this.head_img = head_img;
        this.mobile_phone = mobile_phone;
        this.hx_user = hx_user;
        this.id = id;
    }
    public String getFriend_id() {
        return this.friend_id;
    }
    public String getHead_img() {
        return this.head_img;
    }
    public String getHx_user() {
        return this.hx_user;
    }
    public Long getId() {
        return this.id;
    }
    public String getIs_delete() {
        return this.is_delete;
    }
    public String getIs_disturb() {
        return this.is_disturb;
    }
    public String getIs_top() {
        return this.is_top;
    }
    public String getLetter() {
        return this.letter;
    }
    public String getMobile_phone() {
        return this.mobile_phone;
    }
    public String getPyname() {
        return this.pyname;
    }
    public String getRemark() {
        return this.remark;
    }
    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }
    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
    public void setHx_user(String hx_user) {
        this.hx_user = hx_user;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }
    public void setIs_disturb(String is_disturb) {
        this.is_disturb = is_disturb;
    }
    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }
    public void setLetter(String letter) {
        this.letter = letter;
    }
    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }
    public void setPyname(String pyname) {
        this.pyname = pyname;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

}
