/*
 * Maps Nearlist objects to rows of the NEARLIST SQLite table for greenDAO's AbstractDao, which
 * calls these hooks during inserts, updates, loads and deletes. createTable and dropTable manage
 * the schema. The two bindValues methods copy an entity's eleven fields into statement parameters
 * for writes, and the readEntity methods and readKey pull them back from a cursor. Four places
 * share one column order and must agree: the Properties ordinals, the CREATE TABLE column list,
 * the 1-based bind indexes and the cursor offsets. The _id column is the key, and after an insert
 * updateKeyAfterInsert stores the new row id on the entity.
 */
package mysql.com;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * The key type Long matches the id property and the _id column.
 */
public class NearlistDao extends AbstractDao<Nearlist, Long> {

    /**
     * Table name that createTable and dropTable also spell out literally in their SQL, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "NEARLIST";

    /**
     * Properties of entity Nearlist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * Ordinal N is read from cursor column offset+N and bound at parameter N+1; for example,
         * Remark is ordinal 1, bound at 2 and read at offset+1.
         */
        public final static Property Friend_id = new Property(0, String.class, "friend_id", false, "FRIEND_ID");
        public final static Property Remark = new Property(1, String.class, "remark", false, "REMARK");
        public final static Property Head_img = new Property(2, String.class, "head_img", false, "HEAD_IMG");
        public final static Property Hx_user = new Property(3, String.class, "hx_user", false, "HX_USER");
        public final static Property Context = new Property(4, String.class, "context", false, "CONTEXT");
        public final static Property Is_top = new Property(5, String.class, "is_top", false, "IS_TOP");
        public final static Property Is_disturp = new Property(6, String.class, "is_disturp", false, "IS_DISTURP");
        public final static Property Weidu = new Property(7, Integer.class, "weidu", false, "WEIDU");
        /**
         * Time is a Date in Java but an INTEGER column. bindValues stores Date.getTime()
         * milliseconds and readEntity rebuilds it with new Date(long), so a Date of 1500 ms is
         * stored as 1500 and read back as the same instant.
         */
        public final static Property Time = new Property(8, Date.class, "time", false, "TIME");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
        /**
         * Id is the only property flagged as primary key, and it maps to the column _id rather
         * than ID.
         */
        public final static Property Id = new Property(10, Long.class, "id", true, "_id");
    }


    public NearlistDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao; the single-argument form passes none.
     */
    public NearlistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable with no default. Declaring _id as INTEGER PRIMARY
        // KEY makes it SQLite's rowid alias, so inserting NULL there lets SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"NEARLIST\" (" +
                "\"FRIEND_ID\" TEXT," + // 0: friend_id
                "\"REMARK\" TEXT," + // 1: remark
                "\"HEAD_IMG\" TEXT," + // 2: head_img
                "\"HX_USER\" TEXT," + // 3: hx_user
                "\"CONTEXT\" TEXT," + // 4: context
                "\"IS_TOP\" TEXT," + // 5: is_top
                "\"IS_DISTURP\" TEXT," + // 6: is_disturp
                "\"WEIDU\" INTEGER," + // 7: weidu
                "\"TIME\" INTEGER," + // 8: time
                "\"TYPE\" TEXT," + // 9: type
                "\"_id\" INTEGER PRIMARY KEY );"); // 10: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEARLIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Nearlist entity) {
        // A statement can be reused across entities and keeps its bindings, so clearing first
        // leaves every parameter NULL; without it, a null field would be written with the previous
        // entity's value.
        stmt.clearBindings();
 
        // Each field is bound only when non-null and otherwise relies on the cleared NULL; the
        // parameter index is the property ordinal plus one.
        String friend_id = entity.getFriend_id();
        if (friend_id != null) {
            stmt.bindString(1, friend_id);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(3, head_img);
        }
 
        String hx_user = entity.getHx_user();
        if (hx_user != null) {
            stmt.bindString(4, hx_user);
        }
 
        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(5, context);
        }
 
        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(6, is_top);
        }
 
        String is_disturp = entity.getIs_disturp();
        if (is_disturp != null) {
            stmt.bindString(7, is_disturp);
        }
 
        // weidu is an Integer widened to long for bindLong; readEntity reads it back with getInt.
        Integer weidu = entity.getWeidu();
        if (weidu != null) {
            stmt.bindLong(8, weidu);
        }
 
        Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time.getTime());
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
 
        // A null id leaves parameter 11 NULL, so on insert SQLite assigns the next rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(11, id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Nearlist entity) {
        // Same bindings as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
        // interface; the two must be changed together.
        stmt.clearBindings();
 
        String friend_id = entity.getFriend_id();
        if (friend_id != null) {
            stmt.bindString(1, friend_id);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(3, head_img);
        }
 
        String hx_user = entity.getHx_user();
        if (hx_user != null) {
            stmt.bindString(4, hx_user);
        }
 
        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(5, context);
        }
 
        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(6, is_top);
        }
 
        String is_disturp = entity.getIs_disturp();
        if (is_disturp != null) {
            stmt.bindString(7, is_disturp);
        }
 
        Integer weidu = entity.getWeidu();
        if (weidu != null) {
            stmt.bindLong(8, weidu);
        }
 
        Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time.getTime());
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(11, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Nearlist entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Nearlist entity) {
        // Dereferences entity, so the argument must not be null. Returns true only once an id is
        // set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that instances may be changed after construction, as
        // the setter-based readEntity and updateKeyAfterInsert do.
        return true;
    }

    /** @inheritdoc */
    @Override
    public Nearlist readEntity(Cursor cursor, int offset) {
        // Builds a new entity by reading column offset+N for ordinal N, so this entity's eleven
        // columns must sit together from offset in Properties order. Each isNull check turns SQL
        // NULL into a Java null, since getInt and getLong return primitives and could not yield
        // null.
        Nearlist entity = new Nearlist(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // friend_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remark
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // head_img
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hx_user
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // context
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // is_top
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_disturp
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // weidu
            cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)), // time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Nearlist entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor-based
        // readEntity. It overwrites every field, setting a field to null when its column is NULL.
        entity.setFriend_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRemark(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHead_img(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHx_user(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContext(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_top(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_disturp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWeidu(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Nearlist entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Writing it into the entity makes
        // hasKey true and gives later updates and deletes the row's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset+10, where _id sits, and returns null when that column is
        // NULL.
        return cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
    }
    
}
