/*
 * Maps SalesBillingProduct entities to the SALES_BILLING_PRODUCT table through greenDAO's
 * AbstractDao. The static createTable and dropTable methods manage the schema, bindValues writes
 * an entity's nineteen fields into a statement, and the readEntity and readKey methods rebuild
 * entities or keys from cursor rows. Each of these steps relies on one shared column order: the
 * ordinals 0 to 18 in Properties, which appear again as the CREATE TABLE column list, as 1-based
 * bind indices and as cursor offsets. The only key is the Long id stored in the _id column, and
 * after an insert updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Been;

import android.database.Cursor;

/**
 * DAO for table "SALES_BILLING_PRODUCT".
 */
public class SalesBillingProductDao extends org.greenrobot.greendao.AbstractDao<SalesBillingProduct, Long> {

    /**
     * Table name for SQL; createTable and dropTable spell the same name literally, so a rename
     * must change all three places.
     */
    public static final String TABLENAME = "SALES_BILLING_PRODUCT";

    /**
     * Properties of entity SalesBillingProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the cursor offset read for that field, and the bind index is
         * the ordinal plus one, so Con_product_id at ordinal 0 is bound at index 1.
         */
        public final static org.greenrobot.greendao.Property Con_product_id = new org.greenrobot.greendao.Property(0, String.class, "con_product_id", false, "CON_PRODUCT_ID");
        public final static org.greenrobot.greendao.Property Product_id = new org.greenrobot.greendao.Property(1, String.class, "product_id", false, "PRODUCT_ID");
        public final static org.greenrobot.greendao.Property Product_name = new org.greenrobot.greendao.Property(2, String.class, "product_name", false, "PRODUCT_NAME");
        public final static org.greenrobot.greendao.Property Number = new org.greenrobot.greendao.Property(3, String.class, "number", false, "NUMBER");
        public final static org.greenrobot.greendao.Property Weight = new org.greenrobot.greendao.Property(4, String.class, "weight", false, "WEIGHT");
        public final static org.greenrobot.greendao.Property Price = new org.greenrobot.greendao.Property(5, String.class, "price", false, "PRICE");
        public final static org.greenrobot.greendao.Property Fee = new org.greenrobot.greendao.Property(6, String.class, "fee", false, "FEE");
        public final static org.greenrobot.greendao.Property Spec_id = new org.greenrobot.greendao.Property(7, String.class, "spec_id", false, "SPEC_ID");
        public final static org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(8, String.class, "type", false, "TYPE");
        public final static org.greenrobot.greendao.Property Unit = new org.greenrobot.greendao.Property(9, String.class, "unit", false, "UNIT");
        public final static org.greenrobot.greendao.Property Guige = new org.greenrobot.greendao.Property(10, String.class, "guige", false, "GUIGE");
        public final static org.greenrobot.greendao.Property Order_sn = new org.greenrobot.greendao.Property(11, String.class, "order_sn", false, "ORDER_SN");
        public final static org.greenrobot.greendao.Property Total_money = new org.greenrobot.greendao.Property(12, String.class, "total_money", false, "TOTAL_MONEY");
        public final static org.greenrobot.greendao.Property SingleWeight = new org.greenrobot.greendao.Property(13, String.class, "singleWeight", false, "SINGLE_WEIGHT");
        public final static org.greenrobot.greendao.Property TotalWeight = new org.greenrobot.greendao.Property(14, String.class, "totalWeight", false, "TOTAL_WEIGHT");
        public final static org.greenrobot.greendao.Property SingleMoney = new org.greenrobot.greendao.Property(15, String.class, "singleMoney", false, "SINGLE_MONEY");
        public final static org.greenrobot.greendao.Property WeightMoney = new org.greenrobot.greendao.Property(16, String.class, "weightMoney", false, "WEIGHT_MONEY");
        public final static org.greenrobot.greendao.Property OtherFee = new org.greenrobot.greendao.Property(17, String.class, "otherFee", false, "OTHER_FEE");
        /**
         * The only property flagged as primary key. Its column name _id differs from the field
         * name id, and ordinal 18 makes it the last column, bound at index 19 and read at offset +
         * 18.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(18, Long.class, "id", true, "_id");
    }


    /**
     * Builds the DAO from a greenDAO config alone, with no session.
     */
    public SalesBillingProductDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSession to the base class.
     */
    public SalesBillingProductDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is TEXT, so prices, weights and totals are stored as strings.
        // _id INTEGER PRIMARY KEY makes that column SQLite's row id, which SQLite fills in when
        // the inserted value is NULL. The column order here must match the Properties ordinals and
        // the bind and cursor indices below.
        db.execSQL("CREATE TABLE " + constraint + "\"SALES_BILLING_PRODUCT\" (" +
                "\"CON_PRODUCT_ID\" TEXT," + // 0: con_product_id
                "\"PRODUCT_ID\" TEXT," + // 1: product_id
                "\"PRODUCT_NAME\" TEXT," + // 2: product_name
                "\"NUMBER\" TEXT," + // 3: number
                "\"WEIGHT\" TEXT," + // 4: weight
                "\"PRICE\" TEXT," + // 5: price
                "\"FEE\" TEXT," + // 6: fee
                "\"SPEC_ID\" TEXT," + // 7: spec_id
                "\"TYPE\" TEXT," + // 8: type
                "\"UNIT\" TEXT," + // 9: unit
                "\"GUIGE\" TEXT," + // 10: guige
                "\"ORDER_SN\" TEXT," + // 11: order_sn
                "\"TOTAL_MONEY\" TEXT," + // 12: total_money
                "\"SINGLE_WEIGHT\" TEXT," + // 13: singleWeight
                "\"TOTAL_WEIGHT\" TEXT," + // 14: totalWeight
                "\"SINGLE_MONEY\" TEXT," + // 15: singleMoney
                "\"WEIGHT_MONEY\" TEXT," + // 16: weightMoney
                "\"OTHER_FEE\" TEXT," + // 17: otherFee
                "\"_id\" INTEGER PRIMARY KEY );"); // 18: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an SQL
        // error; with true the call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALES_BILLING_PRODUCT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, SalesBillingProduct entity) {
        // Clearing first resets every parameter to NULL. A field that is null on this entity is
        // then stored as NULL, rather than keeping a value bound for an earlier entity on the same
        // statement.
        stmt.clearBindings();

        // Each field is bound only when it is non-null, at its ordinal plus one; for example
        // otherFee, ordinal 17, goes to index 18.
        String con_product_id = entity.getCon_product_id();
        if (con_product_id != null) {
            stmt.bindString(1, con_product_id);
        }

        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(2, product_id);
        }

        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(3, product_name);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(5, weight);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }

        String fee = entity.getFee();
        if (fee != null) {
            stmt.bindString(7, fee);
        }

        String spec_id = entity.getSpec_id();
        if (spec_id != null) {
            stmt.bindString(8, spec_id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(10, unit);
        }

        String guige = entity.getGuige();
        if (guige != null) {
            stmt.bindString(11, guige);
        }

        String order_sn = entity.getOrder_sn();
        if (order_sn != null) {
            stmt.bindString(12, order_sn);
        }

        String total_money = entity.getTotal_money();
        if (total_money != null) {
            stmt.bindString(13, total_money);
        }

        String singleWeight = entity.getSingleWeight();
        if (singleWeight != null) {
            stmt.bindString(14, singleWeight);
        }

        String totalWeight = entity.getTotalWeight();
        if (totalWeight != null) {
            stmt.bindString(15, totalWeight);
        }

        String singleMoney = entity.getSingleMoney();
        if (singleMoney != null) {
            stmt.bindString(16, singleMoney);
        }

        String weightMoney = entity.getWeightMoney();
        if (weightMoney != null) {
            stmt.bindString(17, weightMoney);
        }

        String otherFee = entity.getOtherFee();
        if (otherFee != null) {
            stmt.bindString(18, otherFee);
        }

        // A null id leaves parameter 19 NULL, which lets SQLite choose the row id on insert; an id
        // that is set is bound as the row's key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(19, id);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper. The
     * two must stay identical, or stored rows would differ depending on which statement type the
     * base class uses.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, SalesBillingProduct entity) {
        stmt.clearBindings();

        String con_product_id = entity.getCon_product_id();
        if (con_product_id != null) {
            stmt.bindString(1, con_product_id);
        }

        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(2, product_id);
        }

        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(3, product_name);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(5, weight);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }

        String fee = entity.getFee();
        if (fee != null) {
            stmt.bindString(7, fee);
        }

        String spec_id = entity.getSpec_id();
        if (spec_id != null) {
            stmt.bindString(8, spec_id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(10, unit);
        }

        String guige = entity.getGuige();
        if (guige != null) {
            stmt.bindString(11, guige);
        }

        String order_sn = entity.getOrder_sn();
        if (order_sn != null) {
            stmt.bindString(12, order_sn);
        }

        String total_money = entity.getTotal_money();
        if (total_money != null) {
            stmt.bindString(13, total_money);
        }

        String singleWeight = entity.getSingleWeight();
        if (singleWeight != null) {
            stmt.bindString(14, singleWeight);
        }

        String totalWeight = entity.getTotalWeight();
        if (totalWeight != null) {
            stmt.bindString(15, totalWeight);
        }

        String singleMoney = entity.getSingleMoney();
        if (singleMoney != null) {
            stmt.bindString(16, singleMoney);
        }

        String weightMoney = entity.getWeightMoney();
        if (weightMoney != null) {
            stmt.bindString(17, weightMoney);
        }

        String otherFee = entity.getOtherFee();
        if (otherFee != null) {
            stmt.bindString(18, otherFee);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(19, id);
        }
    }

    @Override
    public Long getKey(SalesBillingProduct entity) {
        // Returns null both for a null entity and for an entity with no id yet, so callers cannot
        // tell the two cases apart from the result.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SalesBillingProduct entity) {
        // Unlike getKey, this dereferences entity without a null check, so it needs a non-null
        // argument. True only means the entity carries an id, not that a row with that id exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on this table's entities.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public SalesBillingProduct readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so a row can be read even when
        // these columns do not start at index 0. Each column maps to the constructor argument with
        // the same ordinal, and SQL NULL becomes Java null.
        SalesBillingProduct entity = new SalesBillingProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // con_product_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // product_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // number
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // weight
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fee
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // spec_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // unit
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // guige
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // order_sn
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // total_money
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // singleWeight
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // totalWeight
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // singleMoney
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // weightMoney
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // otherFee
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SalesBillingProduct entity, int offset) {
        // Refills an existing entity in place with the same offset-to-field mapping as the
        // constructor-based readEntity. Every field is overwritten, including with null for NULL
        // columns.
        entity.setCon_product_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProduct_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProduct_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeight(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFee(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpec_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGuige(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrder_sn(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTotal_money(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSingleWeight(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTotalWeight(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSingleMoney(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWeightMoney(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOtherFee(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // The isNull check keeps a NULL _id as a null id rather than a number.
        entity.setId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SalesBillingProduct entity, long rowId) {
        // Receives the row id SQLite returned for the insert and stores it in the entity, so a
        // later update or delete can find the row. For example, an entity inserted with a null id
        // that got row 42 now has id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 18, using the same offset rule as readEntity.
        return cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18);
    }
    


}
