/*
 * Collects one visitor registration for Gson to send as a single JSON object under the
 * @SerializedName keys: the visitor's name, contact, organization, whom and which company they
 * visit, image, QR code, photo id and its type, type codes, and the operator's user and branch
 * ids. It has no constructor with arguments, so callers create it empty and fill it through
 * setters, several of which use longer names than the fields they write. String fields left unset
 * stay null, and a Gson without serializeNulls leaves those keys out of the JSON. Only a few
 * fields have getters; the rest are read solely by Gson and toString.
 */
package com.app.securevisitorsystem.server_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorRegWithAllDetailsRequest {

    @SerializedName("businessId")
    @Expose
    private String businessId;
    @SerializedName("authKey")
    @Expose
    private String authKey;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Set through setFirstName and setLastName; neither name field has a getter.
     */
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("lname")
    @Expose
    private String lname;
    @SerializedName("organization")
    @Expose
    private String organization;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("visitingCompany")
    @Expose
    private String visitingCompany;
    @SerializedName("meetingPerson")
    @Expose
    private String meetingPerson;
    @SerializedName("hostMobileNo")
    @Expose
    private String hostMobileNo;
    /**
     * The profile image, QR code and photo id fields have both getters and setters, so callers can
     * read back what they set.
     */
    @SerializedName("visitorProfileImg")
    @Expose
    private String visitorProfileImg;
    /**
     * Written by setVisitorType; toString labels it visitorType, but the JSON key stays vType.
     */
    @SerializedName("vType")
    @Expose
    private String vType;
    /**
     * Written by setVisitorRegType.
     */
    @SerializedName("vRegType")
    @Expose
    private String vRegType;

    @SerializedName("visitorQrCode")
    @Expose
    private String visitorQrCode;

    @SerializedName("visitorPhotoId")
    @Expose
    private String visitorPhotoId;

    @SerializedName("visitorPhotoIdType")
    @Expose
    private String visitorPhotoIdType;

    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * Being an int, it is always present in the JSON, as 0 when never set, unlike the String
     * fields.
     */
    @SerializedName("branchId")
    @Expose
    private int branchId;

    public String getHostMobileNo() {
        return hostMobileNo;
    }

    public void setHostMobileNo(String hostMobileNo) {
        this.hostMobileNo = hostMobileNo;
    }

    /**
     * Business id and auth key have no getters; they leave the object only through serialization
     * and toString.
     */
    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setVisitorRegType(String vRegType) {
        this.vRegType = vRegType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVisitorType(String vType) {
        this.vType = vType;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setFirstName(String fname) {
        this.fname = fname;
    }

    public void setLastName(String lname) {
        this.lname = lname;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setVisitingCompany(String visitingCompany) {
        this.visitingCompany = visitingCompany;
    }

    public void setMeetingPerson(String meetingPerson) {
        this.meetingPerson = meetingPerson;
    }

    public void setVisitorProfileImg(String visitorProfileImg) {
        this.visitorProfileImg = visitorProfileImg;
    }

    public String getVisitorProfileImg() {
        return visitorProfileImg;
    }

    public String getVisitorPhotoId() {
        return visitorPhotoId;
    }

    public void setVisitorPhotoId(String visitorPhotoId) {
        this.visitorPhotoId = visitorPhotoId;
    }

    public String getVisitorQrCode() {
        return visitorQrCode;
    }

    public void setVisitorQrCode(String visitorQrCode) {
        this.visitorQrCode = visitorQrCode;
    }

    @Override
    public String toString() {
        // Lists every field in full, the auth key included.
        return "VisitorRegWithAllDetailsRequest{" +
                "businessId='" + businessId + "'" +
                "authKey='" + authKey + '\'' +
                ", email='" + email + '\'' +
                ", fname='" + fname + '\'' +
                ", lname='" + lname + '\'' +
                ", organization='" + organization + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", visitingCompany='" + visitingCompany + '\'' +
                ", meetingPerson='" + meetingPerson + '\'' +
                ", visitorProfileImg='" + visitorProfileImg + '\'' +
                ", visitorType='" + vType + '\'' +
                ", vRegType='" + vRegType + '\'' +
                ", visitorQrCode='" + visitorQrCode + '\'' +
                ", visitorPhotoId='" + visitorPhotoId + '\'' +
                ", visitorPhotoIdType='" + visitorPhotoIdType + '\'' +
                ", userId='" + userId + '\'' +
                ", branchId='" + branchId + '\'' +
                ", hostMobileNo='" + hostMobileNo + '\'' +
                '}';
    }

    public String getVisitorPhotoIdType() {
        return visitorPhotoIdType;
    }

    public void setVisitorPhotoIdType(String visitorPhotoIdType) {
        this.visitorPhotoIdType = visitorPhotoIdType;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
