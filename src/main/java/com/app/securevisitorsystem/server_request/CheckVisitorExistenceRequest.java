/*
 * Holds an auth key and a mobile number that Gson writes as the JSON fields authKey and mobileNo;
 * both are fixed by the constructor, since the class has no setters.
 */
package com.app.securevisitorsystem.server_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVisitorExistenceRequest {

    @SerializedName("authKey")
    @Expose
    private String authKey;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @Override
    public String toString() {
        // Both values appear in full in this text, the auth key included.
        return "CheckVisitorExistenceRequest{" +
                "authKey='" + authKey + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                '}';
    }

    public CheckVisitorExistenceRequest(String authKey, String mobileNo) {
        this.authKey = authKey;
        this.mobileNo = mobileNo;
    }
}
