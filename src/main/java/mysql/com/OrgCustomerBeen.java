/*
 * Holds fourteen nullable values with plain getters and setters and no logic of its own;
 * OrgCustomerBeenDao moves it to and from the ORG_CUSTOMER_BEEN table. The all-arguments
 * constructor takes the fields in the table's column order, which is the order
 * OrgCustomerBeenDao's readEntity passes them in.
 */
package mysql.com;

public class OrgCustomerBeen {
    private String customer_id;
    private String org_id;
    private String pyname;
    private String letter;
    private String customer_user_id;
    private String customer_name;
    private String mobile_phone;
    private String company_name;
    private String company_address;
    private String address;
    private String type;
    private String class_id;
    private String head_img;
    /**
     * Row key. It stays null until the object is inserted, after which
     * OrgCustomerBeenDao.updateKeyAfterInsert fills it with the SQLite row id.
     */
    private Long id;

    /**
     * Leaves every field null so callers can fill the object through the setters.
     */
    public OrgCustomerBeen() {
    }

    /**
     * The argument order must match the column order read by OrgCustomerBeenDao.readEntity, which
     * passes values by position. Thirteen of the parameters are Strings, so swapping two of them
     * would compile but misplace data.
     */
    public OrgCustomerBeen(String customer_id, String org_id, String pyname, String letter, String customer_user_id, String customer_name, String mobile_phone, String company_name, String company_address, String address, String type, String class_id, String head_img, Long id) {
        this.customer_id = customer_id;
        this.org_id = org_id;
        this.pyname = pyname;
        this.letter = letter;
        this.customer_user_id = customer_user_id;
        this.customer_name = customer_name;
        this.mobile_phone = mobile_phone;
        this.company_name = company_name;
        this.company_address = company_address;
        this.address = address;
        this.type = type;
        this.class_id = class_id;
        this.head_img = head_img;
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_user_id() {
        return customer_user_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public Long getId() {
        return id;
    }

    public String getLetter() {
        return letter;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getPyname() {
        return pyname;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_user_id(String customer_user_id) {
        this.customer_user_id = customer_user_id;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    /**
     * Also called by OrgCustomerBeenDao after an insert and when an existing object is refreshed
     * from a cursor.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setPyname(String pyname) {
        this.pyname = pyname;
    }

    public void setType(String type) {
        this.type = type;
    }
}
