/*
 * Holds one row of FUNCTIONAL_GROUP_MEMBER as plain fields with getters and setters.
 * FunctionalGroupMemberDao fills an instance through the full constructor or the setters, and
 * reads it back through the getters when binding. id stays null until the row is inserted and the
 * DAO writes the new row id back.
 */
package mysql.com;

/**
 * Entity mapped to table FUNCTIONAL_GROUP_MEMBER.
 */
public class FunctionalGroupMember {

    private String group_id;
    private String user_id;
    /** 备注名字 */
    private String remark_name;
    /** 销售角色 */
    private String sale_role;
    /** 头像 */
    private String head_img;
    /** 环信用户名 */
    private String hx_user;
    /** 创建时间 */
    private String create_time;
    private String group_name;
    /**
     * A Long, so that null can mean "not stored yet"; the DAO leaves a null id unbound so that
     * SQLite assigns one.
     */
    private Long id;
    /**
     * A primitive int that starts at 0, so it is never null. The DAO always binds it and stores it
     * in a NOT NULL column.
     */
    private int type = 0;

    public FunctionalGroupMember() {
    }

    /**
     * The parameter order follows the DAO's column order, with id before type. The DAO's
     * readEntity passes cursor values in exactly this order.
     */
    public FunctionalGroupMember(String group_id, String user_id, String remark_name, String sale_role, String head_img, String hx_user, String create_time, String group_name, Long id,int type) {
        this.group_id = group_id;
        this.user_id = user_id;
        this.remark_name = remark_name;
        this.sale_role = sale_role;
        this.head_img = head_img;
        this.hx_user = hx_user;
        this.create_time = create_time;
        this.group_name = group_name;
        this.id = id;
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getHx_user() {
        return hx_user;
    }

    public Long getId() {
        return id;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public String getSale_role() {
        return sale_role;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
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

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setSale_role(String sale_role) {
        this.sale_role = sale_role;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
