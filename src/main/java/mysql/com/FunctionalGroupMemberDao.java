/*
 * Maps FunctionalGroupMember objects to rows of the FUNCTIONAL_GROUP_MEMBER SQLite table through
 * greenDAO's AbstractDao, with a Long key in the _id column. Properties, createTable, both
 * bindValues overloads, readEntity and readKey share one column sequence: eight TEXT columns, then
 * _id at ordinal 8, then TYPE at ordinal 9. Unlike FunctionalGroupDao, the key is therefore not
 * the last column. Nullable fields are skipped when null, while type is always bound and is read
 * without a NULL check. Any column change must be made in all of these places together.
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
 * DAO for table FUNCTIONAL_GROUP_MEMBER.
*/
public class FunctionalGroupMemberDao extends AbstractDao<FunctionalGroupMember, Long> {

    /**
     * The literal table name in createTable and dropTable must be kept equal to this constant by
     * hand.
     */
    public static final String TABLENAME = "FUNCTIONAL_GROUP_MEMBER";

    /**
     * Properties of entity FunctionalGroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals give each column's position in a full row; readEntity reads column offset +
         * ordinal, and bindValues uses ordinal + 1 as the parameter index.
         */
        public final static Property Group_id = new Property(0, String.class, "group_id", false, "GROUP_ID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Remark_name = new Property(2, String.class, "remark_name", false, "REMARK_NAME");
        public final static Property Sale_role = new Property(3, String.class, "sale_role", false, "SALE_ROLE");
        public final static Property Head_img = new Property(4, String.class, "head_img", false, "HEAD_IMG");
        public final static Property Hx_user = new Property(5, String.class, "hx_user", false, "HX_USER");
        public final static Property Create_time = new Property(6, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Group_name = new Property(7, String.class, "group_name", false, "GROUP_NAME");
        /**
         * The key sits at ordinal 8, in the middle of the row, so both readEntity and readKey look
         * for it at offset + 8.
         */
        public final static Property Id = new Property(8, Long.class, "id", true, "_id");
        /**
         * Declared with int.class because the field is a primitive; createTable gives it a NOT
         * NULL INTEGER column to match.
         */
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
    }


    public FunctionalGroupMemberDao(DaoConfig config) {
        super(config);
    }
    
    public FunctionalGroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this against an existing table does nothing instead of
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is the only NOT NULL column, so an insert without a value for it is rejected by
        // SQLite. _id is INTEGER PRIMARY KEY, the rowid alias, so a NULL there lets SQLite assign
        // the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"FUNCTIONAL_GROUP_MEMBER\" (" +
                "\"GROUP_ID\" TEXT," + // 0: group_id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"REMARK_NAME\" TEXT," + // 2: remark_name
                "\"SALE_ROLE\" TEXT," + // 3: sale_role
                "\"HEAD_IMG\" TEXT," + // 4: head_img
                "\"HX_USER\" TEXT," + // 5: hx_user
                "\"CREATE_TIME\" TEXT," + // 6: create_time
                "\"GROUP_NAME\" TEXT," + // 7: group_name
                "\"_id\" INTEGER PRIMARY KEY ," + // 8: id
                "\"TYPE\" INTEGER NOT NULL );"); // 9: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUNCTIONAL_GROUP_MEMBER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FunctionalGroupMember entity) {
        // Resets every parameter to NULL first, so fields skipped below are stored as NULL rather
        // than keeping values from a previous use of the statement.
        stmt.clearBindings();
 
        // Each parameter index is the ordinal + 1: group_id (ordinal 0) goes to 1, group_name (7)
        // to 8, id (8) to 9, and type (9) to 10.
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(1, group_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String remark_name = entity.getRemark_name();
        if (remark_name != null) {
            stmt.bindString(3, remark_name);
        }
 
        String sale_role = entity.getSale_role();
        if (sale_role != null) {
            stmt.bindString(4, sale_role);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(5, head_img);
        }
 
        String hx_user = entity.getHx_user();
        if (hx_user != null) {
            stmt.bindString(6, hx_user);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(7, create_time);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(8, group_name);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(9, id);
        }
        // Bound without a null check because an int cannot be null. An entity whose type was never
        // set stores 0, which satisfies the NOT NULL column.
        stmt.bindLong(10, entity.getType());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FunctionalGroupMember entity) {
        // Mirrors the SQLiteStatement overload through greenDAO's DatabaseStatement wrapper; both
        // must bind the same indexes.
        stmt.clearBindings();
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(1, group_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String remark_name = entity.getRemark_name();
        if (remark_name != null) {
            stmt.bindString(3, remark_name);
        }
 
        String sale_role = entity.getSale_role();
        if (sale_role != null) {
            stmt.bindString(4, sale_role);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(5, head_img);
        }
 
        String hx_user = entity.getHx_user();
        if (hx_user != null) {
            stmt.bindString(6, hx_user);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(7, create_time);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(8, group_name);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(9, id);
        }
        // As above, type is always bound, so inserts through this path never violate the NOT NULL
        // constraint.
        stmt.bindLong(10, entity.getType());
    }

    /**
     * Returns null both for a null entity and for one with no id yet.
     */
    @Override
    public Long getKey(FunctionalGroupMember entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls entity.getId() directly, so entity must not be null. It is true only once an id has
     * been set.
     */
    @Override
    public boolean hasKey(FunctionalGroupMember entity) {
        return entity.getId() != null;
    }

    /**
     * Tells the base class that entities may be changed in place, matching the setters used by the
     * three-argument readEntity and by updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public FunctionalGroupMember readEntity(Cursor cursor, int offset) {
        // Reads column offset + ordinal for each property. With offset 0, id comes from column 8
        // and type from column 9. The string and id columns map NULL to null, but type is read
        // with getInt directly, since the constructor takes a primitive.
        FunctionalGroupMember entity = new FunctionalGroupMember(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // group_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remark_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sale_role
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // head_img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hx_user
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // group_name
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // id
            cursor.getInt(offset + 9) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FunctionalGroupMember entity, int offset) {
        // Overwrites every field of the given entity from the row, including type, using the same
        // offsets as the two-argument readEntity.
        entity.setGroup_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemark_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSale_role(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHead_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHx_user(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreate_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroup_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setType(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FunctionalGroupMember entity, long rowId) {
        // rowId is the id SQLite reports for the inserted row, equal to _id because of the rowid
        // alias. Storing it makes getKey return it and hasKey true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 8 (column 8 when offset is 0). Column 9 holds TYPE, not the
        // key, and a NULL key column gives null.
        return cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
    }    

}
