/*
 * Holds one visitor record as a Room entity mapped to visitor_table, with one column per field and
 * the column names taken from the field names. The database class above creates and validates that
 * table from these fields, so adding, renaming or retyping a field changes the schema it checks.
 * Most fields are plain strings reached through getters and setters. The sync flag is the only
 * field stored under a column name that differs from its field name.
 */
package com.app.securevisitorsystem.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "visitor_table")

public class VisitorModelClass implements Serializable {

    /**
     * With autoGenerate, Room treats an id of 0 on insert as unset and lets SQLite assign the next
     * row id; package-private, so Room can read and write it directly.
     */
    @PrimaryKey(autoGenerate = true)
    int id;

    /**
     * Room stores this Date through DateConverter, and the table keeps it in a nullable INTEGER
     * column; a null date stays null.
     */
    @TypeConverters(DateConverter.class)
    private Date visitDate;

    private String mobile_number;
    private  String first_name;
    private  String last_name;
    private String email;
    private  String company_org_name;
    private  String purposeToMeet;
    private  String hostMobileNo;
    private  String profileImageLocalPath;
    private String profileImage;
    private String scannedIdImage;
    private String qrString;
    private String company_name;
    private String name_to_whom_meet;
    private String userRegistrationType;
    private String idProofType;
    /**
     * Stored as the "synchronized" column, INTEGER NOT NULL, because a primitive boolean can never
     * be null; a new object starts as false.
     */
    @ColumnInfo(name = "synchronized")
    private boolean isSyncWithServer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Room builds rows read from the table through this no-argument constructor and then fills the
     * fields through the setters.
     */
    public VisitorModelClass() {
    }


    @Override
    public String toString() {
        // Leaves out id and visitDate; the string fields print as "null" when unset.
        return "VisitorModelClass{" +
                "mobile_number='" + mobile_number + '\'' +
                ", first_name='" + first_name + '\'' +
                ", last_name='" + last_name + '\'' +
                ", email='" + email + '\'' +
                ", company_org_name='" + company_org_name + '\'' +
                ", purposeToMeet='" + purposeToMeet + '\'' +
                ", profileImage=" + profileImage + '\'' +
                ", profileImageLocalPath=" + profileImageLocalPath +
                ", scannedIdImage=" + scannedIdImage +
                ", company_name='" + company_name + '\'' +
                ", name_to_whom_meet='" + name_to_whom_meet + '\'' +
                ", isSyncWithServer=" + isSyncWithServer + '\'' +
                ", userRegistrationType=" + userRegistrationType +
                ", qrString=" + qrString +
                ", idProofType=" + idProofType  +
                ", hostMobileNo=" + hostMobileNo +
                '}';
    }

    /**
     * Room matches this getter and setSyncWithServer to the isSyncWithServer field when it reads
     * and writes the "synchronized" column.
     */
    public boolean isSyncWithServer() {
        return isSyncWithServer;
    }

    public void setSyncWithServer(boolean syncWithServer) {
        isSyncWithServer = syncWithServer;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany_org_name() {
        return company_org_name;
    }

    public void setCompany_org_name(String company_org_name) {
        this.company_org_name = company_org_name;
    }

    public String getPurposeToMeet() {
        return purposeToMeet;
    }

    public void setPurposeToMeet(String purposeToMeet) {
        this.purposeToMeet = purposeToMeet;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getScannedIdImage() {
        return scannedIdImage;
    }

    public void setScannedIdImage(String scannedIdImage) {
        this.scannedIdImage = scannedIdImage;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getName_to_whom_meet() {
        return name_to_whom_meet;
    }

    public void setName_to_whom_meet(String name_to_whom_meet) {
        this.name_to_whom_meet = name_to_whom_meet;
    }

    public Date getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(Date visitDate) {
        this.visitDate = visitDate;
    }

    public void setUserRegistrationType(String registrationType)
    {
        this.userRegistrationType=registrationType;
    }

    public String getUserRegistrationType()
    {
        return userRegistrationType;
    }

    public String getQrString() {
        return qrString;
    }

    public void setQrString(String qrString) {
        this.qrString = qrString;
    }

    public String getProfileImageLocalPath() {
        return profileImageLocalPath;
    }

    public void setProfileImageLocalPath(String profileImageLocalPath) {
        this.profileImageLocalPath = profileImageLocalPath;
    }

    public String getIdProofType() {
        return idProofType;
    }

    public void setIdProofType(String idProofType) {
        this.idProofType = idProofType;
    }

    /**
     * hostMobileNo maps to the hostMobileNo column, declared as the eighth column in
     * visitor_table.
     */
    public String getHostMobileNo() {
        return hostMobileNo;
    }

    public void setHostMobileNo(String hostMobileNo) {
        this.hostMobileNo = hostMobileNo;
    }
}
