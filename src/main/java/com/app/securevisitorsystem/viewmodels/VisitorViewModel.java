/*
 * Bridges the visitor screens to the repository's network calls and to the local visitor,
 * department/company and employee tables. Network calls subscribe on the IO scheduler, deliver on
 * the main thread and report loading, success and error through event LiveData fields that the
 * getters expose as plain LiveData. The combined method uploads the profile and photo-ID images
 * first, copies the returned file names into the visitor request, and only then registers the
 * visitor, reporting both steps through the welcome-page outlet. The DAO wrappers call straight
 * through and return on the calling thread; pending calls are disposed when the ViewModel is
 * cleared.
 */
package com.app.securevisitorsystem.viewmodels;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.app.securevisitorsystem.database.BrowseDataClass;
import com.app.securevisitorsystem.database.DeptCompanyModel;
import com.app.securevisitorsystem.database.EmployeeModel;
import com.app.securevisitorsystem.database.MyDataBase;
import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.repository.Repository;
import com.app.securevisitorsystem.server_connection.Response;
import com.app.securevisitorsystem.server_request.CheckVisitorExistenceRequest;
import com.app.securevisitorsystem.server_request.VisitorRegWithAllDetailsRequest;
import com.app.securevisitorsystem.utililty.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorViewModel extends ViewModel {
    private Repository repository;
    private Gson gson;
    /**
     * Carries the visitor request after the upload step has filled in its image names, before
     * registration is attempted.
     */
    private final SingleLiveEvent<VisitorRegWithAllDetailsRequest> imageUploadResponseLiveData = new SingleLiveEvent<>();
    /**
     * Shared by plain registration and the upload-then-register chain, so observers cannot tell
     * which one produced a value.
     */
    private final SingleLiveEvent<Response> responseWelcomePageLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Response> checkUserExistenceLiveData = new SingleLiveEvent<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BrowseDataClass browseDataClass;


    /**
     * Package-private, so instances come from ViewModelFactory; the DAO is fetched once and every
     * table method below uses it.
     */
    VisitorViewModel(MyDataBase appDatabase, Repository repository, Gson gson) {
        browseDataClass = appDatabase.browseDataInterfaceInstance();
        this.repository = repository;
        this.gson = gson;
    }

    //Api call for register/add visitor details
    public void hitVisitorRegistrationApiWithAllDetails(VisitorRegWithAllDetailsRequest request) {
        // Loading is set with setValue in doOnSubscribe, which runs on the calling thread when
        // subscribe runs, so call this on the main thread.
        disposables.add(repository.visitorRegistration1(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseWelcomePageLiveData.setValue(Response.loading()))
                .subscribe(data -> responseWelcomePageLiveData.setValue(Response.success(data)),
                        throwable -> responseWelcomePageLiveData.setValue(Response.error(throwable)))

        );
    }

    @SuppressLint("CheckResult")
    public void hitImageUploadAndVisitorRegistrationApiInaRow(String mobileOfRespectivePerson, File profileImgFile, File photoIdFile, VisitorRegWithAllDetailsRequest visitorDetails) {
        // The profile image is optional: with no file, a null part goes to the repository. The
        // photo ID is always attached, and the mobile number travels as a text/plain part.
        RequestBody requestBody;
        MultipartBody.Part profileImgPart = null;
        if (profileImgFile != null) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), profileImgFile);
            profileImgPart = MultipartBody.Part.createFormData("visitorProfileImg", profileImgFile.getName(), requestBody);
        }
        requestBody = RequestBody.create(MediaType.parse("image/*"), photoIdFile);
        MultipartBody.Part photoIdPart = MultipartBody.Part.createFormData("visitorPhotoId", photoIdFile.getName(), requestBody);
        RequestBody mobile_no = RequestBody.create(MediaType.parse("text/plain"), mobileOfRespectivePerson);

        // Upload the images first, then register the visitor with the returned file names
        disposables.add(repository.uploadProfileAndPhotoId(mobile_no,profileImgPart,photoIdPart)
                .flatMap(data -> {
                    if (data != null && !data.isJsonNull() ) {
                        JSONObject visitorObj = null;
                        try {
                            // The upload reply arrives as a Gson JsonElement; it is serialised and
                            // re-parsed into org.json so its fields can be read by key.
                            visitorObj = new JSONObject(gson.toJson(data));
                            Utils.sop("api: visitorObj 1= " + visitorObj.toString());
                            // Only status "3200", compared case-insensitively, continues to
                            // registration. Any other status, a null body or a JSONException ends
                            // in an error, which reaches responseWelcomePageLiveData as ERROR.
                            if (visitorObj.getString("status").equalsIgnoreCase("3200")) {
                                String profileImgName =null;
                                // isNull is true both for a missing key and for JSON null, so
                                // either case leaves the profile name empty; a missing
                                // photo_id_name instead throws JSONException.
                                if (!visitorObj.isNull("profile_img_name"))
                                    profileImgName= visitorObj.getString("profile_img_name");
                                String photoIdName = visitorObj.getString("photo_id_name");
                                // The caller's request object is changed in place, so the same
                                // instance it passed in now holds the server file names.
                                visitorDetails.setVisitorProfileImg(profileImgName==null?"": profileImgName);
                                visitorDetails.setVisitorPhotoId(photoIdName);

                                // postValue is used because this lambda runs upstream of observeOn
                                // and is not guaranteed to be on the main thread; the event is
                                // posted before registration starts, so observers get the file
                                // names even if registration then fails.
                                imageUploadResponseLiveData.postValue(visitorDetails);
                                Utils.sop("api: visitorObj 2==" + visitorDetails);
                                // The registration observable replaces the upload result, so the
                                // success value observers get is the registration response.
                                return repository.visitorRegistration1(visitorDetails);
                            } else
                                return Observable.<JsonElement>error(new IllegalStateException("upload refused: " + data));
                        } catch (JSONException e) {
                            Utils.sop("api: JSONException: " + e.toString());
                            return Observable.<JsonElement>error(e);
                        }

                    } else
                        return Observable.<JsonElement>error(new IllegalStateException("upload refused: " + data));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseWelcomePageLiveData.setValue(Response.loading()))
                .subscribe(data -> responseWelcomePageLiveData.setValue(Response.success(data)),
                        throwable -> {
                            Utils.sop("api: visitorObj throwable==" + throwable.toString());
                            responseWelcomePageLiveData.setValue(Response.error(throwable));
                        })
        );
    }

    //Api call for checking visitor existence
    public void hitCheckUserExistenceApi(CheckVisitorExistenceRequest CVERequest) {
        disposables.add(repository.checkVisitorExistence1(CVERequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> checkUserExistenceLiveData.postValue(Response.loading()))
                .subscribe(data -> checkUserExistenceLiveData.setValue(Response.success(data)),
                        throwable -> checkUserExistenceLiveData.setValue(Response.error(throwable)))

        );
    }

    public LiveData<VisitorRegWithAllDetailsRequest> getImageResponseLiveData() {
        return imageUploadResponseLiveData;
    }

    public LiveData<Response> getCheckUserExistenceResponseLiveData() {
        return checkUserExistenceLiveData;
    }

    //This liveData is for getting response from server after hitting welcomePage api
    public LiveData<Response> getWelcomePageApiResponseLiveData() {
        return responseWelcomePageLiveData;
    }

    /**
     * Returns a plain list read synchronously through the DAO on the calling thread, not LiveData.
     */
    public List<VisitorModelClass> getListOfInsertedRecordLiveData() {
        return browseDataClass.getInsertedRecordList();
    }
    public List<VisitorModelClass> getRecordListMatchedWithMobileNo(String mobileNo) {
        return browseDataClass.getRecordListMatchedWithMobileNo(mobileNo);
    }
    public List<VisitorModelClass> getInvalidRecordFromTable() {
        return browseDataClass.getInvalidRecordFromTable();
    }

    public List<DeptCompanyModel> getDeptCompanyModelListFromTable(){
        return browseDataClass.getDeptCompanyModelList();
    }

    public List<EmployeeModel> getEmployeeModelListFromTable(){
        return browseDataClass.getEmployeeModelList();
    }

    /**
     * Only this read returns LiveData, so it can be observed for changes rather than polled.
     */
    public LiveData<VisitorModelClass> getLastInsertedVisitorRecordLiveData() {
        return browseDataClass.getLastInsertedVisitorRecord();
    }
    public VisitorModelClass getLastInsertedVisitorObj(int id) {
        return browseDataClass.getLastInsertedVisitorObj(id);
    }

    public long addIntoVisitorTable(VisitorModelClass record) {
        return browseDataClass.addIntoVisitorTable(record);
    }
    public int getLastRowId() {
        return browseDataClass.getLastRowId();
    }

    public int updateVisitorTable(VisitorModelClass updateBean) {
        return browseDataClass.updateVisitorTable(updateBean);
    }
    public int deleteVisitorColumnBasedOnMobileNo( List<VisitorModelClass> deleteBean) {
        return browseDataClass.deleteVisitorColumnBasedOnMobileNo(deleteBean);
    }


    public int deleteDataFromDeptCompanyTable( List<DeptCompanyModel> deleteBean) {
        return browseDataClass.deleteDeptCompanyModelList(deleteBean);
    }

    public int deleteDataEmployeeTable( List<EmployeeModel> deleteBean) {
        return browseDataClass.deleteEmployeeList(deleteBean);
    }


    public List<EmployeeModel> getEmployeeListByDeptOrCompanyName(String name){
       return browseDataClass.getEmployeeModelMatchedWithDeptOrCompanyName(name);
    }
    @Override
    protected void onCleared() {
        // Disposing pending calls first stops any late result from writing into the event LiveData
        // fields after the ViewModel is gone.
        disposables.clear();
        super.onCleared();
    }

}
