/*
 * Defines the database schema as a fixed set of eleven DAO tables and turns an open database into
 * sessions. The static create and drop helpers and the constructor walk the same DAO list, so a
 * new entity must be added to all three and to DaoSession. The nested helpers create the tables on
 * a fresh database, and DevOpenHelper also wipes and recreates them whenever the stored version is
 * older than SCHEMA_VERSION. Callers build a DaoMaster on an open database, then call newSession
 * to get DAOs.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Been;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import mysql.com.CommonProductDao;
import mysql.com.FunctionalGroupDao;
import mysql.com.FunctionalGroupMemberDao;
import mysql.com.GroupDao;
import mysql.com.GroupMemberDao;
import mysql.com.NearlistDao;
import mysql.com.OrgCustomerBeenDao;
import mysql.com.ProductDao;
import mysql.com.ReportProductDao;
import mysql.com.UserFriendBeenDao;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Used by both open helpers and by the master; raising it makes existing databases older than
	 * the schema, which sends DevOpenHelper down its drop-and-recreate path and loses every stored
	 * row.
	 */
	public static final int SCHEMA_VERSION=3;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		// Tables are created one per DAO in list order; with ifNotExists false, SQLite rejects a
		// CREATE for a table that already exists.
		SalesBillingProductDao.createTable(db, ifNotExists);
		CommonProductDao.createTable(db, ifNotExists);
		FunctionalGroupDao.createTable(db, ifNotExists);
		FunctionalGroupMemberDao.createTable(db, ifNotExists);
		GroupDao.createTable(db, ifNotExists);
		GroupMemberDao.createTable(db, ifNotExists);
		NearlistDao.createTable(db, ifNotExists);
		OrgCustomerBeenDao.createTable(db, ifNotExists);
		ProductDao.createTable(db, ifNotExists);
		ReportProductDao.createTable(db, ifNotExists);
		UserFriendBeenDao.createTable(db, ifNotExists);
	}
	
	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		// With ifExists true the drop passes over tables that were never created, such as one
		// added by a schema change.
		SalesBillingProductDao.dropTable(db, ifExists);
		CommonProductDao.dropTable(db, ifExists);
		FunctionalGroupDao.dropTable(db, ifExists);
		FunctionalGroupMemberDao.dropTable(db, ifExists);
		GroupDao.dropTable(db, ifExists);
		GroupMemberDao.dropTable(db, ifExists);
		NearlistDao.dropTable(db, ifExists);
		OrgCustomerBeenDao.dropTable(db, ifExists);
		ProductDao.dropTable(db, ifExists);
		ReportProductDao.dropTable(db, ifExists);
		UserFriendBeenDao.dropTable(db, ifExists);
	}
	
	/**
	 * WARNING: Drops all table on Upgrade! Use only during development.
	 * Convenience method using a {@link DevOpenHelper}.
	 */
	public static DaoSession newDevSession(Context context, String name) {
		// Each call builds a new helper and master; getWritableDb opens or creates the file and
		// runs onCreate or onUpgrade first, so the session sees tables for the current version.
		DevOpenHelper helper = new DevOpenHelper(context, name);
		org.greenrobot.greendao.database.Database db = helper.getWritableDb();
		DaoMaster daoMaster = new DaoMaster(db);
		return daoMaster.newSession();
	}

	public DaoMaster(SQLiteDatabase db) {
		this(new StandardDatabase(db));
	}

	public DaoMaster(org.greenrobot.greendao.database.Database db) {
		// Registration fills daoConfigMap, which every session clones; a DAO left out here makes
		// DaoSession's constructor throw on a null config.
		super(db, SCHEMA_VERSION);
		registerDaoClass(SalesBillingProductDao.class);
		registerDaoClass(CommonProductDao.class);
		registerDaoClass(FunctionalGroupDao.class);
		registerDaoClass(FunctionalGroupMemberDao.class);
		registerDaoClass(GroupDao.class);
		registerDaoClass(GroupMemberDao.class);
		registerDaoClass(NearlistDao.class);
		registerDaoClass(OrgCustomerBeenDao.class);
		registerDaoClass(ProductDao.class);
		registerDaoClass(ReportProductDao.class);
		registerDaoClass(UserFriendBeenDao.class);
	}

	public DaoSession newSession() {
		// Session scope gives the session an identity cache, so loading the same key twice returns
		// the same object until clear is called.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}

	/** Drops and recreates all tables on upgrade. */
	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}

		public DevOpenHelper(Context context, String name,
							 SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			dropAllTables(db, true);
			// The drop above removed every table, so onCreate's ifNotExists false cannot meet an
			// existing one.
			onCreate(db);
		}
	}

	/** Creates all tables when the database is first created. */
	public static abstract class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		public OpenHelper(Context context, String name,
						  SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(org.greenrobot.greendao.database.Database db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			createAllTables(db, false);
		}
	}
}
