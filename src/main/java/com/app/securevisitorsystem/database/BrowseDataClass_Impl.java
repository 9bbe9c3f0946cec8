/*
 * Stores and reads visitor, department/company and employee rows in a Room database by
 * implementing BrowseDataClass over visitor_table, dept_company_table and employee_table. The
 * constructor builds one insertion adapter and one deletion adapter per table, plus an update
 * adapter for visitor rows. Each adapter pairs a fixed SQL statement with a bind method that
 * copies an object's fields into numbered parameters. Write methods wrap one adapter call in a
 * transaction that commits only if the call returns, so a failure partway through a list leaves
 * the table as it was. Read methods acquire a pooled query, walk its cursor, rebuild model objects
 * by column name, and close the cursor and release the query in a finally block; visit dates cross
 * the boundary through DateConverter as nullable Longs, and the synchronized flag is stored as 1
 * or 0.
 */
package com.app.securevisitorsystem.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds only the database and the adapters built from it. Every field is final and set once in the
 * constructor, so one instance serves all calls and each adapter reuses its own statement text
 * across calls.
 */
public final class BrowseDataClass_Impl implements BrowseDataClass {
  /**
   * Database that every method runs against. Transactions, cursors and the invalidation tracker
   * behind the LiveData query all come from this one handle.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapter for visitor rows, used by addIntoVisitorTable to write one VisitorModelClass
   * and hand back the row id the database chose or kept.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVisitorModelClass;

  /**
   * Insertion adapter for department/company rows, used by insertIntoDeptCompanyNameListTable for
   * whole lists at once.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDeptCompanyModel;

  /**
   * Insertion adapter for employee rows, used by insertIntoEmployeeListTable for whole lists at
   * once.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEmployeeModel;

  /**
   * Deletion adapter for visitor rows. It matches rows by id alone, so the other fields of the
   * objects passed in play no part in which rows go.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVisitorModelClass;

  /**
   * Deletion adapter for department/company rows, keyed on the public id field of each
   * DeptCompanyModel.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDeptCompanyModel;

  /**
   * Deletion adapter for employee rows, keyed on the public id field of each EmployeeModel.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEmployeeModel;

  /**
   * Update adapter for visitor rows. It rewrites every column of the row whose id equals the
   * object's id and is used only by updateVisitorTable.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVisitorModelClass;

  /**
   * Builds every adapter against the same database handed in. The SQL strings and bind methods
   * must stay in step with the entity classes and the table schema. A column added to one side
   * only makes inserts, updates or reads fail at run time, or makes data land in the wrong column.
   */
  public BrowseDataClass_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Visitor insertion adapter: eighteen columns, bound in the same order as they appear in the
    // INSERT text.
    this.__insertionAdapterOfVisitorModelClass = new EntityInsertionAdapter<VisitorModelClass>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets the database choose the key. A new
        // VisitorModelClass whose id was never set is stored under a fresh id, while an object
        // carrying id 15 is written as row 15. OR ABORT makes a clash on an existing key throw
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `visitor_table`(`id`,`visitDate`,`mobile_number`,`first_name`,`last_name`,`email`,`company_org_name`,`purposeToMeet`,`hostMobileNo`,`profileImageLocalPath`,`profileImage`,`scannedIdImage`,`qrString`,`company_name`,`name_to_whom_meet`,`userRegistrationType`,`idProofType`,`synchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorModelClass value) {
        // Parameter numbers follow the column list above: 1 is id, 2 is visitDate, on through 18
        // for synchronized. Moving a column on one side only would swap values between columns
        // without error wherever the types happen to agree.
        stmt.bindLong(1, value.getId());
        // DateConverter hands back a nullable Long. A null result is bound as SQL NULL rather than
        // 0, so a missing date stays separate from a real timestamp of 0 when the row is read
        // back.
        final Long _tmp = DateConverter.toTimestamp(value.getVisitDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Each string field is null-checked before binding, because the Android statement rejects
        // a null passed to bindString. A null field is therefore written as an explicit SQL NULL.
        if (value.getMobile_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobile_number());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLast_name());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getCompany_org_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompany_org_name());
        }
        if (value.getPurposeToMeet() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPurposeToMeet());
        }
        if (value.getHostMobileNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHostMobileNo());
        }
        if (value.getProfileImageLocalPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfileImageLocalPath());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfileImage());
        }
        if (value.getScannedIdImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScannedIdImage());
        }
        if (value.getQrString() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQrString());
        }
        if (value.getCompany_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCompany_name());
        }
        if (value.getName_to_whom_meet() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName_to_whom_meet());
        }
        if (value.getUserRegistrationType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserRegistrationType());
        }
        if (value.getIdProofType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIdProofType());
        }
        // The boolean is stored as 1 or 0. The readers below turn any nonzero value back into
        // true, so only 0 reads as not synchronized.
        final int _tmp_1 = value.isSyncWithServer() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
      }
    };
    // Department/company insertion adapter over two columns, id and name.
    this.__insertionAdapterOfDeptCompanyModel = new EntityInsertionAdapter<DeptCompanyModel>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule as for visitors: an id of 0 lets the database assign the key, and any
        // other id is stored as given.
        return "INSERT OR ABORT INTO `dept_company_table`(`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeptCompanyModel value) {
        // The id is read straight from the public field rather than through a getter. The read
        // methods set it the same way.
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    // Employee insertion adapter over nine columns, from id through floor.
    this.__insertionAdapterOfEmployeeModel = new EntityInsertionAdapter<EmployeeModel>(__db) {
      @Override
      public String createQuery() {
        // The employeeId column is separate from the id key. Only id goes through nullif, so two
        // employees may share an employeeId unless the schema forbids it.
        return "INSERT OR ABORT INTO `employee_table`(`id`,`employeeId`,`emp_name`,`emp_dept`,`emp_email`,`emp_contact_no`,`emp_designation`,`building_name`,`floor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeModel value) {
        // Parameter 1 is the key. The employee string fields follow as parameters 2 to 9, in the
        // order of the column list.
        stmt.bindLong(1, value.id);
        if (value.getEmployeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeId());
        }
        if (value.getEmp_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmp_name());
        }
        if (value.getEmp_dept() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmp_dept());
        }
        if (value.getEmp_email() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmp_email());
        }
        if (value.getEmp_contact_no() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmp_contact_no());
        }
        if (value.getEmp_designation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmp_designation());
        }
        if (value.getBuilding_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBuilding_name());
        }
        // floor is bound as a string like every other employee column except the key, and a null
        // floor becomes SQL NULL.
        if (value.getFloor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFloor());
        }
      }
    };
    // Visitor deletion adapter. Only parameter 1, the id, is bound, so an object with stale or
    // empty fields still removes its row, while an id matching no row removes nothing and adds 0
    // to the count.
    this.__deletionAdapterOfVisitorModelClass = new EntityDeletionOrUpdateAdapter<VisitorModelClass>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause compares the id only, so at most one row matches per object if id is
        // the table's key.
        return "DELETE FROM `visitor_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorModelClass value) {
        // getId() is the same value that the insert bound and that the readers restore with setId,
        // which is what lets an object read earlier delete its own row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Department/company deletion adapter, matching on the id field only.
    this.__deletionAdapterOfDeptCompanyModel = new EntityDeletionOrUpdateAdapter<DeptCompanyModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dept_company_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeptCompanyModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Employee deletion adapter, matching on the id field only; employeeId and the other columns
    // are ignored.
    this.__deletionAdapterOfEmployeeModel = new EntityDeletionOrUpdateAdapter<EmployeeModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `employee_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Visitor update adapter. Its bind fills parameters 1 to 18 just like the insertion adapter,
    // then parameter 19 for the WHERE clause.
    this.__updateAdapterOfVisitorModelClass = new EntityDeletionOrUpdateAdapter<VisitorModelClass>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, not only the changed ones, so a field left null on the object
        // overwrites the stored value with NULL. The id is set to itself, since parameters 1 and
        // 19 both come from getId(). OR ABORT makes a constraint failure throw.
        return "UPDATE OR ABORT `visitor_table` SET `id` = ?,`visitDate` = ?,`mobile_number` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`company_org_name` = ?,`purposeToMeet` = ?,`hostMobileNo` = ?,`profileImageLocalPath` = ?,`profileImage` = ?,`scannedIdImage` = ?,`qrString` = ?,`company_name` = ?,`name_to_whom_meet` = ?,`userRegistrationType` = ?,`idProofType` = ?,`synchronized` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorModelClass value) {
        // Keep this binding order identical to the insertion adapter's; the two bind methods are
        // separate copies, and changing one does not change the other.
        stmt.bindLong(1, value.getId());
        final Long _tmp = DateConverter.toTimestamp(value.getVisitDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getMobile_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobile_number());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLast_name());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getCompany_org_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompany_org_name());
        }
        if (value.getPurposeToMeet() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPurposeToMeet());
        }
        if (value.getHostMobileNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHostMobileNo());
        }
        if (value.getProfileImageLocalPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfileImageLocalPath());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfileImage());
        }
        if (value.getScannedIdImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScannedIdImage());
        }
        if (value.getQrString() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQrString());
        }
        if (value.getCompany_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCompany_name());
        }
        if (value.getName_to_whom_meet() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName_to_whom_meet());
        }
        if (value.getUserRegistrationType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserRegistrationType());
        }
        if (value.getIdProofType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIdProofType());
        }
        // Written as 1 or 0 as on insert. Setting syncWithServer to true and calling
        // updateVisitorTable drops the row from getRecordListNotSyncedToServer.
        final int _tmp_1 = value.isSyncWithServer() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        // Parameter 19 fills the WHERE clause. An object with id 12 updates only row 12, and an id
        // with no stored row leaves the table unchanged and counts 0.
        stmt.bindLong(19, value.getId());
      }
    };
  }

  /**
   * Inserts one visitor and returns the row id from insertAndReturnId. With id 0 on the object,
   * the result is the key the database picked, and the object's own id field is left untouched.
   * The caller must set it from the return value if it needs the object and the row to agree.
   */
  @Override
  public long addIntoVisitorTable(VisitorModelClass obj) {
    // Room's guard against running this blocking call from inside a suspending transaction; it
    // throws rather than risk a deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // The transaction brackets the single insert. If the insert throws, setTransactionSuccessful
    // below is skipped and endTransaction rolls the statement back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVisitorModelClass.insertAndReturnId(obj);
      // Marks the work to commit. This line is reached only when the insert returned normally.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path. It commits when the flag above was set and rolls back otherwise, then
      // the exception, if any, reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * Inserts a whole list in one transaction and returns the new row ids in list order. For
   * example, three models with id 0 in an empty table might return [1, 2, 3]. One failing row
   * rolls back all of them, and an empty list returns an empty list.
   */
  @Override
  public List<Long> insertIntoDeptCompanyNameListTable(List<DeptCompanyModel> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the shared statement once per element; all of those runs
      // belong to the transaction opened above.
      List<Long> _result = __insertionAdapterOfDeptCompanyModel.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Employee list insert with the same rules: ids come back in input order, and any failure rolls
   * back the whole batch.
   */
  @Override
  public List<Long> insertIntoEmployeeListTable(List<EmployeeModel> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEmployeeModel.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one visitor row per object in the list, matched by id only, not by mobile number.
   * Returns the rows actually removed. A list with ids 3, 3 and 8, where both ids exist, returns
   * 2, because the second 3 finds nothing left.
   */
  @Override
  public int deleteVisitorColumnBasedOnMobileNo(List<VisitorModelClass> visitorModelClass) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete for each element and sums the affected-row counts. An empty
      // list leaves _total at 0.
      _total +=__deletionAdapterOfVisitorModelClass.handleMultiple(visitorModelClass);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes department/company rows by id in one transaction and returns how many rows were
   * removed.
   */
  @Override
  public int deleteDeptCompanyModelList(List<DeptCompanyModel> deptCompanyModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Ids that match no row add 0 and do not fail, so the total can be lower than the list size.
      _total +=__deletionAdapterOfDeptCompanyModel.handleMultiple(deptCompanyModelList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes employee rows by id in one transaction and returns how many rows were removed.
   */
  @Override
  public int deleteEmployeeList(List<EmployeeModel> employeeModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Same counting as the other deletes: duplicates and unknown ids add 0, and an exception
      // rolls back every delete in the batch.
      _total +=__deletionAdapterOfEmployeeModel.handleMultiple(employeeModelList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored visitor whose id equals obj's id. Returns 1 when such a row exists and 0
   * when it does not, in which case nothing is inserted in its place.
   */
  @Override
  public int updateVisitorTable(VisitorModelClass obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the UPDATE touched, which is 0 or 1 when id is the key.
      _total +=__updateAdapterOfVisitorModelClass.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every visitor row as a new list of objects. With no ORDER BY, the order is whatever
   * SQLite produces. An empty table gives an empty list, never null.
   */
  @Override
  public List<VisitorModelClass> getInsertedRecordList() {
    final String _sql = "select * from visitor_table";
    // Acquires a pooled query with no arguments. The finally block must release it exactly once,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database. The false flag asks for the cursor as it is,
    // without first copying it into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop, so the mapping does not
      // depend on the order of columns in select *. A missing column throws
      // IllegalArgumentException, for example after a schema change not matched here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfCompanyOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_org_name");
      final int _cursorIndexOfPurposeToMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeToMeet");
      final int _cursorIndexOfHostMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostMobileNo");
      final int _cursorIndexOfProfileImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageLocalPath");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfScannedIdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedIdImage");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qrString");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfNameToWhomMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "name_to_whom_meet");
      final int _cursorIndexOfUserRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "userRegistrationType");
      final int _cursorIndexOfIdProofType = CursorUtil.getColumnIndexOrThrow(_cursor, "idProofType");
      final int _cursorIndexOfSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synchronized");
      // The list is sized from the row count up front, which avoids regrowing it while the rows
      // are added.
      final List<VisitorModelClass> _result = new ArrayList<VisitorModelClass>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and stops the loop
      // once it returns false.
      while(_cursor.moveToNext()) {
        final VisitorModelClass _item;
        _item = new VisitorModelClass();
        final int _tmpId;
        // The id is read as an int and stored with setId, so an object read here can be passed
        // back to the update and delete methods to reach this same row.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Date _tmpVisitDate;
        final Long _tmp;
        // The isNull check matters because getLong returns 0 for a NULL column. With it, a NULL
        // date becomes toDate(null), while a stored 0 becomes toDate(0L); the two stay distinct.
        if (_cursor.isNull(_cursorIndexOfVisitDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVisitDate);
        }
        _tmpVisitDate = DateConverter.toDate(_tmp);
        _item.setVisitDate(_tmpVisitDate);
        final String _tmpMobile_number;
        // getString returns null for a NULL column, so the string fields need no isNull check and
        // NULL round-trips as a null field.
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        _item.setMobile_number(_tmpMobile_number);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCompany_org_name;
        _tmpCompany_org_name = _cursor.getString(_cursorIndexOfCompanyOrgName);
        _item.setCompany_org_name(_tmpCompany_org_name);
        final String _tmpPurposeToMeet;
        _tmpPurposeToMeet = _cursor.getString(_cursorIndexOfPurposeToMeet);
        _item.setPurposeToMeet(_tmpPurposeToMeet);
        final String _tmpHostMobileNo;
        _tmpHostMobileNo = _cursor.getString(_cursorIndexOfHostMobileNo);
        _item.setHostMobileNo(_tmpHostMobileNo);
        final String _tmpProfileImageLocalPath;
        _tmpProfileImageLocalPath = _cursor.getString(_cursorIndexOfProfileImageLocalPath);
        _item.setProfileImageLocalPath(_tmpProfileImageLocalPath);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpScannedIdImage;
        _tmpScannedIdImage = _cursor.getString(_cursorIndexOfScannedIdImage);
        _item.setScannedIdImage(_tmpScannedIdImage);
        final String _tmpQrString;
        _tmpQrString = _cursor.getString(_cursorIndexOfQrString);
        _item.setQrString(_tmpQrString);
        final String _tmpCompany_name;
        _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
        _item.setCompany_name(_tmpCompany_name);
        final String _tmpName_to_whom_meet;
        _tmpName_to_whom_meet = _cursor.getString(_cursorIndexOfNameToWhomMeet);
        _item.setName_to_whom_meet(_tmpName_to_whom_meet);
        final String _tmpUserRegistrationType;
        _tmpUserRegistrationType = _cursor.getString(_cursorIndexOfUserRegistrationType);
        _item.setUserRegistrationType(_tmpUserRegistrationType);
        final String _tmpIdProofType;
        _tmpIdProofType = _cursor.getString(_cursorIndexOfIdProofType);
        _item.setIdProofType(_tmpIdProofType);
        final boolean _tmpSyncWithServer;
        final int _tmp_1;
        // The flag is read as an int and compared with 0, so a stored 1 gives true, 0 gives false,
        // and any other nonzero value also gives true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncWithServer);
        _tmpSyncWithServer = _tmp_1 != 0;
        _item.setSyncWithServer(_tmpSyncWithServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool. Both run even when a
      // column lookup or a setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns visitors whose two meeting fields are both filled in and whose synchronized flag is 0.
   * Rows missing either name are left out even if unsynchronized, and an empty match gives an
   * empty list.
   */
  @Override
  public List<VisitorModelClass> getRecordListNotSyncedToServer() {
    // synchronized=0 matches only the stored value 0, which the bind methods write for false. The
    // IS NOT NULL tests exclude rows where either name is NULL.
    final String _sql = "select * from visitor_table WHERE name_to_whom_meet IS NOT NULL AND company_name IS NOT NULL AND synchronized=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as getInsertedRecordList: the columns are found by name, rows are
    // mapped into new objects, and the query is released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfCompanyOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_org_name");
      final int _cursorIndexOfPurposeToMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeToMeet");
      final int _cursorIndexOfHostMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostMobileNo");
      final int _cursorIndexOfProfileImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageLocalPath");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfScannedIdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedIdImage");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qrString");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfNameToWhomMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "name_to_whom_meet");
      final int _cursorIndexOfUserRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "userRegistrationType");
      final int _cursorIndexOfIdProofType = CursorUtil.getColumnIndexOrThrow(_cursor, "idProofType");
      final int _cursorIndexOfSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synchronized");
      final List<VisitorModelClass> _result = new ArrayList<VisitorModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitorModelClass _item;
        _item = new VisitorModelClass();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Date _tmpVisitDate;
        final Long _tmp;
        // A NULL visitDate is kept as a null Date rather than read as 0, as in the other readers.
        if (_cursor.isNull(_cursorIndexOfVisitDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVisitDate);
        }
        _tmpVisitDate = DateConverter.toDate(_tmp);
        _item.setVisitDate(_tmpVisitDate);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        _item.setMobile_number(_tmpMobile_number);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCompany_org_name;
        _tmpCompany_org_name = _cursor.getString(_cursorIndexOfCompanyOrgName);
        _item.setCompany_org_name(_tmpCompany_org_name);
        final String _tmpPurposeToMeet;
        _tmpPurposeToMeet = _cursor.getString(_cursorIndexOfPurposeToMeet);
        _item.setPurposeToMeet(_tmpPurposeToMeet);
        final String _tmpHostMobileNo;
        _tmpHostMobileNo = _cursor.getString(_cursorIndexOfHostMobileNo);
        _item.setHostMobileNo(_tmpHostMobileNo);
        final String _tmpProfileImageLocalPath;
        _tmpProfileImageLocalPath = _cursor.getString(_cursorIndexOfProfileImageLocalPath);
        _item.setProfileImageLocalPath(_tmpProfileImageLocalPath);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpScannedIdImage;
        _tmpScannedIdImage = _cursor.getString(_cursorIndexOfScannedIdImage);
        _item.setScannedIdImage(_tmpScannedIdImage);
        final String _tmpQrString;
        _tmpQrString = _cursor.getString(_cursorIndexOfQrString);
        _item.setQrString(_tmpQrString);
        final String _tmpCompany_name;
        _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
        _item.setCompany_name(_tmpCompany_name);
        final String _tmpName_to_whom_meet;
        _tmpName_to_whom_meet = _cursor.getString(_cursorIndexOfNameToWhomMeet);
        _item.setName_to_whom_meet(_tmpName_to_whom_meet);
        final String _tmpUserRegistrationType;
        _tmpUserRegistrationType = _cursor.getString(_cursorIndexOfUserRegistrationType);
        _item.setUserRegistrationType(_tmpUserRegistrationType);
        final String _tmpIdProofType;
        _tmpIdProofType = _cursor.getString(_cursorIndexOfIdProofType);
        _item.setIdProofType(_tmpIdProofType);
        final boolean _tmpSyncWithServer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncWithServer);
        // Any nonzero synchronized value reads as true here; rows reaching this loop all hold 0,
        // so this yields false unless the filter changes.
        _tmpSyncWithServer = _tmp_1 != 0;
        _item.setSyncWithServer(_tmpSyncWithServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData holding the visitor with the highest id, or null when the table is empty.
   * Nothing runs until the LiveData is observed.
   */
  @Override
  public LiveData<VisitorModelClass> getLastInsertedVisitorRecord() {
    // ORDER BY id DESC LIMIT 1 picks the largest id. This is the latest insert only while ids grow
    // with each new row.
    final String _sql = "SELECT * FROM visitor_table ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker reruns the callable whenever visitor_table changes while the
    // LiveData is active, so inserts, updates and deletes through this class all push a new value.
    // The false argument says the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"visitor_table"}, false, new Callable<VisitorModelClass>() {
      // The statement is released only when this callable is finalized, because the same bound
      // statement is reused on every rerun. Releasing it inside call would return it to the pool
      // while later runs still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public VisitorModelClass call() throws Exception {
        // Each run opens its own cursor and closes it in the finally block below, but leaves
        // _statement in place for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCompanyOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_org_name");
          final int _cursorIndexOfPurposeToMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeToMeet");
          final int _cursorIndexOfHostMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostMobileNo");
          final int _cursorIndexOfProfileImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageLocalPath");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
          final int _cursorIndexOfScannedIdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedIdImage");
          final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qrString");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfNameToWhomMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "name_to_whom_meet");
          final int _cursorIndexOfUserRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "userRegistrationType");
          final int _cursorIndexOfIdProofType = CursorUtil.getColumnIndexOrThrow(_cursor, "idProofType");
          final int _cursorIndexOfSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synchronized");
          final VisitorModelClass _result;
          // moveToFirst is false on an empty table, so the LiveData then emits null. Observers
          // must handle a null value, for example after the last row is deleted.
          if(_cursor.moveToFirst()) {
            _result = new VisitorModelClass();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Date _tmpVisitDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfVisitDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfVisitDate);
            }
            _tmpVisitDate = DateConverter.toDate(_tmp);
            _result.setVisitDate(_tmpVisitDate);
            final String _tmpMobile_number;
            _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
            _result.setMobile_number(_tmpMobile_number);
            final String _tmpFirst_name;
            _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            _result.setFirst_name(_tmpFirst_name);
            final String _tmpLast_name;
            _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            _result.setLast_name(_tmpLast_name);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpCompany_org_name;
            _tmpCompany_org_name = _cursor.getString(_cursorIndexOfCompanyOrgName);
            _result.setCompany_org_name(_tmpCompany_org_name);
            final String _tmpPurposeToMeet;
            _tmpPurposeToMeet = _cursor.getString(_cursorIndexOfPurposeToMeet);
            _result.setPurposeToMeet(_tmpPurposeToMeet);
            final String _tmpHostMobileNo;
            _tmpHostMobileNo = _cursor.getString(_cursorIndexOfHostMobileNo);
            _result.setHostMobileNo(_tmpHostMobileNo);
            final String _tmpProfileImageLocalPath;
            _tmpProfileImageLocalPath = _cursor.getString(_cursorIndexOfProfileImageLocalPath);
            _result.setProfileImageLocalPath(_tmpProfileImageLocalPath);
            final String _tmpProfileImage;
            _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            _result.setProfileImage(_tmpProfileImage);
            final String _tmpScannedIdImage;
            _tmpScannedIdImage = _cursor.getString(_cursorIndexOfScannedIdImage);
            _result.setScannedIdImage(_tmpScannedIdImage);
            final String _tmpQrString;
            _tmpQrString = _cursor.getString(_cursorIndexOfQrString);
            _result.setQrString(_tmpQrString);
            final String _tmpCompany_name;
            _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            _result.setCompany_name(_tmpCompany_name);
            final String _tmpName_to_whom_meet;
            _tmpName_to_whom_meet = _cursor.getString(_cursorIndexOfNameToWhomMeet);
            _result.setName_to_whom_meet(_tmpName_to_whom_meet);
            final String _tmpUserRegistrationType;
            _tmpUserRegistrationType = _cursor.getString(_cursorIndexOfUserRegistrationType);
            _result.setUserRegistrationType(_tmpUserRegistrationType);
            final String _tmpIdProofType;
            _tmpIdProofType = _cursor.getString(_cursorIndexOfIdProofType);
            _result.setIdProofType(_tmpIdProofType);
            final boolean _tmpSyncWithServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSyncWithServer);
            _tmpSyncWithServer = _tmp_1 != 0;
            _result.setSyncWithServer(_tmpSyncWithServer);
          } else {
            // An empty table gives null rather than an empty object; in that case the cursor is
            // still closed by the finally block.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns the visitor whose id matches visitorId, or null if there is none. The ORDER BY and
   * LIMIT keep at most one row even if the filter were widened.
   */
  @Override
  public VisitorModelClass getLastInsertedVisitorObj(int visitorId) {
    // LIKE compares the id and the bound number as text. With no wildcard, visitorId 7 matches
    // only id 7, not 17 or 70, so this acts as an equality test on the id.
    final String _sql = "SELECT * FROM visitor_table WHERE id LIKE?  ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Parameters are numbered from 1, and the int is widened to a long for binding.
    _statement.bindLong(_argIndex, visitorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfCompanyOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_org_name");
      final int _cursorIndexOfPurposeToMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeToMeet");
      final int _cursorIndexOfHostMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostMobileNo");
      final int _cursorIndexOfProfileImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageLocalPath");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfScannedIdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedIdImage");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qrString");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfNameToWhomMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "name_to_whom_meet");
      final int _cursorIndexOfUserRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "userRegistrationType");
      final int _cursorIndexOfIdProofType = CursorUtil.getColumnIndexOrThrow(_cursor, "idProofType");
      final int _cursorIndexOfSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synchronized");
      final VisitorModelClass _result;
      // Only the first row is mapped, since LIMIT 1 allows no second row.
      if(_cursor.moveToFirst()) {
        _result = new VisitorModelClass();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Date _tmpVisitDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVisitDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVisitDate);
        }
        _tmpVisitDate = DateConverter.toDate(_tmp);
        _result.setVisitDate(_tmpVisitDate);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        _result.setMobile_number(_tmpMobile_number);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _result.setLast_name(_tmpLast_name);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpCompany_org_name;
        _tmpCompany_org_name = _cursor.getString(_cursorIndexOfCompanyOrgName);
        _result.setCompany_org_name(_tmpCompany_org_name);
        final String _tmpPurposeToMeet;
        _tmpPurposeToMeet = _cursor.getString(_cursorIndexOfPurposeToMeet);
        _result.setPurposeToMeet(_tmpPurposeToMeet);
        final String _tmpHostMobileNo;
        _tmpHostMobileNo = _cursor.getString(_cursorIndexOfHostMobileNo);
        _result.setHostMobileNo(_tmpHostMobileNo);
        final String _tmpProfileImageLocalPath;
        _tmpProfileImageLocalPath = _cursor.getString(_cursorIndexOfProfileImageLocalPath);
        _result.setProfileImageLocalPath(_tmpProfileImageLocalPath);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _result.setProfileImage(_tmpProfileImage);
        final String _tmpScannedIdImage;
        _tmpScannedIdImage = _cursor.getString(_cursorIndexOfScannedIdImage);
        _result.setScannedIdImage(_tmpScannedIdImage);
        final String _tmpQrString;
        _tmpQrString = _cursor.getString(_cursorIndexOfQrString);
        _result.setQrString(_tmpQrString);
        final String _tmpCompany_name;
        _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
        _result.setCompany_name(_tmpCompany_name);
        final String _tmpName_to_whom_meet;
        _tmpName_to_whom_meet = _cursor.getString(_cursorIndexOfNameToWhomMeet);
        _result.setName_to_whom_meet(_tmpName_to_whom_meet);
        final String _tmpUserRegistrationType;
        _tmpUserRegistrationType = _cursor.getString(_cursorIndexOfUserRegistrationType);
        _result.setUserRegistrationType(_tmpUserRegistrationType);
        final String _tmpIdProofType;
        _tmpIdProofType = _cursor.getString(_cursorIndexOfIdProofType);
        _result.setIdProofType(_tmpIdProofType);
        final boolean _tmpSyncWithServer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncWithServer);
        _tmpSyncWithServer = _tmp_1 != 0;
        _result.setSyncWithServer(_tmpSyncWithServer);
      } else {
        // No matching id gives null; callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns visitors whose mobile_number matches the given pattern. The argument is used as a LIKE
   * pattern, not as a plain value, so % and _ act as wildcards. An empty match gives an empty
   * list.
   */
  @Override
  public List<VisitorModelClass> getRecordListMatchedWithMobileNo(String mobile) {
    // Without wildcards this matches the exact text, ignoring ASCII letter case. A pattern such as
    // 55% would match every number that starts with 55.
    final String _sql = "select * from visitor_table WHERE mobile_number LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and LIKE NULL is never true, so the result is an empty
    // list rather than an error.
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    // The guard runs after binding and before the query, as in the other blocking readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    // Row mapping repeats getInsertedRecordList column for column; a change to the visitor schema
    // must be copied into every one of these loops.
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfCompanyOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_org_name");
      final int _cursorIndexOfPurposeToMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeToMeet");
      final int _cursorIndexOfHostMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostMobileNo");
      final int _cursorIndexOfProfileImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageLocalPath");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfScannedIdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedIdImage");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qrString");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfNameToWhomMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "name_to_whom_meet");
      final int _cursorIndexOfUserRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "userRegistrationType");
      final int _cursorIndexOfIdProofType = CursorUtil.getColumnIndexOrThrow(_cursor, "idProofType");
      final int _cursorIndexOfSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synchronized");
      final List<VisitorModelClass> _result = new ArrayList<VisitorModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitorModelClass _item;
        _item = new VisitorModelClass();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Date _tmpVisitDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVisitDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVisitDate);
        }
        _tmpVisitDate = DateConverter.toDate(_tmp);
        _item.setVisitDate(_tmpVisitDate);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        _item.setMobile_number(_tmpMobile_number);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCompany_org_name;
        _tmpCompany_org_name = _cursor.getString(_cursorIndexOfCompanyOrgName);
        _item.setCompany_org_name(_tmpCompany_org_name);
        final String _tmpPurposeToMeet;
        _tmpPurposeToMeet = _cursor.getString(_cursorIndexOfPurposeToMeet);
        _item.setPurposeToMeet(_tmpPurposeToMeet);
        final String _tmpHostMobileNo;
        _tmpHostMobileNo = _cursor.getString(_cursorIndexOfHostMobileNo);
        _item.setHostMobileNo(_tmpHostMobileNo);
        final String _tmpProfileImageLocalPath;
        _tmpProfileImageLocalPath = _cursor.getString(_cursorIndexOfProfileImageLocalPath);
        _item.setProfileImageLocalPath(_tmpProfileImageLocalPath);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpScannedIdImage;
        _tmpScannedIdImage = _cursor.getString(_cursorIndexOfScannedIdImage);
        _item.setScannedIdImage(_tmpScannedIdImage);
        final String _tmpQrString;
        _tmpQrString = _cursor.getString(_cursorIndexOfQrString);
        _item.setQrString(_tmpQrString);
        final String _tmpCompany_name;
        _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
        _item.setCompany_name(_tmpCompany_name);
        final String _tmpName_to_whom_meet;
        _tmpName_to_whom_meet = _cursor.getString(_cursorIndexOfNameToWhomMeet);
        _item.setName_to_whom_meet(_tmpName_to_whom_meet);
        final String _tmpUserRegistrationType;
        _tmpUserRegistrationType = _cursor.getString(_cursorIndexOfUserRegistrationType);
        _item.setUserRegistrationType(_tmpUserRegistrationType);
        final String _tmpIdProofType;
        _tmpIdProofType = _cursor.getString(_cursorIndexOfIdProofType);
        _item.setIdProofType(_tmpIdProofType);
        final boolean _tmpSyncWithServer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncWithServer);
        _tmpSyncWithServer = _tmp_1 != 0;
        _item.setSyncWithServer(_tmpSyncWithServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns visitors where both name_to_whom_meet and company_name are NULL. A row with only one
   * of them NULL shows up neither here nor in getRecordListNotSyncedToServer.
   */
  @Override
  public List<VisitorModelClass> getInvalidRecordFromTable() {
    // AND requires both fields to be NULL. An empty string is not NULL, so such rows are not
    // returned here.
    final String _sql = "select * from visitor_table WHERE name_to_whom_meet IS NULL AND company_name IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor pattern as the other list readers; the result is a new list, empty when nothing
    // matches.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfCompanyOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_org_name");
      final int _cursorIndexOfPurposeToMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeToMeet");
      final int _cursorIndexOfHostMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostMobileNo");
      final int _cursorIndexOfProfileImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageLocalPath");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfScannedIdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedIdImage");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qrString");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfNameToWhomMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "name_to_whom_meet");
      final int _cursorIndexOfUserRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "userRegistrationType");
      final int _cursorIndexOfIdProofType = CursorUtil.getColumnIndexOrThrow(_cursor, "idProofType");
      final int _cursorIndexOfSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synchronized");
      final List<VisitorModelClass> _result = new ArrayList<VisitorModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitorModelClass _item;
        _item = new VisitorModelClass();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Date _tmpVisitDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVisitDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVisitDate);
        }
        _tmpVisitDate = DateConverter.toDate(_tmp);
        _item.setVisitDate(_tmpVisitDate);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        _item.setMobile_number(_tmpMobile_number);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCompany_org_name;
        _tmpCompany_org_name = _cursor.getString(_cursorIndexOfCompanyOrgName);
        _item.setCompany_org_name(_tmpCompany_org_name);
        final String _tmpPurposeToMeet;
        _tmpPurposeToMeet = _cursor.getString(_cursorIndexOfPurposeToMeet);
        _item.setPurposeToMeet(_tmpPurposeToMeet);
        final String _tmpHostMobileNo;
        _tmpHostMobileNo = _cursor.getString(_cursorIndexOfHostMobileNo);
        _item.setHostMobileNo(_tmpHostMobileNo);
        final String _tmpProfileImageLocalPath;
        _tmpProfileImageLocalPath = _cursor.getString(_cursorIndexOfProfileImageLocalPath);
        _item.setProfileImageLocalPath(_tmpProfileImageLocalPath);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpScannedIdImage;
        _tmpScannedIdImage = _cursor.getString(_cursorIndexOfScannedIdImage);
        _item.setScannedIdImage(_tmpScannedIdImage);
        final String _tmpQrString;
        _tmpQrString = _cursor.getString(_cursorIndexOfQrString);
        _item.setQrString(_tmpQrString);
        final String _tmpCompany_name;
        _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
        _item.setCompany_name(_tmpCompany_name);
        final String _tmpName_to_whom_meet;
        _tmpName_to_whom_meet = _cursor.getString(_cursorIndexOfNameToWhomMeet);
        _item.setName_to_whom_meet(_tmpName_to_whom_meet);
        final String _tmpUserRegistrationType;
        _tmpUserRegistrationType = _cursor.getString(_cursorIndexOfUserRegistrationType);
        _item.setUserRegistrationType(_tmpUserRegistrationType);
        final String _tmpIdProofType;
        _tmpIdProofType = _cursor.getString(_cursorIndexOfIdProofType);
        _item.setIdProofType(_tmpIdProofType);
        final boolean _tmpSyncWithServer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncWithServer);
        _tmpSyncWithServer = _tmp_1 != 0;
        _item.setSyncWithServer(_tmpSyncWithServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest visitor id, or 0 when visitor_table is empty, reading just the one column
   * instead of mapping a whole row.
   */
  @Override
  public int getLastRowId() {
    // Only the id column is selected, so the result is read by position 0 instead of looking up a
    // column name.
    final String _sql = "SELECT id FROM visitor_table ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The id comes back as an int, the same width the row readers use for setId.
        _result = _cursor.getInt(0);
      } else {
        // 0 stands for an empty table. Inserts turn an id of 0 into NULL, so the database assigns
        // a key instead of storing the row under 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every department/company row as new DeptCompanyModel objects; an empty table gives an
   * empty list.
   */
  @Override
  public List<DeptCompanyModel> getDeptCompanyModelList() {
    final String _sql = "select * from dept_company_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Two columns are looked up by name; either missing throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<DeptCompanyModel> _result = new ArrayList<DeptCompanyModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeptCompanyModel _item;
        _item = new DeptCompanyModel();
        // The id is written straight to the public field, the same field the insert and delete
        // adapters read.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every employee row as new EmployeeModel objects, in the order SQLite returns them; an
   * empty table gives an empty list.
   */
  @Override
  public List<EmployeeModel> getEmployeeModelList() {
    final String _sql = "select * from employee_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // All nine column positions are resolved once, before the loop, and must match the names in
      // the employee insert statement.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfEmpName = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_name");
      final int _cursorIndexOfEmpDept = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_dept");
      final int _cursorIndexOfEmpEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_email");
      final int _cursorIndexOfEmpContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_contact_no");
      final int _cursorIndexOfEmpDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_designation");
      final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "building_name");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final List<EmployeeModel> _result = new ArrayList<EmployeeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmployeeModel _item;
        _item = new EmployeeModel();
        // The key goes into the public id field, so an object read here can be passed straight to
        // deleteEmployeeList.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmp_name;
        _tmpEmp_name = _cursor.getString(_cursorIndexOfEmpName);
        _item.setEmp_name(_tmpEmp_name);
        final String _tmpEmp_dept;
        _tmpEmp_dept = _cursor.getString(_cursorIndexOfEmpDept);
        _item.setEmp_dept(_tmpEmp_dept);
        final String _tmpEmp_email;
        _tmpEmp_email = _cursor.getString(_cursorIndexOfEmpEmail);
        _item.setEmp_email(_tmpEmp_email);
        final String _tmpEmp_contact_no;
        _tmpEmp_contact_no = _cursor.getString(_cursorIndexOfEmpContactNo);
        _item.setEmp_contact_no(_tmpEmp_contact_no);
        final String _tmpEmp_designation;
        _tmpEmp_designation = _cursor.getString(_cursorIndexOfEmpDesignation);
        _item.setEmp_designation(_tmpEmp_designation);
        final String _tmpBuilding_name;
        _tmpBuilding_name = _cursor.getString(_cursorIndexOfBuildingName);
        _item.setBuilding_name(_tmpBuilding_name);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        _item.setFloor(_tmpFloor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns employees whose emp_dept matches the argument as a LIKE pattern. Only emp_dept is
   * compared, whatever name the caller's value came from.
   */
  @Override
  public List<EmployeeModel> getEmployeeModelMatchedWithDeptOrCompanyName(
      String deptOrCompanyName) {
    // LIKE ignores ASCII letter case, so an argument of Sales also matches a stored sales. % and _
    // in the argument act as wildcards.
    final String _sql = "select * from employee_table WHERE emp_dept LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, which matches no row and yields an empty list.
    if (deptOrCompanyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deptOrCompanyName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfEmpName = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_name");
      final int _cursorIndexOfEmpDept = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_dept");
      final int _cursorIndexOfEmpEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_email");
      final int _cursorIndexOfEmpContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_contact_no");
      final int _cursorIndexOfEmpDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_designation");
      final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "building_name");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      // The list is sized from the match count, and each matching row is mapped just as in
      // getEmployeeModelList.
      final List<EmployeeModel> _result = new ArrayList<EmployeeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmployeeModel _item;
        _item = new EmployeeModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmp_name;
        _tmpEmp_name = _cursor.getString(_cursorIndexOfEmpName);
        _item.setEmp_name(_tmpEmp_name);
        final String _tmpEmp_dept;
        _tmpEmp_dept = _cursor.getString(_cursorIndexOfEmpDept);
        _item.setEmp_dept(_tmpEmp_dept);
        final String _tmpEmp_email;
        _tmpEmp_email = _cursor.getString(_cursorIndexOfEmpEmail);
        _item.setEmp_email(_tmpEmp_email);
        final String _tmpEmp_contact_no;
        _tmpEmp_contact_no = _cursor.getString(_cursorIndexOfEmpContactNo);
        _item.setEmp_contact_no(_tmpEmp_contact_no);
        final String _tmpEmp_designation;
        _tmpEmp_designation = _cursor.getString(_cursorIndexOfEmpDesignation);
        _item.setEmp_designation(_tmpEmp_designation);
        final String _tmpBuilding_name;
        _tmpBuilding_name = _cursor.getString(_cursorIndexOfBuildingName);
        _item.setBuilding_name(_tmpBuilding_name);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        _item.setFloor(_tmpFloor);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, but the cursor is still closed and the
      // query released first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
