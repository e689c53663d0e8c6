/*
 * Holds seven nullable values, six Strings plus a Long id, with plain accessors and no logic.
 */
package mysql.com;

public class Product {
    private String shape_id;
    private String shape_name;
    private String shape_type;
    private String shape_class;
    private String custom_id;
    private String group_id;
    /**
     * A Long rather than a long, so id can be null until it is assigned.
     */
    private Long id;

    /**
     * Leaves all seven fields null.
     */
    public Product() {
    }

    /**
     * Assigns the fields in the order shape_id, shape_name, shape_type, shape_class, custom_id,
     * group_id, id. The first six parameters are all Strings, so swapped arguments still compile.
     */
    public Product(String shape_id, String shape_name, String shape_type, String shape_class, String custom_id, String group_id, Long id) {
        this.shape_id = shape_id;
        this.shape_name = shape_name;
        this.shape_type = shape_type;
        this.shape_class = shape_class;
        this.custom_id = custom_id;
        this.group_id = group_id;
        this.id = id;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public Long getId() {
        return id;
    }

    public String getShape_class() {
        return shape_class;
    }

    public String getShape_id() {
        return shape_id;
    }

    public String getShape_name() {
        return shape_name;
    }

    public String getShape_type() {
        return shape_type;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
