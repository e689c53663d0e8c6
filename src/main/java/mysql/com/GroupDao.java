/*
 * Maps Group objects to the quoted GROUP table through greenDAO's AbstractDao, keyed by the Long
 * _id column. Four places share one column order: the Properties ordinals, the bind indexes in
 * both bindValues overloads, the cursor offsets in readKey and readEntity, and the column list in
 * createTable. Ordinal n is bind index n + 1 and cursor position offset + n. AbstractDao calls
 * bindValues to write and readEntity or readKey to load, then calls updateKeyAfterInsert after an
 * insert so the entity gets its new key.
 */
package mysql.com;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.DaoSession;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class GroupDao extends AbstractDao<Group, Long> {

    /**
     * Bare table name. The SQL in createTable and dropTable has to quote it as "GROUP" because
     * GROUP is an SQL keyword.
     */
    public static final String TABLENAME = "GROUP";

    public GroupDao(DaoConfig config) {
        super(config);
    }

    public GroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The first argument of each Property is its ordinal, which must equal the cursor offset and
     * be one less than the bind index. Only Id carries the primary-key flag, and its column is
     * named _id rather than ID.
     */
    public static class Properties {
        public final static Property Group_id = new Property(0, String.class, "group_id", false, "GROUP_ID");
        public final static Property Group_name = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Member_role = new Property(2, String.class, "member_role", false, "MEMBER_ROLE");
        public final static Property Group_head_img = new Property(3, String.class, "group_head_img", false, "GROUP_HEAD_IMG");
        public final static Property Member_number = new Property(4, String.class, "member_number", false, "MEMBER_NUMBER");
        public final static Property Hx_group_id = new Property(5, String.class, "hx_group_id", false, "HX_GROUP_ID");
        public final static Property User_id = new Property(6, String.class, "user_id", false, "USER_ID");
        public final static Property Is_top = new Property(7, String.class, "is_top", false, "IS_TOP");
        public final static Property Is_disturb = new Property(8, String.class, "is_disturb", false, "IS_DISTURB");
        public final static Property Remark_name = new Property(9, String.class, "remark_name", false, "REMARK_NAME");
        public final static Property Id = new Property(10, Long.class, "id", true, "_id");
    }


    /**
     * Binds the entity into an android SQLiteStatement for insert or update. clearBindings runs
     * first so a value left over from the previous entity cannot leak into a null field. SQLite
     * treats cleared parameters as NULL, so each null getter result becomes a NULL column without
     * an explicit bindNull.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Group entity) {
        stmt.clearBindings();

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(1, group_id);
        }

        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(2, group_name);
        }

        String member_role = entity.getMember_role();
        if (member_role != null) {
            stmt.bindString(3, member_role);
        }

        String group_head_img = entity.getGroup_head_img();
        if (group_head_img != null) {
            stmt.bindString(4, group_head_img);
        }

        String member_number = entity.getMember_number();
        if (member_number != null) {
            stmt.bindString(5, member_number);
        }

        String hx_group_id = entity.getHx_group_id();
        if (hx_group_id != null) {
            stmt.bindString(6, hx_group_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(7, user_id);
        }

        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(8, is_top);
        }

        String is_disturb = entity.getIs_disturb();
        if (is_disturb != null) {
            stmt.bindString(9, is_disturb);
        }

        String remark_name = entity.getRemark_name();
        if (remark_name != null) {
            stmt.bindString(10, remark_name);
        }

        // A null id leaves parameter 11 as NULL. For an INTEGER PRIMARY KEY column SQLite then
        // assigns the next row id on insert, and updateKeyAfterInsert copies that id back to the
        // entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(11, id);
        }
    }

    /**
     * Same binding through greenDAO's DatabaseStatement wrapper. Both overloads must use identical
     * indexes, or rows written through one path will read back with values shifted.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Group entity) {
        stmt.clearBindings();

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(1, group_id);
        }

        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(2, group_name);
        }

        String member_role = entity.getMember_role();
        if (member_role != null) {
            stmt.bindString(3, member_role);
        }

        String group_head_img = entity.getGroup_head_img();
        if (group_head_img != null) {
            stmt.bindString(4, group_head_img);
        }

        String member_number = entity.getMember_number();
        if (member_number != null) {
            stmt.bindString(5, member_number);
        }

        String hx_group_id = entity.getHx_group_id();
        if (hx_group_id != null) {
            stmt.bindString(6, hx_group_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(7, user_id);
        }

        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(8, is_top);
        }

        String is_disturb = entity.getIs_disturb();
        if (is_disturb != null) {
            stmt.bindString(9, is_disturb);
        }

        String remark_name = entity.getRemark_name();
        if (remark_name != null) {
            stmt.bindString(10, remark_name);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(11, id.longValue());
        }
    }

    /**
     * The key is at offset + 10, the last column. With offset 0, a row whose _id is 42 yields 42L,
     * and a NULL _id yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
    }

    /**
     * Builds a new Group from the columns starting at offset, so the entity's columns need not
     * begin at position 0 of the cursor row. isNull is checked first so that a NULL id stays null
     * instead of being read as 0.
     */
    @Override
    public Group readEntity(Cursor cursor, int offset) {
        Group entity = new Group(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // group_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // member_role
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_head_img
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // member_number
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hx_group_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // is_top
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // is_disturb
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark_name
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // id
        );
        return entity;
    }

    /**
     * Refills an existing Group in place, using the same offsets as the constructor path. Every
     * field is overwritten, and a NULL column sets its field back to null.
     */
    @Override
    public void readEntity(Cursor cursor, Group entity, int offset) {
        entity.setGroup_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMember_role(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_head_img(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMember_number(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHx_group_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_top(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_disturb(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemark_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    /**
     * Receives the row id of the insert. Because _id is the INTEGER PRIMARY KEY, the row id is the
     * key, so it is stored on the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(Group entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of throwing.
     */
    @Override
    public Long getKey(Group entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the entity without a null check. It returns true only once an id
     * has been set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(Group entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true marks Group objects as modifiable by AbstractDao, which matches the in-place
     * readEntity and updateKeyAfterInsert above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Declares ten nullable TEXT columns followed by the _id key, in ordinal order; the offsets in
     * readEntity depend on that order. With ifNotExists true, running it against an existing table
     * does nothing instead of failing.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP\" (" +
                "\"GROUP_ID\" TEXT," + // 0: group_id
                "\"GROUP_NAME\" TEXT," + // 1: group_name
                "\"MEMBER_ROLE\" TEXT," + // 2: member_role
                "\"GROUP_HEAD_IMG\" TEXT," + // 3: group_head_img
                "\"MEMBER_NUMBER\" TEXT," + // 4: member_number
                "\"HX_GROUP_ID\" TEXT," + // 5: hx_group_id
                "\"USER_ID\" TEXT," + // 6: user_id
                "\"IS_TOP\" TEXT," + // 7: is_top
                "\"IS_DISTURB\" TEXT," + // 8: is_disturb
                "\"REMARK_NAME\" TEXT," + // 9: remark_name
                "\"_id\" INTEGER PRIMARY KEY );"); // 10: id
    }

    /**
     * With ifExists true, dropping a table that is absent raises no error. The name is quoted as
     * in createTable.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP\"";
        db.execSQL(sql);
    }
}
