/*
 * Holds one functional group as plain text fields with a nullable local id. Everything the server
 * sends, including the time fields, member_num and the is_ fields, stays a String exactly as
 * received. Nothing here parses or checks it, so callers compare flags as strings and convert
 * numbers themselves. The full constructor and the setters only copy values. id is declared last,
 * so it is the final constructor parameter.
 */
package mysql.com;

/**
 * Entity mapped to table FUNCTIONAL_GROUP: a sales window (functional group) of an organisation,
 * saved locally from the server's group info. Field names follow the server's JSON keys.
 */
public class FunctionalGroup {
    /**
     * pyname and letter are kept as given; nothing in this class derives either of them from
     * group_name.
     */
    private String pyname;
    private String letter;
    private String group_id;
    private String group_name;
    private String org_id;
    /**
     * begin_time, end_time and service_time are stored as the server's text with no parsing, so
     * their format is whatever the server sent.
     */
    private String begin_time;
    private String end_time;
    private String group_head_img;
    private String service_time;
    /**
     * A count held as text; StringUtil.toInt reads it, giving 0 for null, blank or non-numeric
     * values.
     */
    private String member_num;
    private String owner_id;
    private String owner_name;
    /**
     * is_top, is_disturb and is_have_base_market are text too, so a check written as
     * "1".equals(...) is null-safe, while is_top.equals("1") would throw when the value is
     * missing.
     */
    private String is_top;
    private String is_disturb;
    /**
     * hx_group_id is kept apart from group_id; nothing in this class links the two.
     */
    private String hx_group_id;
    private String is_have_base_market;
    /**
     * A boxed Long, so it can be null before the object has a local key.
     */
    private Long id;

    /**
     * Leaves every field null, id included.
     */
    public FunctionalGroup() {
    }

    /**
     * Parameter order is the DAO's column order (readEntity passes the cursor columns in it):
     * the strings first, then id.
     */
    public FunctionalGroup(String pyname, String letter, String group_id, String group_name, String org_id, String begin_time, String end_time, String group_head_img, String service_time, String member_num, String owner_id, String owner_name, String is_top, String is_disturb, String hx_group_id, String is_have_base_market, Long id) {
        // Arguments are copied in parameter order with no checks; since all but id are Strings,
        // swapping two arguments compiles and silently stores values under the wrong fields.
        this.pyname = pyname;
        this.letter = letter;
        this.group_id = group_id;
        this.group_name = group_name;
        this.org_id = org_id;
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.group_head_img = group_head_img;
        this.service_time = service_time;
        this.member_num = member_num;
        this.owner_id = owner_id;
        this.owner_name = owner_name;
        this.is_top = is_top;
        this.is_disturb = is_disturb;
        this.hx_group_id = hx_group_id;
        this.is_have_base_market = is_have_base_market;
        this.id = id;
    }

    public String getPyname() {
        return pyname;
    }

    public void setPyname(String pyname) {
        this.pyname = pyname;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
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

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGroup_head_img() {
        return group_head_img;
    }

    public void setGroup_head_img(String group_head_img) {
        this.group_head_img = group_head_img;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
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

    public String getHx_group_id() {
        return hx_group_id;
    }

    public void setHx_group_id(String hx_group_id) {
        this.hx_group_id = hx_group_id;
    }

    public String getIs_have_base_market() {
        return is_have_base_market;
    }

    public void setIs_have_base_market(String is_have_base_market) {
        this.is_have_base_market = is_have_base_market;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
