/*
 * Builds and opens the app's local greenDAO database of ten entity tables and hands out sessions
 * over it. createAllTables and dropAllTables call each DAO's static table method, and the nested
 * open helpers use them when the file is first created or, in DevOpenHelper, on every upgrade. The
 * constructor registers the same ten DAO classes so the base class fills daoConfigMap. newSession
 * passes that map and the shared database to DaoSession, so a DaoMaster must be built before any
 * session.
 */
package mysql.com;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** 创建数据库类 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to both the open helper and the base class; when a stored database has a lower
     * version the helper runs onUpgrade, which under DevOpenHelper wipes every table, so raising
     * this from 1 to 2 erases existing rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists){
        // With ifNotExists false, as onCreate passes, each of these tables must not already exist;
        // true lets the call run against a database that already has them.
        CommonProductDao.createTable(db,ifNotExists);
        FunctionalGroupDao.createTable(db,ifNotExists);
        FunctionalGroupMemberDao.createTable(db,ifNotExists);
        GroupDao.createTable(db,ifNotExists);
        GroupMemberDao.createTable(db,ifNotExists);
        NearlistDao.createTable(db,ifNotExists);
        OrgCustomerBeenDao.createTable(db,ifNotExists);
        ProductDao.createTable(db,ifNotExists);
        ReportProductDao.createTable(db,ifNotExists);
        UserFriendBeenDao.createTable(db,ifNotExists);
    }
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists true, as onUpgrade passes, lets the drop go ahead when a table is absent.
        CommonProductDao.dropTable(db,ifExists);
        FunctionalGroupDao.dropTable(db,ifExists);
        FunctionalGroupMemberDao.dropTable(db,ifExists);
        GroupDao.dropTable(db,ifExists);
        GroupMemberDao.dropTable(db,ifExists);
        NearlistDao.dropTable(db,ifExists);
        OrgCustomerBeenDao.dropTable(db,ifExists);
        ProductDao.dropTable(db,ifExists);
        ReportProductDao.dropTable(db,ifExists);
        UserFriendBeenDao.dropTable(db,ifExists);
    }
    /** WARNING: Drops all table on Upgrade! Use only during development. Convenience method using a {@link DevOpenHelper}.*/
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file called name and runs onCreate or onUpgrade
        // before the session is built; each call makes a new helper and DaoMaster.
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    /**
     * Both constructors pin the version to SCHEMA_VERSION, so callers cannot open the file at any
     * other version.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name){
            super(context, name, SCHEMA_VERSION);
        }
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory){
            super(context, name, factory, SCHEMA_VERSION);
        }
        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db){
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    /**
     * Wraps a plain Android SQLiteDatabase so both constructors share one registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * DaoSession fetches an entry from daoConfigMap for each of these classes and calls clone() on it
     * with no null check, so this list must match DaoSession's.
     */
    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        // The base constructor stores db and the version; each registerDaoClass then adds one
        // DaoConfig keyed by its DAO class to daoConfigMap.
        super(db, SCHEMA_VERSION);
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

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick another scope, for example IdentityScopeType.None to turn that
        // cache off.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper{
        public DevOpenHelper(Context context , String name){
            super(context , name);
        }
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drop must come before onCreate, because onCreate creates with ifNotExists false and
            // would fail on tables still present; upgrading from 1 to 2 therefore keeps no rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
