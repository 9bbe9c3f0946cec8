/*
 * Room data access interface over three tables: visitors, department or company names, and
 * employees. Room generates the implementation, and callers get it from
 * MyDataBase.browseDataInterfaceInstance(). Visitor queries sort rows by whether the host name and
 * company are filled in and by the synchronized flag. The two lookup tables are only bulk
 * inserted, read in full or filtered, and bulk deleted.
 */
package com.app.securevisitorsystem.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.TypeConverters;
import androidx.room.Update;

import java.util.List;

@Dao
@TypeConverters(DateConverter.class)
public interface BrowseDataClass {
    /**
     * Returns the SQLite row id of the new visitor row.
     */
    @Insert
    long addIntoVisitorTable(VisitorModelClass mVisitorModelClass);

    /**
     * Room re-runs this query whenever visitor_table changes, so observers always receive the row
     * with the highest id.
     */
    @Query("SELECT * FROM visitor_table ORDER BY id DESC LIMIT 1")
    LiveData<VisitorModelClass> getLastInsertedVisitorRecord();

    @Query("SELECT * FROM visitor_table WHERE id LIKE:ID  ORDER BY id DESC LIMIT 1")
    VisitorModelClass getLastInsertedVisitorObj(int ID);

    @Query("SELECT id FROM visitor_table ORDER BY id DESC LIMIT 1")
    int getLastRowId();

    /**
     * A row with only one of name_to_whom_meet and company_name null matches neither this query
     * nor the next one.
     */
    @Query("select * from visitor_table WHERE name_to_whom_meet IS NOT NULL AND company_name IS NOT NULL AND synchronized=0")
    List<VisitorModelClass> getRecordListNotSyncedToServer();

    @Query("select * from visitor_table WHERE name_to_whom_meet IS NULL AND company_name IS NULL")
    List<VisitorModelClass> getInvalidRecordFromTable();

    @Query("select * from visitor_table")
    List<VisitorModelClass> getInsertedRecordList();

    @Update
    int updateVisitorTable(VisitorModelClass mVisitorModelClass);

    /**
     * Room deletes each passed row by its primary key and returns how many rows were removed.
     */
    @Delete
    int deleteVisitorColumnBasedOnMobileNo(List<VisitorModelClass> insertedRecordOnServer);

    @Insert
    List<Long> insertIntoDeptCompanyNameListTable(List<DeptCompanyModel> mDeptCompanyModelList);

    @Query("select * from dept_company_table")
    List<DeptCompanyModel> getDeptCompanyModelList();

    @Insert
    List<Long> insertIntoEmployeeListTable(List<EmployeeModel> mEmployeeModelList);

    @Query("select * from employee_table")
    List<EmployeeModel> getEmployeeModelList();

    @Query("select * from employee_table WHERE emp_dept LIKE:dept_company_Name")
    List<EmployeeModel> getEmployeeModelMatchedWithDeptOrCompanyName(String dept_company_Name);

    @Query("select * from visitor_table WHERE mobile_number LIKE:enteredNumber")
    List<VisitorModelClass> getRecordListMatchedWithMobileNo(String enteredNumber);

    @Delete
    int deleteDeptCompanyModelList(List<DeptCompanyModel> mDeptCompanyModelList);

    @Delete
    int deleteEmployeeList(List<EmployeeModel> mEmployeeModelList);
}
