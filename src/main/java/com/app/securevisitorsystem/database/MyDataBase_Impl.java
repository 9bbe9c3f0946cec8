/*
 * Sets up the Room database behind MyDataBase: it creates the three entity tables plus Room's
 * metadata table, checks the on-disk schema after a migration, and tracks table changes for
 * observers. createOpenHelper wires an anonymous RoomOpenHelper.Delegate into a
 * SupportSQLiteOpenHelper, so table creation, opening and validation run through that delegate's
 * callbacks. The helper from the superclass's getOpenHelper is later reused by clearAllTables to
 * wipe the tables. browseDataInterfaceInstance lazily builds a single BrowseDataClass_Impl that
 * shares this database instance.
 */
package com.app.securevisitorsystem.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MyDataBase_Impl extends MyDataBase {
  /**
   * Cached access object, filled on the first call to browseDataInterfaceInstance; volatile so a
   * thread reading it outside the lock sees a fully built instance.
   */
  private volatile BrowseDataClass _browseDataClass;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the Delegate is the schema version; RoomOpenHelper compares it with the
    // stored version to decide between create, migrate and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and types here must agree exactly with the TableInfo built in
        // validateMigration, or a migrated database fails that check; the boolean sync flag is
        // stored as INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `visitor_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitDate` INTEGER, `mobile_number` TEXT, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `company_org_name` TEXT, `purposeToMeet` TEXT, `hostMobileNo` TEXT, `profileImageLocalPath` TEXT, `profileImage` TEXT, `scannedIdImage` TEXT, `qrString` TEXT, `company_name` TEXT, `name_to_whom_meet` TEXT, `userRegistrationType` TEXT, `idProofType` TEXT, `synchronized` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dept_company_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `employee_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employeeId` TEXT, `emp_name` TEXT, `emp_dept` TEXT, `emp_email` TEXT, `emp_contact_no` TEXT, `emp_designation` TEXT, `building_name` TEXT, `floor` TEXT)");
        // room_master_table keeps a single row (id 42) holding the identity hash; it must equal
        // the first hash string passed to RoomOpenHelper below, or Room treats the stored schema
        // as different.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b6db2d1198fba698b630c3aa105e4e7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables and leaves room_master_table in place, so the
        // identity row survives until createAllTables rewrites it.
        _db.execSQL("DROP TABLE IF EXISTS `visitor_table`");
        _db.execSQL("DROP TABLE IF EXISTS `dept_company_table`");
        _db.execSQL("DROP TABLE IF EXISTS `employee_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs the user callbacks registered with the database builder, in list order, after the
        // tables have been created; mCallbacks may be null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before any user onOpen
        // callback runs, so callbacks can already query and trigger change notifications.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migration steps run, so they cannot
        // fire against tables that are being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected schema for each table and compares it with what TableInfo.read
        // finds on disk; the first mismatch throws IllegalStateException showing both
        // descriptions. The tables are checked in order visitor, dept/company, employee.
        final HashMap<String, TableInfo.Column> _columnsVisitorTable = new HashMap<String, TableInfo.Column>(18);
        // Column arguments are name, declared type, not-null flag and primary-key position; 1
        // marks id as the only key column, 0 means not part of the key.
        _columnsVisitorTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVisitorTable.put("visitDate", new TableInfo.Column("visitDate", "INTEGER", false, 0));
        _columnsVisitorTable.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0));
        _columnsVisitorTable.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsVisitorTable.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsVisitorTable.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsVisitorTable.put("company_org_name", new TableInfo.Column("company_org_name", "TEXT", false, 0));
        _columnsVisitorTable.put("purposeToMeet", new TableInfo.Column("purposeToMeet", "TEXT", false, 0));
        _columnsVisitorTable.put("hostMobileNo", new TableInfo.Column("hostMobileNo", "TEXT", false, 0));
        _columnsVisitorTable.put("profileImageLocalPath", new TableInfo.Column("profileImageLocalPath", "TEXT", false, 0));
        _columnsVisitorTable.put("profileImage", new TableInfo.Column("profileImage", "TEXT", false, 0));
        _columnsVisitorTable.put("scannedIdImage", new TableInfo.Column("scannedIdImage", "TEXT", false, 0));
        _columnsVisitorTable.put("qrString", new TableInfo.Column("qrString", "TEXT", false, 0));
        _columnsVisitorTable.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0));
        _columnsVisitorTable.put("name_to_whom_meet", new TableInfo.Column("name_to_whom_meet", "TEXT", false, 0));
        _columnsVisitorTable.put("userRegistrationType", new TableInfo.Column("userRegistrationType", "TEXT", false, 0));
        _columnsVisitorTable.put("idProofType", new TableInfo.Column("idProofType", "TEXT", false, 0));
        // The only not-null non-key column, matching the primitive boolean field; a migration that
        // adds it without NOT NULL makes the comparison fail.
        _columnsVisitorTable.put("synchronized", new TableInfo.Column("synchronized", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitorTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitorTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitorTable = new TableInfo("visitor_table", _columnsVisitorTable, _foreignKeysVisitorTable, _indicesVisitorTable);
        // equals compares the column, foreign-key and index sets, so an extra index or column on
        // disk also counts as a mismatch.
        final TableInfo _existingVisitorTable = TableInfo.read(_db, "visitor_table");
        if (!_infoVisitorTable.equals(_existingVisitorTable)) {
          throw new IllegalStateException("Migration didn't properly handle visitor_table(com.app.securevisitorsystem.database.VisitorModelClass).\n"
                  + " Expected:\n" + _infoVisitorTable + "\n"
                  + " Found:\n" + _existingVisitorTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDeptCompanyTable = new HashMap<String, TableInfo.Column>(2);
        _columnsDeptCompanyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDeptCompanyTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeptCompanyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeptCompanyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeptCompanyTable = new TableInfo("dept_company_table", _columnsDeptCompanyTable, _foreignKeysDeptCompanyTable, _indicesDeptCompanyTable);
        final TableInfo _existingDeptCompanyTable = TableInfo.read(_db, "dept_company_table");
        if (!_infoDeptCompanyTable.equals(_existingDeptCompanyTable)) {
          throw new IllegalStateException("Migration didn't properly handle dept_company_table(com.app.securevisitorsystem.database.DeptCompanyModel).\n"
                  + " Expected:\n" + _infoDeptCompanyTable + "\n"
                  + " Found:\n" + _existingDeptCompanyTable);
        }
        final HashMap<String, TableInfo.Column> _columnsEmployeeTable = new HashMap<String, TableInfo.Column>(9);
        _columnsEmployeeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEmployeeTable.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0));
        _columnsEmployeeTable.put("emp_name", new TableInfo.Column("emp_name", "TEXT", false, 0));
        _columnsEmployeeTable.put("emp_dept", new TableInfo.Column("emp_dept", "TEXT", false, 0));
        _columnsEmployeeTable.put("emp_email", new TableInfo.Column("emp_email", "TEXT", false, 0));
        _columnsEmployeeTable.put("emp_contact_no", new TableInfo.Column("emp_contact_no", "TEXT", false, 0));
        _columnsEmployeeTable.put("emp_designation", new TableInfo.Column("emp_designation", "TEXT", false, 0));
        _columnsEmployeeTable.put("building_name", new TableInfo.Column("building_name", "TEXT", false, 0));
        _columnsEmployeeTable.put("floor", new TableInfo.Column("floor", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployeeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployeeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployeeTable = new TableInfo("employee_table", _columnsEmployeeTable, _foreignKeysEmployeeTable, _indicesEmployeeTable);
        final TableInfo _existingEmployeeTable = TableInfo.read(_db, "employee_table");
        if (!_infoEmployeeTable.equals(_existingEmployeeTable)) {
          throw new IllegalStateException("Migration didn't properly handle employee_table(com.app.securevisitorsystem.database.EmployeeModel).\n"
                  + " Expected:\n" + _infoEmployeeTable + "\n"
                  + " Found:\n" + _existingEmployeeTable);
        }
      }
    }, "8b6db2d1198fba698b630c3aa105e4e7", "5cab72bfd183d9b9b65358c37f8c5f8b");
    // The database file takes the name from the builder configuration, and the callback above
    // drives creation, migration and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views; the three table names
    // are what observers can subscribe to for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "visitor_table","dept_company_table","employee_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All three deletes share one transaction, so either every table is emptied or, on failure,
      // none are.
      _db.execSQL("DELETE FROM `visitor_table`");
      _db.execSQL("DELETE FROM `dept_company_table`");
      _db.execSQL("DELETE FROM `employee_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a delete failed; a full WAL checkpoint copies logged pages back into the main
      // file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BrowseDataClass browseDataInterfaceInstance() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two racing threads from each creating an instance.
    if (_browseDataClass != null) {
      return _browseDataClass;
    } else {
      synchronized(this) {
        if(_browseDataClass == null) {
          _browseDataClass = new BrowseDataClass_Impl(this);
        }
        return _browseDataClass;
      }
    }
  }
}
