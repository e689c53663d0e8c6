/*
 * A greenDAO open helper whose onUpgrade, for any pair of version numbers, hands the database to
 * DbMigrator's single instance.
 */
package com.nordelio.zhentian.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DbOpenHelper extends DaoMaster.OpenHelper {
    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The version numbers are not passed on.
        DbMigrator.getInstance().migrate(db);
    }
}
