/*
 * Maps Product objects to the SQLite table PRODUCT through greenDAO's AbstractDao, with a Long key
 * held in the "_id" column. Each entry in Properties has an ordinal, and that one number sets
 * three things: the column's place in the CREATE TABLE statement, its 1-based bind slot in
 * bindValues (ordinal + 1), and its cursor position in readEntity and readKey (offset + ordinal).
 * On insert, bindValues fills the statement from the entity, and updateKeyAfterInsert then writes
 * the new row id back into it. createTable has to run before the DAO reads or writes anything, so
 * adding, removing or reordering a column means changing all of these places together.
 */
package mysql.com;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.DaoSession;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "PRODUCT".
*/
public class ProductDao extends AbstractDao<Product, Long> {

    /**
     * The same table name is written out literally inside the SQL of createTable and dropTable,
     * which do not use this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "PRODUCT";

    /**
     * Properties of entity Product.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. Shape_id has ordinal 0, so it is the first column in
         * the DDL, is bound at slot 1 and is read at cursor position offset + 0.
         */
        public final static Property Shape_id = new Property(0, String.class, "shape_id", false, "SHAPE_ID");
        public final static Property Shape_name = new Property(1, String.class, "shape_name", false, "SHAPE_NAME");
        public final static Property Shape_type = new Property(2, String.class, "shape_type", false, "SHAPE_TYPE");
        public final static Property Shape_class = new Property(3, String.class, "shape_class", false, "SHAPE_CLASS");
        public final static Property Custom_id = new Property(4, String.class, "custom_id", false, "CUSTOM_ID");
        public final static Property Group_id = new Property(5, String.class, "group_id", false, "GROUP_ID");
        /**
         * Id is the only property whose primary-key flag is true, and its column is "_id", not a
         * name taken from the field. With ordinal 6 it is the last column, bound at slot 7 and
         * read at offset + 6.
         */
        public final static Property Id = new Property(6, Long.class, "id", true, "_id");
    };


    public ProductDao(DaoConfig config) {
        super(config);
    }
    
    public ProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The constraint text ends in a space, so passing true gives CREATE TABLE IF NOT EXISTS
        // "PRODUCT" (...), and passing false makes a second call fail because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which makes SQLite use it as the rowid alias. A
        // row inserted with a NULL id gets a number chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT\" (" + //
                "\"SHAPE_ID\" TEXT," + // 0: shape_id
                "\"SHAPE_NAME\" TEXT," + // 1: shape_name
                "\"SHAPE_TYPE\" TEXT," + // 2: shape_type
                "\"SHAPE_CLASS\" TEXT," + // 3: shape_class
                "\"CUSTOM_ID\" TEXT," + // 4: custom_id
                "\"GROUP_ID\" TEXT," + // 5: group_id
                "\"_id\" INTEGER PRIMARY KEY );"); // 6: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // If ifExists is false and the table is missing, execSQL throws an SQL error and does not
        // do nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Product entity) {
        // A statement can be reused for many entities, and null fields below are skipped, not
        // bound. Without this reset, a slot skipped for one entity would keep the previous
        // entity's value. After the reset, every skipped slot is bound as NULL.
        stmt.clearBindings();
 
        String shape_id = entity.getShape_id();
        if (shape_id != null) {
            // SQLite bind slots start at 1, so ordinal 0 uses slot 1 and every later field uses
            // its ordinal plus one.
            stmt.bindString(1, shape_id);
        }
 
        String shape_name = entity.getShape_name();
        if (shape_name != null) {
            stmt.bindString(2, shape_name);
        }
 
        String shape_type = entity.getShape_type();
        if (shape_type != null) {
            stmt.bindString(3, shape_type);
        }
 
        String shape_class = entity.getShape_class();
        if (shape_class != null) {
            stmt.bindString(4, shape_class);
        }
 
        String custom_id = entity.getCustom_id();
        if (custom_id != null) {
            stmt.bindString(5, custom_id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(6, group_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // When the id is null, slot 7 stays NULL and SQLite assigns the rowid, which
            // updateKeyAfterInsert then copies into the entity.
            stmt.bindLong(7, id);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Product entity) {
        // Binds the same slots as the SQLiteStatement overload, but through greenDAO's
        // DatabaseStatement abstraction. The two overloads must keep the same slot numbers.
        stmt.clearBindings();
 
        String shape_id = entity.getShape_id();
        if (shape_id != null) {
            stmt.bindString(1, shape_id);
        }
 
        String shape_name = entity.getShape_name();
        if (shape_name != null) {
            stmt.bindString(2, shape_name);
        }
 
        String shape_type = entity.getShape_type();
        if (shape_type != null) {
            stmt.bindString(3, shape_type);
        }
 
        String shape_class = entity.getShape_class();
        if (shape_class != null) {
            stmt.bindString(4, shape_class);
        }
 
        String custom_id = entity.getCustom_id();
        if (custom_id != null) {
            stmt.bindString(5, custom_id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(6, group_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(7, id.longValue());
        }
    }

    @Override
    public Long getKey(Product entity) {
        // A null entity gives a null key instead of an exception. Otherwise the key is whatever id
        // the entity holds, which is null before its first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Product entity) {
        // An entity counts as having a key only when its id is non-null, so an object built
        // without an id reports false until it is inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that it may change entity instances, for example by
        // writing the generated key into them after an insert.
        return true;
    }
    
    @Override
    public Product readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column. The constructor arguments
        // follow the Properties ordinals. The isNull check matters most for id: Cursor.getLong on
        // a NULL column returns 0, so without the check a missing id would read as 0L and not as
        // null.
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // shape_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shape_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shape_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shape_class
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // custom_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // group_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        // Refills an existing instance from the same cursor positions as the constructor form, and
        // overwrites every field, including those that become null.
        entity.setShape_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShape_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShape_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShape_class(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustom_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroup_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Product entity, long rowId) {
        // Stores the row id from the insert in the entity so that later update or delete calls
        // find the row. The same value is returned to the base class as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 6, without building an entity. The null check
        // keeps a NULL "_id" from turning into 0.
        return cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6);
    }    

}
