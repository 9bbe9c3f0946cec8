/*
 * Wraps the business id, sent as the JSON field businessId, that ClientHomeActivity passes when it
 * asks for the employee list after a login.
 */
package com.app.securevisitorsystem.server_request;

import com.google.gson.annotations.SerializedName;

public class EmployeeListRequest {

    @SerializedName("businessId")
    String businessId;

    @Override
    public String toString() {
        return "EmployeeListRequest{" +
                "businessId='" + businessId + '\'' +
                '}';
    }

    public EmployeeListRequest(String businessId) {
        this.businessId = businessId;
    }
}
