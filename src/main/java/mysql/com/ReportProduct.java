/*
 * Holds one row of REPORT_PRODUCT: six String fields and a nullable Long id. ReportProductDao
 * builds instances with the all-argument constructor and refreshes them through the setters, with
 * no validation or conversion along the way.
 */
package mysql.com;

/**
 *
 * 意思：报表产品数据
 */
public class ReportProduct {
    private String org_id;
    private String shape_id;//产品组ID号
    private String shape_name;//产品组名称
    private String shape_type;
    private String shape_class;
    private String spec_id;//规格ID号（描述用ID号）
    /**
     * Null until the row is stored. ReportProductDao.updateKeyAfterInsert fills it with the row id
     * SQLite assigns.
     */
    private Long id;//代表主键
    public ReportProduct() {
    }
    /**
     * The parameter order must match the REPORT_PRODUCT column order, because
     * ReportProductDao.readEntity passes cursor values to this constructor by position. Swapping
     * two String parameters would still compile but would fill the wrong fields.
     */
    public ReportProduct(String org_id, String shape_id, String shape_name,
            String shape_type, String shape_class, String spec_id, Long id) {
        this.org_id = org_id;
        this.shape_id = shape_id;
        this.shape_name = shape_name;
        this.shape_type = shape_type;
        this.shape_class = shape_class;
        this.spec_id = spec_id;
        this.id = id;
    }
    public Long getId() {
        return this.id;
    }
    public String getOrg_id() {
        return this.org_id;
    }
    public String getShape_class() {
        return this.shape_class;
    }
    public String getShape_id() {
        return this.shape_id;
    }
    public String getShape_name() {
        return this.shape_name;
    }
    public String getShape_type() {
        return this.shape_type;
    }
    public String getSpec_id() {
        return this.spec_id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }
    public void setShape_class(String shape_class) {
        this.shape_class = shape_class;
    }
    public void setShape_id(String shape_id) {
        this.shape_id = shape_id;
    }
    public void setShape_name(String shape_name) {
        this.shape_name = shape_name;
    }
    public void setShape_type(String shape_type) {
        this.shape_type = shape_type;
    }
    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

}
