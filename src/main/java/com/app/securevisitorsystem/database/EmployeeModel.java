/*
 * Room row for one person of the directory. Every column is a nullable String with a plain getter
 * and setter. The welcome page shows rows in a spinner through toString and copies the chosen
 * person's name and contact number onto the visit.
 */
package com.app.securevisitorsystem.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity stored in employee_table: one person of the client's directory, with the
 * department or company name in emp_dept.
 */
@Entity(tableName = "employee_table")
public class EmployeeModel {
    /**
     * Room assigns this number on insert because of autoGenerate; it is separate from the
     * employeeId string.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    private String employeeId;
    private String emp_name;
    private String emp_dept;
    private String emp_email;
    /**
     * Becomes the visit's host mobile number when this person is picked on the welcome page.
     */
    private String emp_contact_no;
    private String emp_designation;
    private String building_name;
    private String floor;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getEmp_dept() {
        return emp_dept;
    }

    public void setEmp_dept(String emp_dept) {
        this.emp_dept = emp_dept;
    }

    public String getEmp_email() {
        return emp_email;
    }

    public void setEmp_email(String emp_email) {
        this.emp_email = emp_email;
    }

    public String getEmp_contact_no() {
        return emp_contact_no;
    }

    public void setEmp_contact_no(String emp_contact_no) {
        this.emp_contact_no = emp_contact_no;
    }

    public String getEmp_designation() {
        return emp_designation;
    }

    public void setEmp_designation(String emp_designation) {
        this.emp_designation = emp_designation;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    @Override
    public String toString() {
        // ArrayAdapter-backed spinners display this text for each row, so the list shows names.
        return emp_name;
    }
}
