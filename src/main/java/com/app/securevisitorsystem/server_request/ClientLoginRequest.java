/*
 * Carries the email and password typed on the client sign-in screen; ClientHomeActivity builds one
 * for each valid sign-in tap, logs it and passes it to the view model, and Gson writes both fields
 * under the same JSON names.
 */
package com.app.securevisitorsystem.server_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientLoginRequest {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * With no getters or setters, the values are read only through Gson's reflection and toString.
     */
    public ClientLoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public String toString() {
        // the password is masked so that logging the request does not expose it
        return "ClientLoginRequest{" +
                "email='" + email + '\'' +
                ", password='****'" +
                '}';
    }
}
