/*
 * Wraps ApiCallInterface so callers can reach the visitor, login, image-upload and employee-list
 * endpoints without touching Retrofit. Each method forwards its arguments and returns the
 * service's Observable unchanged. No request is sent until someone subscribes, and all parsing and
 * error handling fall to the subscriber. The only branching is in uploadProfileAndPhotoId, which
 * picks an endpoint variant by whether a profile photo is present.
 */
package com.app.securevisitorsystem.repository;

import com.app.securevisitorsystem.server_connection.ApiCallInterface;
import com.app.securevisitorsystem.server_request.CheckVisitorExistenceRequest;
import com.app.securevisitorsystem.server_request.ClientLoginRequest;
import com.app.securevisitorsystem.server_request.EmployeeListRequest;
import com.app.securevisitorsystem.server_request.VisitorRegWithAllDetailsRequest;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Repository {

    /**
     * Set once through the constructor; DaggerAppComponent supplies the cached service from its
     * ApiCallInterface provider.
     */
    private ApiCallInterface apiCallInterface;

    public Repository(ApiCallInterface apiCallInterface){
        this.apiCallInterface = apiCallInterface;
    }

    public Observable<JsonElement> uploadProfileImage1(MultipartBody.Part body, RequestBody name){
        return apiCallInterface.uploadProfileImage1(body,name);
    }

    public Observable<JsonElement> visitorRegistration1(VisitorRegWithAllDetailsRequest visitorReg){
        return apiCallInterface.visitorRegistration1(visitorReg);
    }

    public Observable<JsonElement> checkVisitorExistence1(CheckVisitorExistenceRequest check){
        return  apiCallInterface.checkVisitorExistence1(check);
    }

    public Observable<JsonElement> clientLogin1(ClientLoginRequest clientLoginRequest){
        return apiCallInterface.clientLogin1(clientLoginRequest);
    }

    /**
     * A null profilePhoto selects the two-part request, which sends only visitorId and the
     * photo-ID image; otherwise all three parts are sent. Both variants post to the same
     * image-upload path, and photoIdPhoto is passed along unchecked in either case.
     */
    public Observable<JsonElement> uploadProfileAndPhotoId(RequestBody visitorId, MultipartBody.Part profilePhoto, MultipartBody.Part photoIdPhoto) {
        if (profilePhoto != null){
            return  apiCallInterface.uploadProfileAndPhotoId(visitorId,profilePhoto,photoIdPhoto);
        }else {
            return  apiCallInterface.uploadPhotoIdOnly(visitorId,photoIdPhoto);
        }
    }

    public Observable<JsonElement> employeeListApiCall(EmployeeListRequest employeeListRequest) {
        return apiCallInterface.getEmployeeListApi(employeeListRequest);
    }
}
