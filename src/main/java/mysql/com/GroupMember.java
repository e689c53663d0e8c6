/*
 * Holds one row of the GROUP_MEMBER table for GroupMemberDao: seven text fields, a Long key and
 * two primitive fields, each with a plain getter and setter. Because type and ischoose are
 * primitives they can never be null. They start at 0 and false, and the DAO always writes them.
 */
package mysql.com;

public class GroupMember {

    private String group_id;
    private String user_id;
    private String remark_name;
    private String member_role;
    private String head_img;
    private String nick_name;
    private String hx_user;
    /**
     * Stays null until the row is stored; GroupMemberDao then sets it from the insert's row id.
     */
    private Long id;
    private int type;
    /**
     * Persisted as 1 or 0, and read back as true for any nonzero stored value.
     */
    private boolean ischoose;

    public GroupMember() {
    }

    /**
     * Parameter order matches GroupMemberDao's cursor offsets 0 to 9. The id sits at position 7,
     * between the text fields and the two primitives.
     */
    public GroupMember(String group_id, String user_id, String remark_name, String member_role, String head_img, String nick_name, String hx_user, Long id, int type, boolean ischoose) {
        this.group_id = group_id;
        this.user_id = user_id;
        this.remark_name = remark_name;
        this.member_role = member_role;
        this.head_img = head_img;
        this.nick_name = nick_name;
        this.hx_user = hx_user;
        this.id = id;
        this.type = type;
        this.ischoose = ischoose;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getMember_role() {
        return member_role;
    }

    public void setMember_role(String member_role) {
        this.member_role = member_role;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHx_user() {
        return hx_user;
    }

    public void setHx_user(String hx_user) {
        this.hx_user = hx_user;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }

    public boolean getIschoose() {
        return ischoose;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
