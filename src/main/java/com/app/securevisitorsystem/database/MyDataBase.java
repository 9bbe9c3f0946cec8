/*
 * Room database holding the visitor, department or company, and employee tables at schema version
 * 2, shared as one process-wide instance through getDatabase. Callers get the generated DAO from
 * that instance.
 */
package com.app.securevisitorsystem.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {VisitorModelClass.class, DeptCompanyModel.class, EmployeeModel.class}, version = 2, exportSchema = false)
public abstract class MyDataBase extends RoomDatabase {
    public abstract BrowseDataClass browseDataInterfaceInstance();

    private static MyDataBase instance;

    // Upgrades a version 1 file in place by adding the nullable hostMobileNo column. Without it
    // Room would throw on open instead of dropping data, since no destructive fallback is set.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE visitor_table ADD COLUMN hostMobileNo TEXT");
        }
    };

    // Built once, even when threads ask at the same time; later calls return the same instance and
    // ignore their context argument.
    public static synchronized MyDataBase getDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, MyDataBase.class, "secure_visitor_db")
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }
        return instance;
    }
}
