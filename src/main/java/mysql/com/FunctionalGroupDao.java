/*
 * Maps FunctionalGroup objects to rows of the FUNCTIONAL_GROUP SQLite table through greenDAO's
 * AbstractDao, with a Long key stored in the _id column. The Properties ordinals, the column order
 * in createTable, the 1-based parameter indexes in both bindValues overloads and the cursor
 * offsets in readEntity and readKey all follow one sequence: sixteen TEXT columns, then _id at
 * ordinal 16. Writes go from the entity through bindValues into a statement, and reads go from a
 * cursor row through readEntity. After an insert, the base class passes the new row id to
 * updateKeyAfterInsert, which stores it on the entity. Adding, removing or reordering a column
 * means editing every one of these places together, or values land in the wrong columns.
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
 * DAO for table FUNCTIONAL_GROUP.
*/
public class FunctionalGroupDao extends AbstractDao<FunctionalGroup, Long> {

    /**
     * The same name is written out literally in createTable and dropTable rather than taken from
     * this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "FUNCTIONAL_GROUP";

    /**
     * Properties of entity FunctionalGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives its ordinal (its position in a full row), its Java type, its field
         * name, whether it is the primary key, and its SQL column name. The ordinal must match the
         * column's position in createTable and the offset used in readEntity.
         */
        public final static Property Pyname = new Property(0, String.class, "pyname", false, "PYNAME");
        public final static Property Letter = new Property(1, String.class, "letter", false, "LETTER");
        public final static Property Group_id = new Property(2, String.class, "group_id", false, "GROUP_ID");
        public final static Property Group_name = new Property(3, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Org_id = new Property(4, String.class, "org_id", false, "ORG_ID");
        public final static Property Begin_time = new Property(5, String.class, "begin_time", false, "BEGIN_TIME");
        public final static Property End_time = new Property(6, String.class, "end_time", false, "END_TIME");
        public final static Property Group_head_img = new Property(7, String.class, "group_head_img", false, "GROUP_HEAD_IMG");
        public final static Property Service_time = new Property(8, String.class, "service_time", false, "SERVICE_TIME");
        public final static Property Member_num = new Property(9, String.class, "member_num", false, "MEMBER_NUM");
        public final static Property Owner_id = new Property(10, String.class, "owner_id", false, "OWNER_ID");
        public final static Property Owner_name = new Property(11, String.class, "owner_name", false, "OWNER_NAME");
        public final static Property Is_top = new Property(12, String.class, "is_top", false, "IS_TOP");
        public final static Property Is_disturb = new Property(13, String.class, "is_disturb", false, "IS_DISTURB");
        public final static Property Hx_group_id = new Property(14, String.class, "hx_group_id", false, "HX_GROUP_ID");
        public final static Property Is_have_base_market = new Property(15, String.class, "is_have_base_market", false, "IS_HAVE_BASE_MARKET");
        /**
         * This is the only property flagged as primary key. It sits last, at ordinal 16, and maps
         * to SQLite's _id column rather than to an ID column.
         */
        public final static Property Id = new Property(16, Long.class, "id", true, "_id");
    }


    /**
     * Builds the DAO from its table configuration alone; the two-argument form below also ties it
     * to a DaoSession.
     */
    public FunctionalGroupDao(DaoConfig config) {
        super(config);
    }
    
    public FunctionalGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against a database that already has the table does nothing instead of raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every data column is TEXT without NOT NULL, so any of them may hold NULL. _id is
        // declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid: inserting
        // NULL there lets SQLite choose the next id itself.
        db.execSQL("CREATE TABLE " + constraint + "\"FUNCTIONAL_GROUP\" (" +
                "\"PYNAME\" TEXT," + // 0: pyname
                "\"LETTER\" TEXT," + // 1: letter
                "\"GROUP_ID\" TEXT," + // 2: group_id
                "\"GROUP_NAME\" TEXT," + // 3: group_name
                "\"ORG_ID\" TEXT," + // 4: org_id
                "\"BEGIN_TIME\" TEXT," + // 5: begin_time
                "\"END_TIME\" TEXT," + // 6: end_time
                "\"GROUP_HEAD_IMG\" TEXT," + // 7: group_head_img
                "\"SERVICE_TIME\" TEXT," + // 8: service_time
                "\"MEMBER_NUM\" TEXT," + // 9: member_num
                "\"OWNER_ID\" TEXT," + // 10: owner_id
                "\"OWNER_NAME\" TEXT," + // 11: owner_name
                "\"IS_TOP\" TEXT," + // 12: is_top
                "\"IS_DISTURB\" TEXT," + // 13: is_disturb
                "\"HX_GROUP_ID\" TEXT," + // 14: hx_group_id
                "\"IS_HAVE_BASE_MARKET\" TEXT," + // 15: is_have_base_market
                "\"_id\" INTEGER PRIMARY KEY );"); // 16: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // When ifExists is false and the table is missing, execSQL raises an error; when it is
        // true, the drop is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUNCTIONAL_GROUP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FunctionalGroup entity) {
        // Clearing first resets every parameter to NULL, so any column whose field is null below
        // is stored as NULL. Without it, a statement that is reused would keep the previous
        // entity's value in every slot skipped here.
        stmt.clearBindings();
 
        // Statement parameters are 1-based while property ordinals are 0-based, so each field
        // binds at ordinal + 1. For example, pyname (ordinal 0) goes to parameter 1 and
        // is_have_base_market (ordinal 15) goes to parameter 16.
        String pyname = entity.getPyname();
        if (pyname != null) {
            stmt.bindString(1, pyname);
        }
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(2, letter);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(3, group_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(4, group_name);
        }
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(5, org_id);
        }
 
        String begin_time = entity.getBegin_time();
        if (begin_time != null) {
            stmt.bindString(6, begin_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(7, end_time);
        }
 
        String group_head_img = entity.getGroup_head_img();
        if (group_head_img != null) {
            stmt.bindString(8, group_head_img);
        }
 
        String service_time = entity.getService_time();
        if (service_time != null) {
            stmt.bindString(9, service_time);
        }
 
        String member_num = entity.getMember_num();
        if (member_num != null) {
            stmt.bindString(10, member_num);
        }
 
        String owner_id = entity.getOwner_id();
        if (owner_id != null) {
            stmt.bindString(11, owner_id);
        }
 
        String owner_name = entity.getOwner_name();
        if (owner_name != null) {
            stmt.bindString(12, owner_name);
        }
 
        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(13, is_top);
        }
 
        String is_disturb = entity.getIs_disturb();
        if (is_disturb != null) {
            stmt.bindString(14, is_disturb);
        }
 
        String hx_group_id = entity.getHx_group_id();
        if (hx_group_id != null) {
            stmt.bindString(15, hx_group_id);
        }
 
        String is_have_base_market = entity.getIs_have_base_market();
        if (is_have_base_market != null) {
            stmt.bindString(16, is_have_base_market);
        }
 
        // A null id leaves parameter 17 as NULL, so on insert SQLite assigns a fresh rowid. A
        // non-null id is written as given, and the row takes that key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(17, id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FunctionalGroup entity) {
        // Binds the same values at the same indexes as the SQLiteStatement overload, but through
        // greenDAO's DatabaseStatement wrapper. The two must stay in step, or rows written through
        // the two paths would differ.
        stmt.clearBindings();
 
        String pyname = entity.getPyname();
        if (pyname != null) {
            stmt.bindString(1, pyname);
        }
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(2, letter);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(3, group_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(4, group_name);
        }
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(5, org_id);
        }
 
        String begin_time = entity.getBegin_time();
        if (begin_time != null) {
            stmt.bindString(6, begin_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(7, end_time);
        }
 
        String group_head_img = entity.getGroup_head_img();
        if (group_head_img != null) {
            stmt.bindString(8, group_head_img);
        }
 
        String service_time = entity.getService_time();
        if (service_time != null) {
            stmt.bindString(9, service_time);
        }
 
        String member_num = entity.getMember_num();
        if (member_num != null) {
            stmt.bindString(10, member_num);
        }
 
        String owner_id = entity.getOwner_id();
        if (owner_id != null) {
            stmt.bindString(11, owner_id);
        }
 
        String owner_name = entity.getOwner_name();
        if (owner_name != null) {
            stmt.bindString(12, owner_name);
        }
 
        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(13, is_top);
        }
 
        String is_disturb = entity.getIs_disturb();
        if (is_disturb != null) {
            stmt.bindString(14, is_disturb);
        }
 
        String hx_group_id = entity.getHx_group_id();
        if (hx_group_id != null) {
            stmt.bindString(15, hx_group_id);
        }
 
        String is_have_base_market = entity.getIs_have_base_market();
        if (is_have_base_market != null) {
            stmt.bindString(16, is_have_base_market);
        }
 
        // As in the other overload, a null id is left unbound so SQLite picks the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(17, id);
        }
    }

    /**
     * Returns null both for a null entity and for an entity that has not yet been given an id.
     */
    @Override
    public Long getKey(FunctionalGroup entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls entity.getId() directly, so entity must not be null. It is true
     * only once an id is set, for example after updateKeyAfterInsert has run.
     */
    @Override
    public boolean hasKey(FunctionalGroup entity) {
        return entity.getId() != null;
    }

    /**
     * Reports to the base class that entities of this type may be changed in place. This matches
     * the setters used by the three-argument readEntity and by updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public FunctionalGroup readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor's current row, reading column offset + ordinal for
        // each property. With offset 0, pyname comes from column 0 and id from column 16; with
        // offset 5 (five other columns first), id comes from column 21. A NULL column becomes a
        // null field, and the arguments are passed in ordinal order, which the entity
        // constructor's parameters must follow.
        FunctionalGroup entity = new FunctionalGroup(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pyname
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // letter
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // org_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // begin_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // end_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // group_head_img
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // service_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // member_num
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // owner_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // owner_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // is_top
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // is_disturb
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hx_group_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // is_have_base_market
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FunctionalGroup entity, int offset) {
        // Overwrites every field of an existing entity from the row, so nothing it held before
        // survives. A NULL column sets the matching field to null, and the offsets are the same as
        // in the two-argument readEntity.
        entity.setPyname(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLetter(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrg_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBegin_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEnd_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroup_head_img(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setService_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMember_num(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOwner_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOwner_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_top(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_disturb(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHx_group_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_have_base_market(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FunctionalGroup entity, long rowId) {
        // rowId is the id SQLite reports for the inserted row. Because _id is the rowid alias, it
        // equals the stored key, and writing it back makes getKey and hasKey treat the entity as
        // persisted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 16 (column 16 when offset is 0). It returns null
        // when that column is NULL.
        return cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16);
    }    

}
