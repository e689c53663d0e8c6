/*
 * Maps CommonProduct objects to rows of the COMMON_PRODUCT table for greenDAO. One column order,
 * with id at 0 and weight at 9, runs through four places: the Properties ordinals, the column list
 * in createTable, the parameter indexes in both bindValues methods and the cursor positions in the
 * readEntity methods. All four must change together. greenDAO calls bindValues when inserting or
 * updating, the read methods when loading query results, and updateKeyAfterInsert once an insert
 * returns its row id.
 */
package mysql.com;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table COMMON_PRODUCT.
 */
public class CommonProductDao extends AbstractDao<CommonProduct, Long> {

    /**
     * Used as the table name in the statements greenDAO builds; createTable and dropTable spell it
     * out again, so a rename must touch all three.
     */
    public static final String TABLENAME = "COMMON_PRODUCT";

    /**
     * Properties of entity CommonProduct. The ordinal is the column position, the statement
     * parameter index minus one and the cursor column after the offset.
     */
    public static class Properties {
        /**
         * Marked as the primary key and mapped to column _id, the only column not named after its
         * field in upper case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Group_id = new Property(1, String.class, "group_id", false, "GROUP_ID");
        public final static Property Product_id = new Property(2, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property Product_name = new Property(3, String.class, "product_name", false, "PRODUCT_NAME");
        public final static Property Product_type = new Property(4, String.class, "product_type", false, "PRODUCT_TYPE");
        public final static Property Product_class = new Property(5, String.class, "product_class", false, "PRODUCT_CLASS");
        public final static Property Spec_id = new Property(6, String.class, "spec_id", false, "SPEC_ID");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property Unit = new Property(8, String.class, "unit", false, "UNIT");
        /**
         * Queries name columns through these constants, e.g. Properties.Group_id.eq(...), so they
         * must match the table's column names exactly.
         */
        public final static Property Weight = new Property(9, String.class, "weight", false, "WEIGHT");
    }

    /**
     * Built by greenDAO from a DaoConfig; the second form also links the DAO to its session.
     */
    public CommonProductDao(DaoConfig config) {
        super(config);
    }

    public CommonProductDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, which does nothing on
        // a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite makes an alias of the row id, so a row inserted
        // without an id gets a new one. The other columns are TEXT with no NOT NULL, so null
        // fields are stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_PRODUCT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: group_id
                "\"PRODUCT_ID\" TEXT," + // 2: product_id
                "\"PRODUCT_NAME\" TEXT," + // 3: product_name
                "\"PRODUCT_TYPE\" TEXT," + // 4: product_type
                "\"PRODUCT_CLASS\" TEXT," + // 5: product_class
                "\"SPEC_ID\" TEXT," + // 6: spec_id
                "\"TYPE\" TEXT," + // 7: type
                "\"UNIT\" TEXT," + // 8: unit
                "\"WEIGHT\" TEXT);"); // 9: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonProduct entity) {
        // Null fields are left unbound, so clearing first keeps a reused statement from carrying
        // the previous entity's values.
        stmt.clearBindings();

        // Parameter n is the column of ordinal n - 1: id binds to 1 and weight to 10. A null id
        // leaves parameter 1 NULL, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }

        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(3, product_id);
        }

        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(4, product_name);
        }

        String product_type = entity.getProduct_type();
        if (product_type != null) {
            stmt.bindString(5, product_type);
        }

        String product_class = entity.getProduct_class();
        if (product_class != null) {
            stmt.bindString(6, product_class);
        }

        String spec_id = entity.getSpec_id();
        if (spec_id != null) {
            stmt.bindString(7, spec_id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(9, unit);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(10, weight);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonProduct entity) {
        // Cleared for the same reason as in the DatabaseStatement form; the two methods must bind
        // the same indexes in the same order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }

        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(3, product_id);
        }

        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(4, product_name);
        }

        String product_type = entity.getProduct_type();
        if (product_type != null) {
            stmt.bindString(5, product_type);
        }

        String product_class = entity.getProduct_class();
        if (product_class != null) {
            stmt.bindString(6, product_class);
        }

        String spec_id = entity.getSpec_id();
        if (spec_id != null) {
            stmt.bindString(7, spec_id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(9, unit);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(10, weight);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; every position below adds it,
        // and the key sits at the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommonProduct readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from one row. Each column is checked with isNull first, so a NULL
        // id stays null rather than reading as 0.
        return new CommonProduct(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // product_name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // product_type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // product_class
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // spec_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // unit
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // weight
        );
    }

    @Override
    public void readEntity(Cursor cursor, CommonProduct entity, int offset) {
        // Overwrites every field of an existing entity from the row at the same positions as the
        // constructor form, so a field that is NULL in the row also becomes null here.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProduct_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProduct_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProduct_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProduct_class(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSpec_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUnit(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWeight(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommonProduct entity, long rowId) {
        // Copies SQLite's new row id into the entity, so after insert the object carries its
        // assigned key; e.g. inserting with a null id into an empty table gives row id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommonProduct entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonProduct entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
