/*
 * Maps OrgCustomerBeen objects to rows of the ORG_CUSTOMER_BEEN SQLite table through greenDAO's
 * AbstractDao, which calls these hooks during inserts, updates, loads and deletes. Writes go
 * through bindValues, which copies the fourteen fields into statement parameters 1 to 14. Reads go
 * through readEntity and readKey, which take them from cursor columns offset+0 to offset+13. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets all
 * follow one order and must stay aligned. All fields are text except the Long id, which lives in
 * the _id key column.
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
 * The key type Long matches OrgCustomerBeen.getId and the _id column.
 */
public class OrgCustomerBeenDao extends AbstractDao<OrgCustomerBeen, Long> {

    /**
     * Must equal the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "ORG_CUSTOMER_BEEN";

    /**
     * Properties of entity OrgCustomerBeen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Lists columns in table order. Ordinal N is read from cursor column offset+N and bound at
         * parameter N+1; for instance, Customer_name is ordinal 5, bound at 6 and read at
         * offset+5. Query builders can use these constants instead of raw column names.
         */
        public final static Property Customer_id = new Property(0, String.class, "customer_id", false, "CUSTOMER_ID");
        public final static Property Org_id = new Property(1, String.class, "org_id", false, "ORG_ID");
        public final static Property Pyname = new Property(2, String.class, "pyname", false, "PYNAME");
        public final static Property Letter = new Property(3, String.class, "letter", false, "LETTER");
        public final static Property Customer_user_id = new Property(4, String.class, "customer_user_id", false, "CUSTOMER_USER_ID");
        public final static Property Customer_name = new Property(5, String.class, "customer_name", false, "CUSTOMER_NAME");
        public final static Property Mobile_phone = new Property(6, String.class, "mobile_phone", false, "MOBILE_PHONE");
        public final static Property Company_name = new Property(7, String.class, "company_name", false, "COMPANY_NAME");
        public final static Property Company_address = new Property(8, String.class, "company_address", false, "COMPANY_ADDRESS");
        public final static Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Class_id = new Property(11, String.class, "class_id", false, "CLASS_ID");
        public final static Property Head_img = new Property(12, String.class, "head_img", false, "HEAD_IMG");
        /**
         * The single key property. Its column is named _id, not ID, and its ordinal 13 is the
         * position readKey reads.
         */
        public final static Property Id = new Property(13, Long.class, "id", true, "_id");
    }


    /**
     * Builds the DAO without a session.
     */
    public OrgCustomerBeenDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao in addition to the configuration.
     */
    public OrgCustomerBeenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so repeated calls leave an existing table untouched; false
        // makes creating an existing table fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Thirteen TEXT columns with no NOT NULL constraints come first, then _id as INTEGER
        // PRIMARY KEY. That type makes _id SQLite's alias for the rowid, which lets a NULL id on
        // insert become a fresh key.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_CUSTOMER_BEEN\" (" +
                "\"CUSTOMER_ID\" TEXT," + // 0: customer_id
                "\"ORG_ID\" TEXT," + // 1: org_id
                "\"PYNAME\" TEXT," + // 2: pyname
                "\"LETTER\" TEXT," + // 3: letter
                "\"CUSTOMER_USER_ID\" TEXT," + // 4: customer_user_id
                "\"CUSTOMER_NAME\" TEXT," + // 5: customer_name
                "\"MOBILE_PHONE\" TEXT," + // 6: mobile_phone
                "\"COMPANY_NAME\" TEXT," + // 7: company_name
                "\"COMPANY_ADDRESS\" TEXT," + // 8: company_address
                "\"ADDRESS\" TEXT," + // 9: address
                "\"TYPE\" TEXT," + // 10: type
                "\"CLASS_ID\" TEXT," + // 11: class_id
                "\"HEAD_IMG\" TEXT," + // 12: head_img
                "\"_id\" INTEGER PRIMARY KEY );"); // 13: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_CUSTOMER_BEEN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgCustomerBeen entity) {
        // A reused statement keeps the bindings from the last entity. Clearing them sets all
        // fourteen to NULL, so any skipped null field is stored as NULL.
        stmt.clearBindings();
 
        // Each field is bound only when non-null, at its property ordinal plus one.
        String customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindString(1, customer_id);
        }
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(2, org_id);
        }
 
        String pyname = entity.getPyname();
        if (pyname != null) {
            stmt.bindString(3, pyname);
        }
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(4, letter);
        }
 
        String customer_user_id = entity.getCustomer_user_id();
        if (customer_user_id != null) {
            stmt.bindString(5, customer_user_id);
        }
 
        String customer_name = entity.getCustomer_name();
        if (customer_name != null) {
            stmt.bindString(6, customer_name);
        }
 
        String mobile_phone = entity.getMobile_phone();
        if (mobile_phone != null) {
            stmt.bindString(7, mobile_phone);
        }
 
        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(8, company_name);
        }
 
        String company_address = entity.getCompany_address();
        if (company_address != null) {
            stmt.bindString(9, company_address);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(12, class_id);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(13, head_img);
        }
 
        // With id null, parameter 14 stays NULL and SQLite generates the rowid, which
        // updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(14, id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgCustomerBeen entity) {
        // Identical binding through the DatabaseStatement abstraction; any column change here must
        // be mirrored in the SQLiteStatement overload.
        stmt.clearBindings();
 
        String customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindString(1, customer_id);
        }
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(2, org_id);
        }
 
        String pyname = entity.getPyname();
        if (pyname != null) {
            stmt.bindString(3, pyname);
        }
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(4, letter);
        }
 
        String customer_user_id = entity.getCustomer_user_id();
        if (customer_user_id != null) {
            stmt.bindString(5, customer_user_id);
        }
 
        String customer_name = entity.getCustomer_name();
        if (customer_name != null) {
            stmt.bindString(6, customer_name);
        }
 
        String mobile_phone = entity.getMobile_phone();
        if (mobile_phone != null) {
            stmt.bindString(7, mobile_phone);
        }
 
        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(8, company_name);
        }
 
        String company_address = entity.getCompany_address();
        if (company_address != null) {
            stmt.bindString(9, company_address);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(12, class_id);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(13, head_img);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(14, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(OrgCustomerBeen entity) {
        // A null entity and an entity without an id both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OrgCustomerBeen entity) {
        // Unlike getKey, this reads entity directly, so it needs a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true reports to AbstractDao that objects of this type can be modified after creation,
        // which the setter-based readEntity and updateKeyAfterInsert rely on.
        return true;
    }

    /** @inheritdoc */
    @Override
    public OrgCustomerBeen readEntity(Cursor cursor, int offset) {
        // Creates a new object from fourteen consecutive columns starting at offset, passed in
        // constructor order. SQL NULL is checked first because getLong returns a primitive and
        // cannot express null, so a NULL _id comes back as a null id rather than 0.
        OrgCustomerBeen entity = new OrgCustomerBeen(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // customer_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // org_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pyname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // letter
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // customer_user_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // customer_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobile_phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // company_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // company_address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // class_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // head_img
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrgCustomerBeen entity, int offset) {
        // Overwrites every field of the given object from the same columns and turns NULL columns
        // into null fields, so no value from before the refresh survives.
        entity.setCustomer_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrg_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPyname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLetter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustomer_user_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustomer_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobile_phone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompany_address(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClass_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHead_img(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrgCustomerBeen entity, long rowId) {
        // Stores the row id SQLite assigned; afterwards hasKey returns true and getKey returns
        // this value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset+13 and gives null if it is NULL.
        return cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13);
    }
    
}
