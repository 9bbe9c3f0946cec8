/*
 * Describes the backend endpoints as a Retrofit service. Each method becomes a POST to a path
 * constant from Urls, resolved against the Retrofit base URL. JSON request objects are sent as
 * @Body, and every response is read as a raw Gson JsonElement wrapped in an RxJava Observable,
 * leaving field extraction to the caller.
 */
package com.app.securevisitorsystem.server_connection;

import com.app.securevisitorsystem.server_request.CheckVisitorExistenceRequest;
import com.app.securevisitorsystem.server_request.ClientLoginRequest;
import com.app.securevisitorsystem.server_request.EmployeeListRequest;
import com.app.securevisitorsystem.server_request.VisitorRegWithAllDetailsRequest;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiCallInterface {

    /**
     * Multipart upload: the file part carries its own headers, while the RequestBody is sent as a
     * form field named authKey.
     */
    @Multipart
    @POST(Urls.VISITOR_IMAGE)
    Observable<JsonElement> uploadProfileImage1(@Part MultipartBody.Part file, @Part("authKey") RequestBody name);

    @POST(Urls.VISITOR_REGISTRATION)
    Observable<JsonElement> visitorRegistration1(@Body VisitorRegWithAllDetailsRequest visitorReg);

    @POST(Urls.VISITOR_CHECK)
    Observable<JsonElement> checkVisitorExistence1(@Body CheckVisitorExistenceRequest check);

    @POST(Urls.Client_Login)
    Observable<JsonElement> clientLogin1(@Body ClientLoginRequest clientLoginRequest);

    @POST(Urls.GET_EMPLOYEE_LIST)
    Observable<JsonElement> getEmployeeListApi(@Body EmployeeListRequest employeeListRequest);

    /**
     * Three methods post to VISITOR_IMAGE. This one and uploadPhotoIdOnly put the visitor ID in
     * the authKey part, and Repository chooses between them by whether a profile photo exists.
     */
    @Multipart
    @POST(Urls.VISITOR_IMAGE)
    Observable<JsonElement> uploadProfileAndPhotoId(@Part("authKey") RequestBody visitorId, @Part MultipartBody.Part profilePhoto, @Part MultipartBody.Part photoIdPhoto);

    @Multipart
    @POST(Urls.VISITOR_IMAGE)
    Observable<JsonElement> uploadPhotoIdOnly(@Part("authKey") RequestBody visitorId, @Part MultipartBody.Part photoIdPhoto);
}
