/*
 * Maps ReportProduct objects to the SQLite table REPORT_PRODUCT through greenDAO's AbstractDao,
 * keyed by a Long in "_id". Its Properties ordinals run from 0 (Org_id) to 6 (Id), and one ordinal
 * fixes a column's place in the DDL, its bind slot (ordinal + 1) in both bindValues overloads, and
 * its cursor position (offset + ordinal) in readEntity and readKey. Writing goes entity to
 * bindValues to insert, and updateKeyAfterInsert then copies the row id back. Reading goes cursor
 * to a new or refreshed ReportProduct. The table must exist through createTable before use, and a
 * column change has to be made in every one of these methods.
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
 * DAO for table "REPORT_PRODUCT".
*/
public class ReportProductDao extends AbstractDao<ReportProduct, Long> {

    /**
     * The name also appears literally in the SQL strings of createTable and dropTable, which do
     * not refer to this constant.
     */
    public static final String TABLENAME = "REPORT_PRODUCT";

    /**
     * Properties of entity ReportProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Org_id is at ordinal 0, so it leads the column list, binds at slot 1 and is read at
         * offset + 0. Every later property shifts by one from there.
         */
        public final static Property Org_id = new Property(0, String.class, "org_id", false, "ORG_ID");
        public final static Property Shape_id = new Property(1, String.class, "shape_id", false, "SHAPE_ID");
        public final static Property Shape_name = new Property(2, String.class, "shape_name", false, "SHAPE_NAME");
        public final static Property Shape_type = new Property(3, String.class, "shape_type", false, "SHAPE_TYPE");
        public final static Property Shape_class = new Property(4, String.class, "shape_class", false, "SHAPE_CLASS");
        public final static Property Spec_id = new Property(5, String.class, "spec_id", false, "SPEC_ID");
        /**
         * This is the only property marked as primary key, stored in "_id". Ordinal 6 gives bind
         * slot 7 and cursor position offset + 6.
         */
        public final static Property Id = new Property(6, Long.class, "id", true, "_id");
    };


    public ReportProductDao(DaoConfig config) {
        super(config);
    }
    
    public ReportProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With true, the SQL becomes CREATE TABLE IF NOT EXISTS "REPORT_PRODUCT" (...), so
        // repeated calls do no harm. With false, a second call fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert that
        // leaves it NULL receives an automatic value.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_PRODUCT\" (" + //
                "\"ORG_ID\" TEXT," + // 0: org_id
                "\"SHAPE_ID\" TEXT," + // 1: shape_id
                "\"SHAPE_NAME\" TEXT," + // 2: shape_name
                "\"SHAPE_TYPE\" TEXT," + // 3: shape_type
                "\"SHAPE_CLASS\" TEXT," + // 4: shape_class
                "\"SPEC_ID\" TEXT," + // 5: spec_id
                "\"_id\" INTEGER PRIMARY KEY );"); // 6: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Passing false when the table is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_PRODUCT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportProduct entity) {
        // The statement can be reused across entities, and null fields are skipped instead of
        // bound. Clearing first makes sure a skipped slot is NULL and does not hold the previous
        // entity's value.
        stmt.clearBindings();
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            // Org_id binds at slot 1 because SQLite slots are 1-based. Each later field uses
            // ordinal + 1.
            stmt.bindString(1, org_id);
        }
 
        String shape_id = entity.getShape_id();
        if (shape_id != null) {
            stmt.bindString(2, shape_id);
        }
 
        String shape_name = entity.getShape_name();
        if (shape_name != null) {
            stmt.bindString(3, shape_name);
        }
 
        String shape_type = entity.getShape_type();
        if (shape_type != null) {
            stmt.bindString(4, shape_type);
        }
 
        String shape_class = entity.getShape_class();
        if (shape_class != null) {
            stmt.bindString(5, shape_class);
        }
 
        String spec_id = entity.getSpec_id();
        if (spec_id != null) {
            stmt.bindString(6, spec_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 7 NULL, so SQLite picks the rowid. A non-null id inserts or
            // replaces the row with that key.
            stmt.bindLong(7, id);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportProduct entity) {
        // Same slot layout as the SQLiteStatement overload, but written through greenDAO's
        // DatabaseStatement. Both overloads must change together.
        stmt.clearBindings();
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(1, org_id);
        }
 
        String shape_id = entity.getShape_id();
        if (shape_id != null) {
            stmt.bindString(2, shape_id);
        }
 
        String shape_name = entity.getShape_name();
        if (shape_name != null) {
            stmt.bindString(3, shape_name);
        }
 
        String shape_type = entity.getShape_type();
        if (shape_type != null) {
            stmt.bindString(4, shape_type);
        }
 
        String shape_class = entity.getShape_class();
        if (shape_class != null) {
            stmt.bindString(5, shape_class);
        }
 
        String spec_id = entity.getSpec_id();
        if (spec_id != null) {
            stmt.bindString(6, spec_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(7, id.longValue());
        }
    }

    @Override
    public Long getKey(ReportProduct entity) {
        // A null entity returns a null key instead of throwing. An entity that was never inserted
        // also returns null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportProduct entity) {
        // True only once the entity carries an id, either set by the caller or written by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to change instances, as it does when it stores the generated key
        // after an insert.
        return true;
    }
    
    @Override
    public ReportProduct readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor. Arguments go in Properties
        // order, matching the ReportProduct constructor. Without the isNull check, a NULL "_id"
        // would come back from getLong as 0 and look like a real key.
        ReportProduct entity = new ReportProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // org_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shape_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shape_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shape_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shape_class
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // spec_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReportProduct entity, int offset) {
        // Overwrites every field of an existing instance from the same positions used by the
        // constructor form. A NULL column sets the field to null.
        entity.setOrg_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShape_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShape_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShape_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShape_class(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSpec_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReportProduct entity, long rowId) {
        // Copies the row id into the entity so that later updates and deletes target that row, and
        // returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at offset + 6. A NULL stays null and is not turned into 0.
        return cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6);
    }    

}
