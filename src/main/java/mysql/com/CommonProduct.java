/*
 * Holds one row of the local COMMON_PRODUCT table. CommonProductDao fills it from a cursor through
 * the full constructor or the setters, and reads it back through the getters when binding
 * statements. Every value except id is kept as text, including the sale mode, unit and weight
 * codes, so comparisons are on strings such as "1" and "2".
 */
package mysql.com;

/**
 * Entity mapped to table COMMON_PRODUCT: a product with its sale mode and size that the user saved
 * as a "common" entry for quick picking when adding delivery goods. group_id "0" is shared by all
 * groups. type "1" = sold by the piece (weight = piece weight), "2" = by weight (unit "1" Kg, "2" jin).
 */
public class CommonProduct {
    /**
     * Null until the row is inserted; the DAO then writes the new row id back through setId, and a
     * null id is what marks the entity as not yet stored.
     */
    private Long id;
    private String group_id;
    private String product_id;
    private String product_name;
    private String product_type;
    private String product_class;
    private String spec_id;
    private String type;
    private String unit;
    private String weight;

    public CommonProduct() {
    }

    /**
     * Parameter order is the DAO's column order: id first, then the strings.
     */
    public CommonProduct(Long id, String group_id, String product_id, String product_name, String product_type, String product_class, String spec_id, String type, String unit, String weight) {
        // Assigns in parameter order; swapping two String arguments still compiles but puts the
        // values in the wrong columns.
        this.id = id;
        this.group_id = group_id;
        this.product_id = product_id;
        this.product_name = product_name;
        this.product_type = product_type;
        this.product_class = product_class;
        this.spec_id = spec_id;
        this.type = type;
        this.unit = unit;
        this.weight = weight;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_class() {
        return product_class;
    }

    public void setProduct_class(String product_class) {
        this.product_class = product_class;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
