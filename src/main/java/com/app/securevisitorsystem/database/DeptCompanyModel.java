package com.app.securevisitorsystem.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity stored in dept_company_table: one department or company of the client's
 * directory.
 */
@Entity(tableName = "dept_company_table")
public class DeptCompanyModel {
    @PrimaryKey(autoGenerate = true)
    public int id;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
