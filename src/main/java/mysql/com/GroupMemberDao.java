/*
 * Maps GroupMember objects to the GROUP_MEMBER table through greenDAO's AbstractDao, keyed by the
 * Long _id column. As in GroupDao, ordinal n in Properties is bind index n + 1 and cursor position
 * offset + n, and createTable declares the columns in that order. Here the key is ordinal 7, in
 * the middle, followed by the two NOT NULL columns TYPE and ISCHOOSE. bindValues writes rows,
 * readKey and readEntity load them, and updateKeyAfterInsert gives the entity its key after an
 * insert.
 */
package mysql.com;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.DaoSession;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class GroupMemberDao extends AbstractDao<GroupMember, Long> {

    public static final String TABLENAME = "GROUP_MEMBER";

    public GroupMemberDao(DaoConfig config) {
        super(config);
    }

    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Type and Ischoose use primitive classes, matching their NOT NULL columns in createTable. Id
     * at ordinal 7 is the only primary-key property.
     */
    public static class Properties {
        public final static Property Group_id = new Property(0, String.class, "group_id", false, "GROUP_ID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Remark_name = new Property(2, String.class, "remark_name", false, "REMARK_NAME");
        public final static Property Member_role = new Property(3, String.class, "member_role", false, "MEMBER_ROLE");
        public final static Property Head_img = new Property(4, String.class, "head_img", false, "HEAD_IMG");
        public final static Property Nick_name = new Property(5, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Hx_user = new Property(6, String.class, "hx_user", false, "HX_USER");
        public final static Property Id = new Property(7, Long.class, "id", true, "_id");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property Ischoose = new Property(9, boolean.class, "ischoose", false, "ISCHOOSE");
    }


    /**
     * Clears earlier bindings so that each null text field or null id ends up as NULL, then binds
     * the non-null values at ordinal + 1.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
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

        String member_role = entity.getMember_role();
        if (member_role != null) {
            stmt.bindString(4, member_role);
        }

        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(5, head_img);
        }

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(6, nick_name);
        }

        String hx_user = entity.getHx_user();
        if (hx_user != null) {
            stmt.bindString(7, hx_user);
        }

        // A null id leaves parameter 8 as NULL, so SQLite assigns a row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(8, id);
        }
        // The two primitive fields are bound unconditionally, which the NOT NULL constraints on
        // TYPE and ISCHOOSE require. The boolean is stored as an integer: true binds 1 and false
        // binds 0.
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getIschoose() ? 1L: 0L);
    }

    /**
     * Same bindings through greenDAO's DatabaseStatement. The indexes must stay identical to the
     * SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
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

        String member_role = entity.getMember_role();
        if (member_role != null) {
            stmt.bindString(4, member_role);
        }

        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(5, head_img);
        }

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(6, nick_name);
        }

        String hx_user = entity.getHx_user();
        if (hx_user != null) {
            stmt.bindString(7, hx_user);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(8, id.longValue());
        }
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getIschoose() ? 1L:0L);
    }

    /**
     * The key is at offset + 7. With offset 0 and a NULL _id, this returns null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
    }

    /**
     * TYPE and ISCHOOSE skip the isNull check because the schema forbids NULL there. ISCHOOSE is
     * read with getShort and compared to 0, so a stored 1 gives true, 0 gives false, and any other
     * nonzero value also gives true.
     */
    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        GroupMember entity = new GroupMember(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // group_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remark_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // member_role
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // head_img
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nick_name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hx_user
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // id
                cursor.getInt(offset + 8), // type
                cursor.getShort(offset + 9) != 0 // ischoose
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing GroupMember from the same offsets, with the same null
     * and boolean rules as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        entity.setGroup_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemark_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMember_role(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHead_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNick_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHx_user(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setIschoose(cursor.getShort(offset + 9) != 0);
    }

    /**
     * The insert's row id becomes the key because _id is the INTEGER PRIMARY KEY. It is stored on
     * the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupMember entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(GroupMember entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reads the entity without a null check; true once an id is set.
     */
    @Override
    public boolean hasKey(GroupMember entity) {
        return entity.getId() != null;
    }

    /**
     * true: AbstractDao may modify GroupMember objects, as readEntity into an existing entity and
     * updateKeyAfterInsert both do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Declares the columns in ordinal order, with only TYPE and ISCHOOSE marked NOT NULL. With
     * ifNotExists true, a second call on the same database does nothing.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER\" (" +
                "\"GROUP_ID\" TEXT," + // 0: group_id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"REMARK_NAME\" TEXT," + // 2: remark_name
                "\"MEMBER_ROLE\" TEXT," + // 3: member_role
                "\"HEAD_IMG\" TEXT," + // 4: head_img
                "\"NICK_NAME\" TEXT," + // 5: nick_name
                "\"HX_USER\" TEXT," + // 6: hx_user
                "\"_id\" INTEGER PRIMARY KEY ," + // 7: id
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"ISCHOOSE\" INTEGER NOT NULL );"); // 9: ischoose
    }

    /**
     * With ifExists true, a missing table is not an error.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER\"";
        db.execSQL(sql);
    }
}
