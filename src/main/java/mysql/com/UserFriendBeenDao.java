/*
 * Maps UserFriendBeen entities to the SQLite table USER_FRIEND_BEEN through greenDAO's
 * AbstractDao, with ten TEXT columns and an INTEGER primary key "_id". One column order is shared
 * by four places: the Properties ordinals, the CREATE TABLE statement, the cursor positions read
 * in readEntity and readKey, and the 1-based bind indices in bindValues. Changing a column
 * therefore means changing all four together. On insert, the values are bound through bindValues,
 * and the new row id is written back into the entity through updateKeyAfterInsert.
 */
package mysql.com;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserFriendBeenDao extends AbstractDao<UserFriendBeen, Long> {

	/**
	 * Must match the quoted table name used in createTable and dropTable.
	 */
	public static final String TABLENAME = "USER_FRIEND_BEEN";

	/**
	 * Properties of entity UserFriendBeen.<br/>
	 * Can be used for QueryBuilder and for referencing column names.<br/>
	 * 可以使用查询构建器和引用列名称<br/>
	 */
	public static class Properties {
		/**
		 * Each ordinal is the column's position in the table and in a cursor row; its bind index
		 * is always ordinal plus one.
		 */
		public final static Property Pyname = new Property(0, String.class, "pyname", false, "PYNAME");
		public final static Property Letter = new Property(1, String.class, "letter", false, "LETTER");
		public final static Property Friend_id = new Property(2, String.class, "friend_id", false, "FRIEND_ID");
		public final static Property Is_delete = new Property(3, String.class, "is_delete", false, "IS_DELETE");
		public final static Property Is_top = new Property(4, String.class, "is_top", false, "IS_TOP");
		public final static Property Is_disturb = new Property(5, String.class, "is_disturb", false, "IS_DISTURB");
		public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
		public final static Property Head_img = new Property(7, String.class, "head_img", false, "HEAD_IMG");
		public final static Property Mobile_phone = new Property(8, String.class, "mobile_phone", false, "MOBILE_PHONE");
		public final static Property Hx_user = new Property(9, String.class, "hx_user", false, "HX_USER");
		/**
		 * This is the only property flagged as the primary key, and it maps to column "_id" at
		 * ordinal 10.
		 */
		public final static Property Id = new Property(10, Long.class, "id", true, "_id");
	}

	public UserFriendBeenDao(DaoConfig config) {
		super(config);
	}

	public UserFriendBeenDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** 创建数据表 */
	public static void createTable(Database db, boolean ifNotExists) {
		// The trailing space lets the clause join the quoted table name; with false, SQLite
		// rejects the statement if the table already exists.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Declaration order fixes the cursor positions 0 to 10. Declaring "_id" as INTEGER PRIMARY
		// KEY makes it SQLite's rowid, so inserting a NULL id gets a new row id assigned.
		db.execSQL("CREATE TABLE " + constraint + "\"USER_FRIEND_BEEN\" (" + "\"PYNAME\" TEXT," + // 0: pyname
				"\"LETTER\" TEXT," + // 1: letter
				"\"FRIEND_ID\" TEXT," + // 2: friend_id
				"\"IS_DELETE\" TEXT," + // 3: is_delete
				"\"IS_TOP\" TEXT," + // 4: is_top
				"\"IS_DISTURB\" TEXT," + // 5: is_disturb
				"\"REMARK\" TEXT," + // 6: remark
				"\"HEAD_IMG\" TEXT," + // 7: head_img
				"\"MOBILE_PHONE\" TEXT," + // 8: mobile_phone
				"\"HX_USER\" TEXT," + // 9: hx_user
				"\"_id\" INTEGER PRIMARY KEY );"); // 10: id
	}

	/** Drops the table */
	public static void dropTable(Database db, boolean ifExists) {
		// With ifExists false, SQLite fails if the table is missing; with true, the drop is
		// silently skipped.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_FRIEND_BEEN\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(SQLiteStatement statement, UserFriendBeen entity) {
		// Clearing first stops a reused statement from keeping the previous entity's value where
		// this entity's field is null. An unbound parameter is bound as SQL NULL.
		statement.clearBindings();

		// Bind indices are 1-based: pyname, at ordinal 0, binds at index 1, and hx_user, at
		// ordinal 9, binds at index 10.
		String pyname = entity.getPyname();
		if (pyname != null) {
			statement.bindString(1, pyname);
		}

		String letter = entity.getLetter();
		if (letter != null) {
			statement.bindString(2, letter);
		}

		String friend_id = entity.getFriend_id();
		if (friend_id != null) {
			statement.bindString(3, friend_id);
		}

		String is_delete = entity.getIs_delete();
		if (is_delete != null) {
			statement.bindString(4, is_delete);
		}

		String is_top = entity.getIs_top();
		if (is_top != null) {
			statement.bindString(5, is_top);
		}

		String is_disturb = entity.getIs_disturb();
		if (is_disturb != null) {
			statement.bindString(6, is_disturb);
		}

		String remark = entity.getRemark();
		if (remark != null) {
			statement.bindString(7, remark);
		}

		String head_img = entity.getHead_img();
		if (head_img != null) {
			statement.bindString(8, head_img);
		}

		String mobile_phone = entity.getMobile_phone();
		if (mobile_phone != null) {
			statement.bindString(9, mobile_phone);
		}

		String hx_user = entity.getHx_user();
		if (hx_user != null) {
			statement.bindString(10, hx_user);
		}

		// A null id stays unbound, so SQL NULL is inserted and SQLite assigns the row id.
		Long id = entity.getId();
		if (id != null) {
			statement.bindLong(11, id);
		}
	}

	@Override
	protected final void bindValues(DatabaseStatement statement, UserFriendBeen entity) {
		// Same bindings as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
		// wrapper, so the two overloads must stay in step.
		statement.clearBindings();

		String pyname = entity.getPyname();
		if (pyname != null) {
			statement.bindString(1, pyname);
		}

		String letter = entity.getLetter();
		if (letter != null) {
			statement.bindString(2, letter);
		}

		String friend_id = entity.getFriend_id();
		if (friend_id != null) {
			statement.bindString(3, friend_id);
		}

		String is_delete = entity.getIs_delete();
		if (is_delete != null) {
			statement.bindString(4, is_delete);
		}

		String is_top = entity.getIs_top();
		if (is_top != null) {
			statement.bindString(5, is_top);
		}

		String is_disturb = entity.getIs_disturb();
		if (is_disturb != null) {
			statement.bindString(6, is_disturb);
		}

		String remark = entity.getRemark();
		if (remark != null) {
			statement.bindString(7, remark);
		}

		String head_img = entity.getHead_img();
		if (head_img != null) {
			statement.bindString(8, head_img);
		}

		String mobile_phone = entity.getMobile_phone();
		if (mobile_phone != null) {
			statement.bindString(9, mobile_phone);
		}

		String hx_user = entity.getHx_user();
		if (hx_user != null) {
			statement.bindString(10, hx_user);
		}

		Long id = entity.getId();
		if (id != null) {
			statement.bindLong(11, id);
		}
	}

	@Override
	public Long getKey(UserFriendBeen entity) {
		// A null entity yields a null key instead of throwing.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	public boolean hasKey(UserFriendBeen entity) {
		// Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
		// entity.
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		// Returning true tells the base DAO that entities of this type can be updated.
		return true;
	}

	@Override
	public UserFriendBeen readEntity(Cursor cursor, int offset) {
		// offset is the cursor column where this entity's columns begin, and each field is read at
		// offset plus its ordinal; with offset 3, the id is read from column 13. The isNull checks
		// turn SQL NULL into null rather than an empty string or 0.
		UserFriendBeen entity = new UserFriendBeen( //
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pyname
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // letter
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // friend_id
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // is_delete
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // is_top
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // is_disturb
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // head_img
				cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mobile_phone
				cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hx_user
				cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // id
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, UserFriendBeen entity, int offset) {
		// Refills an existing entity in the same column order. Every field is overwritten, so a
		// NULL column clears a value the entity already held.
		entity.setPyname(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setLetter(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setFriend_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setIs_delete(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setIs_top(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setIs_disturb(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setHead_img(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setMobile_phone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setHx_user(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// Reads only the key column; with offset 0 that is column 10, and a NULL yields a null
		// key.
		return cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
	}

	/** @inheritdoc */
	@Override
	protected final Long updateKeyAfterInsert(UserFriendBeen entity, long rowId) {
		// Stores the id SQLite assigned, so hasKey returns true afterwards; the returned value is
		// used as the entity's key.
		entity.setId(rowId);
		return rowId;
	}
}
