/*
 * Holds one row of the GROUP table that GroupDao reads and writes. It has ten text fields plus a
 * Long key, each with a plain getter and setter that does no checking. GroupDao builds instances
 * through the all-argument constructor when it loads a row, and it fills or updates existing ones
 * through the setters. The field set here and that DAO's column list must therefore change
 * together.
 */
package mysql.com;

public class Group {

    private String group_id;
    private String group_name;
    private String member_role;
    private String group_head_img;
    private String member_number;
    private String hx_group_id;
    private String user_id;
    private String is_top;
    private String is_disturb;
    private String remark_name;
    /**
     * Boxed so that null can mean "not stored yet". When it is null, GroupDao leaves the key
     * unbound on insert and then writes the database row id back through setId.
     */
    private Long id;

    /**
     * Lets callers fill the fields through setters; every field starts as null.
     */
    public Group() {
    }

    /**
     * Argument order follows GroupDao's cursor offsets 0 to 10, with the key last. Swapping two
     * String parameters still compiles but silently puts values into the wrong fields.
     */
    public Group(String group_id, String group_name, String member_role, String group_head_img, String member_number, String hx_group_id, String user_id, String is_top, String is_disturb, String remark_name, Long id) {
        this.group_id = group_id;
        this.group_name = group_name;
        this.member_role = member_role;
        this.group_head_img = group_head_img;
        this.member_number = member_number;
        this.hx_group_id = hx_group_id;
        this.user_id = user_id;
        this.is_top = is_top;
        this.is_disturb = is_disturb;
        this.remark_name = remark_name;
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getMember_role() {
        return member_role;
    }

    public void setMember_role(String member_role) {
        this.member_role = member_role;
    }

    public String getGroup_head_img() {
        return group_head_img;
    }

    public void setGroup_head_img(String group_head_img) {
        this.group_head_img = group_head_img;
    }

    public String getMember_number() {
        return member_number;
    }

    public void setMember_number(String member_number) {
        this.member_number = member_number;
    }

    public String getHx_group_id() {
        return hx_group_id;
    }

    public void setHx_group_id(String hx_group_id) {
        this.hx_group_id = hx_group_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getIs_disturb() {
        return is_disturb;
    }

    public void setIs_disturb(String is_disturb) {
        this.is_disturb = is_disturb;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
