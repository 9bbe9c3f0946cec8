/*
 * Uploads visitor records that were saved locally but not yet synced, when a broadcast arrives
 * while the device is online and a client login id is stored. `onReceive` keeps the broadcast open
 * with `goAsync` and reads the unsynced records into `list` on a worker thread. Records whose
 * image paths still point into the device's Pictures folder first send compressed images. The
 * server's image names are then written back to the record before the visit is registered through
 * `flatMap`; other records are registered directly. A "3200" status marks the record synced and
 * saves it on a separate thread.
 */
package com.app.securevisitorsystem.utililty;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.app.securevisitorsystem.MyApplication;
import com.app.securevisitorsystem.database.BrowseDataClass;
import com.app.securevisitorsystem.database.MyDataBase;
import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.repository.Repository;
import com.app.securevisitorsystem.server_connection.ApiCallInterface;
import com.app.securevisitorsystem.server_request.VisitorRegWithAllDetailsRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkBroadcast extends BroadcastReceiver{
    /**
     * Filled on the worker thread in `onReceive`; the `finalI` indexes captured by the Rx
     * callbacks, the request builder and `executeProfileImageResponse` all read records from it by
     * position.
     */
    List<VisitorModelClass> list = new ArrayList<>();
    /**
     * Assigned in `onReceive` before the worker thread starts, and used afterwards by that thread
     * and the update threads.
     */
    BrowseDataClass browseDataClass;
    @Inject
    Repository repository;
    @Inject
    ApiCallInterface apiCallInterface;
    @Inject
    SharedPreferences preferences;
    @Inject
    Gson gson;

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(Context context, Intent intent) {
        ((MyApplication) context.getApplicationContext()).getAppComponent().doInjection(this);
        if (Utils.checkInternetConnection(context)) {
            // With no stored login id the request would carry an empty user id, so nothing is sent
            // and `goAsync` is never called.
            if (preferences.getString("client_login_id", "").equalsIgnoreCase("")){
                return;
            }
            browseDataClass = MyDataBase.getDatabase(context).browseDataInterfaceInstance();
            // call visitor registration api.........
            final PendingResult result = goAsync();
            new Thread(() -> {
                // The database query runs on the new thread, not on the thread that delivered the
                // broadcast.
                list = browseDataClass.getRecordListNotSyncedToServer();
                for (int i = 0; i < list.size(); i++) {
                    // A path containing the Pictures folder is still a device file, so images must
                    // go up first; a record whose paths were already replaced by server names (or
                    // are null) skips to plain registration.
                    if ((list.get(i).getProfileImage() != null && list.get(i).getProfileImage().contains("Pictures/SecureVisitorSystem/"))
                            || (list.get(i).getScannedIdImage() != null && list.get(i).getScannedIdImage().contains("Pictures/SecureVisitorSystem/"))) {
                        // Either part stays null when its image is missing or compression throws. A
                        // photo file that is there but can't be compressed now stops the upload, so
                        // the record keeps its local paths for a later broadcast.
                        MultipartBody.Part profileImageBody = null, photoIdImageBody = null;
                        boolean retryLater = false;
                        if (list.get(i).getProfileImage() != null) {
                            try {
                                File compressedFile = ImageUtil.getCompressed(context, list.get(i).getProfileImage());
                                RequestBody profileImageRequestBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);
                                profileImageBody = MultipartBody.Part.createFormData("visitorProfileImg", compressedFile.getName(), profileImageRequestBody);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A profile file that no longer exists does not block the upload;
                                // that part is just left null. For example, a deleted photo gives
                                // `exists()` false, so `retryLater` stays false.
                                retryLater = new File(list.get(i).getProfileImage()).exists();
                            }
                        }
                        try {
                            File compressedFile = ImageUtil.getCompressed(context, list.get(i).getScannedIdImage());
                            RequestBody photoIdRequestBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);
                            photoIdImageBody = MultipartBody.Part.createFormData("visitorPhotoId", compressedFile.getName(), photoIdRequestBody);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The `|=` keeps a retry already requested by the profile image step.
                            retryLater |= list.get(i).getScannedIdImage() != null && new File(list.get(i).getScannedIdImage()).exists();
                        }
                        RequestBody apiKeyBody = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("api_key", ""));
                        final int finalI = i;
                        // With `retryLater` true, nothing is sent for this record and its sync
                        // flag stays unchanged, so a later broadcast picks it up again.
                        if (!retryLater)
                        repository.uploadProfileAndPhotoId(apiKeyBody, profileImageBody, photoIdImageBody).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                                .flatMap(jsonElement -> {
                                    // This call also rewrites the record's image fields with
                                    // server names and saves them. If registration then fails, the
                                    // next broadcast sees no Pictures path and takes the direct
                                    // branch.
                                    if (executeProfileImageResponse(finalI, jsonElement)) {
                                        VisitorRegWithAllDetailsRequest request = createVisitorDetailRequestObject(finalI);
                                        return repository.visitorRegistration1(request);
                                    }
                                    return Observable.empty();
                                })
                                .subscribe(jsonElement -> {
                                    // Guards against a null or JSON-null body before it is
                                    // converted to a `JSONObject`.
                                    if (jsonElement != null && !jsonElement.isJsonNull()) {
                                        try {
                                            JSONObject resObject = new JSONObject(gson.toJson(jsonElement));
                                            if (resObject.getString("status").equalsIgnoreCase("3200")) {
                                                // The in-memory record is flagged first, so the
                                                // update thread writes the synced flag along with
                                                // the other fields.
                                                list.get(finalI).setSyncWithServer(true);
                                                new Thread(() -> {
                                                    browseDataClass.updateVisitorTable(list.get(finalI));
                                                }).start();
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                }, throwable -> {

                                });
                    } else {
                        // Direct branch: the record's image fields are sent as they are, with no
                        // upload step.
                        VisitorRegWithAllDetailsRequest request = createVisitorDetailRequestObject(i);
                        final int finalI = i;
                        repository.visitorRegistration1(request).subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io()).subscribe(jsonElement -> {
                            try {
                                JSONObject resObject = new JSONObject(gson.toJson(jsonElement));
                                if (resObject.getString("status").equalsIgnoreCase("3200")) {
                                    list.get(finalI).setSyncWithServer(true);
                                    new Thread(() -> {
                                        browseDataClass.updateVisitorTable(list.get(finalI));
                                    }).start();
                                }
                            } catch (JSONException e) {
                            }
                        }, throwable -> {
                        });
                    }
                    // `finish` is called once the last record's requests have been subscribed, not
                    // when their responses arrive.
                    if (i == list.size() - 1){
                        result.finish();
                    }
                }
                // nothing to sync: the pending broadcast still has to be finished
                if (list.isEmpty()) {
                    // Without this, an empty result would never reach the `finish` inside the
                    // loop.
                    result.finish();
                }
            }).start();
        }
    }

    /**
     * Reads the record by index from `list`, so `i` must be a valid position in the list loaded by
     * `onReceive`.
     */
    private VisitorRegWithAllDetailsRequest createVisitorDetailRequestObject(int i) {
        return createVisitorDetailRequestObject(preferences, list.get(i));
    }

    /**
     * The same request for one visit, also built by VisitorWelcomeFragment when it registers the
     * visit at once.
     */
    public static VisitorRegWithAllDetailsRequest createVisitorDetailRequestObject(SharedPreferences preferences, VisitorModelClass visit) {
        // Visitor fields come from the record, while the key, business, user and branch come from
        // `preferences`, with "" or 0 when a key is missing.
        VisitorRegWithAllDetailsRequest request = new VisitorRegWithAllDetailsRequest();
        request.setAuthKey(preferences.getString("api_key", ""));
        request.setEmail(visit.getEmail());
        request.setFirstName(visit.getFirst_name());
        request.setLastName(visit.getLast_name());
        request.setMobileNo(visit.getMobile_number());
        request.setVisitorType(visit.getPurposeToMeet());
        request.setOrganization(visit.getCompany_org_name());
        request.setVisitingCompany(visit.getCompany_name());
        request.setMeetingPerson(visit.getName_to_whom_meet());
        // A missing profile image is sent as "", while a null photo id is passed through
        // unchanged.
        request.setVisitorProfileImg(visit.getProfileImage() != null ? visit.getProfileImage() : "");
        request.setVisitorPhotoId(visit.getScannedIdImage());
        request.setVisitorQrCode(visit.getQrString());
        request.setVisitorRegType(visit.getUserRegistrationType());
        request.setVisitorPhotoIdType(visit.getIdProofType());
        request.setBusinessId(preferences.getString("business_id", ""));
        request.setUserId(preferences.getString("client_login_id", ""));
        request.setBranchId(preferences.getInt("branch_id", 0));
        request.setHostMobileNo(visit.getHostMobileNo());
        return request;
    }

    /**
     * Parses the image upload reply. On a "3200" status it copies the server image names into the
     * record, saves it on a new thread and returns `true`. Any other status, or a reply that
     * cannot be parsed, returns `false`, which stops registration for that record.
     */
    private boolean executeProfileImageResponse(int finalI, JsonElement jsonElement) {
            JSONObject responseObject;
            try {
                responseObject = new JSONObject(gson.toJson(jsonElement));
                if (responseObject.getString("status").equalsIgnoreCase("3200")) {
                    String profileImageName = null;
                    // The `isNull` check leaves `profileImageName` as Java null when the key is
                    // absent or holds JSON null.
                    if (!responseObject.isNull("profile_img_name")) {
                        profileImageName = responseObject.optString("profile_img_name");
                    }
                    // `optString` gives "" when `photo_id_name` is absent, so the Pictures-folder
                    // check in `onReceive` will no longer match this record.
                    String photoIdImageName = responseObject.optString("photo_id_name");
                    list.get(finalI).setProfileImage(profileImageName);
                    list.get(finalI).setScannedIdImage(photoIdImageName);
                    new Thread(() -> {
                        // Checked again because this runs on its own thread.
                        if (browseDataClass != null) {
                            browseDataClass.updateVisitorTable(list.get(finalI));
                        }
                    }).start();
                    return true;
                }
            } catch (JSONException e) {
            }
        return false;
    }
}
