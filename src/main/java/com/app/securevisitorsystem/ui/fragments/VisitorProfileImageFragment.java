/*
 * Lets the visitor take a photo with the front camera, see it, then retake it or accept it.
 * onCreateView opens the camera, puts a CameraPreview into cameraView, and observes the view
 * model's last inserted visitor record into modelClass. A tap on the shutter layout takes a
 * picture. The mPicture callback writes the JPEG to a timestamped file under the public Pictures
 * folder, keeps its path in imagePath and swaps the shutter for the Retake/Next row. Next writes
 * imagePath into modelClass, updates the visitor table on a background thread and moves on to
 * VisitorIdProofCaptureFragment, releasing the camera first.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.app.ProgressDialog;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.securevisitorsystem.R;
import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.server_connection.Response;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.utililty.CameraPreview;
import com.app.securevisitorsystem.utililty.ImageUtil;
import com.app.securevisitorsystem.utililty.Utils;
import com.app.securevisitorsystem.viewmodels.VisitorViewModel;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorProfileImageFragment extends Fragment {

    View view;
    @BindView(R.id.retake_next_layout)
    LinearLayout retakeNextLayout;
    @BindView(R.id.cameraView)
    FrameLayout cameraView;
    @BindView(R.id.click_layout)
    LinearLayout clickLayout;
    @BindView(R.id.profile_img)
    ImageView profileImg;
    /**
     * The open camera, or null before onCreateView, when opening failed, or after
     * releaseCameraAndPreview has cleared it.
     */
    private Camera mCamera;
    /**
     * Compressed copy made after a capture; nextClicked stores imagePath, not this file.
     */
    File pictureFile;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    VisitorHomeActivity visitorHomeActivity;
    ProgressDialog progressDialog;
    VisitorViewModel visitorViewModel;
    /**
     * Latest visitor record from the view model, filled in asynchronously by the observer in
     * onCreateView; nextClicked writes the photo path into it.
     */
    VisitorModelClass modelClass;
    Uri uri;
    /**
     * Path of the last photo written by mPicture, or null when creating or writing the file
     * failed.
     */
    String imagePath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept from onCreate because the view model scope, the progress dialog, the toasts and the
        // fragment manager all go through the activity.
        visitorHomeActivity = (VisitorHomeActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        // Frees the camera when the view goes away (Back, or the next screen), so other screens
        // and apps can open it; onCreateView opens it again when the view comes back.
        releaseCameraAndPreview();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.click_visitor_image_screen, container, false);
        ButterKnife.bind(this, view);

        progressDialog = Utils.getProgressDialog(visitorHomeActivity, "Please wait...");

        // Scoped to the activity rather than this fragment, so this screen sees the same
        // VisitorViewModel and visitor record as VisitorRegistrationFragment, which uses the same
        // activity scope.
        visitorViewModel = ViewModelProviders.of(visitorHomeActivity).get(VisitorViewModel.class);
        // Tied to the view lifecycle, so updates stop when the view is destroyed and a fresh
        // observer is added each time the view is recreated.
        visitorViewModel.getLastInsertedVisitorRecordLiveData().observe(getViewLifecycleOwner(), visitorModelClass -> {
            this.modelClass = visitorModelClass;
            Utils.sop("modelClass:ClickImage: " + (visitorModelClass != null ? visitorModelClass.toString() : "no record"));
        });

        // Opens the front-facing camera each time the view is created; onDestroyView releases it,
        // so coming back from the back stack gets a new instance.
        mCamera = getCameraInstance(Camera.CameraInfo.CAMERA_FACING_FRONT);
        CameraPreview preview = new CameraPreview(getContext(), mCamera);
        cameraView.addView(preview);

        return view;
    }

    private void processResponse(Response response) {
        switch (response.status) {
            case LOADING:
                progressDialog.show();
                break;
            case SUCCESS:
                progressDialog.dismiss();
                renderSuccessResponse(response.data);
                break;
            case ERROR:
                progressDialog.dismiss();
                Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                break;
            default:
                progressDialog.dismiss();
                break;
        }
    }

    private void renderSuccessResponse(JsonElement response) {
        if (response != null) {
            if (!response.isJsonNull()) {
                Utils.sop("api: response=1: " + response.toString());
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(visitorHomeActivity.gson.toJson(response));
                    if (jsonObject.getString("status").equalsIgnoreCase("3200")) {
                        releaseCameraAndPreview();
                        //replace fragment
                        FragmentTransaction transaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.replace(R.id.container, new VisitorIdProofCaptureFragment())
                                .addToBackStack(VisitorIdProofCaptureFragment.class.getName()).commit();
                    } else if (jsonObject.getString("status").equalsIgnoreCase("3105")) {
                        Toast.makeText(visitorHomeActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                }
            } else Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
        } else Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.retake)
    void retakeClicked() {
        retakeNextLayout.setVisibility(View.GONE);
        clickLayout.setVisibility(View.VISIBLE);
        // Taking a picture halts the live preview, so it is started again here as the shutter
        // layout comes back.
        mCamera.stopPreview();
        mCamera.startPreview();
    }

    @OnClick(R.id.next)
    void nextClicked() {
        //insert real image path to db
        modelClass.setProfileImage(imagePath);
        modelClass.setProfileImageLocalPath(imagePath);//local image
        // The update runs on its own thread, and the screen change below does not wait for it to
        // finish.
        new Thread(() -> visitorViewModel.updateVisitorTable(modelClass)).start();

        // Released here before the screen changes; when onDestroyView runs later, the null check
        // in releaseCameraAndPreview makes its call do nothing.
        releaseCameraAndPreview();
        //replace fragment
        FragmentTransaction transaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Added to the back stack, so Back returns to this screen, and onCreateView opens the
        // camera again.
        transaction.replace(R.id.container, new VisitorIdProofCaptureFragment())
                .addToBackStack(VisitorIdProofCaptureFragment.class.getName()).commit();
    }

    /**
     * Stops the preview before releasing, then clears the field so later calls from onDestroyView,
     * nextClicked or getCameraInstance do nothing.
     */
    private void releaseCameraAndPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    @OnClick(R.id.click_layout)
    void clickLayoutBtn() {
        // Skipped when no camera is held. The shutter and raw callbacks are null, so only the JPEG
        // bytes reach mPicture.
        if (mCamera != null)
            mCamera.takePicture(null, null, mPicture);
    }

    public Camera getCameraInstance(int cameraId) {
        Camera c = null;
        try {
            // Any camera this fragment still holds is released first, since Camera.open fails
            // while the camera is in use.
            releaseCameraAndPreview();
            c = Camera.open(cameraId);
        } catch (Exception e) {
            Utils.sop("camera instance: " + e.getMessage());
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Called by the camera with the JPEG bytes of a single capture.
     */
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The name comes from the current second, so two shots in the same second get the same
            // path, and the later write replaces the earlier file.
            imagePath = getOutputMediaFile();
            if (imagePath == null) {
                Utils.sop("Error creating media file, check storage permissions");
                return;
            }

            // try-with-resources closes the stream whether or not the write succeeds, before the
            // file is read back for display.
            try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                fos.write(data);
            } catch (FileNotFoundException e) {
                Utils.sop("pictureFile: " + "File not found: " + e.getMessage());
                // Cleared so a failed write leaves no path for nextClicked to store.
                imagePath = null;
            } catch (IOException e) {
                Utils.sop("pictureFile: " + "Error accessing file: " + e.getMessage());
                imagePath = null;
            }
            // A photo that could not be written is not offered: the shutter stays for another try.
            if (imagePath == null) {
                Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                // Restarts the preview that the capture stopped, so the visitor can shoot again.
                mCamera.startPreview();
                return;
            }

            // Shown once the file is written, so the preview has the new shot.
            Uri uri = Uri.parse(imagePath);
            profileImg.setImageURI(uri);
            // Swaps the shutter for the Retake/Next row; retakeClicked swaps them back.
            retakeNextLayout.setVisibility(View.VISIBLE);
            clickLayout.setVisibility(View.GONE);
            try {
                // The compressed result goes only into pictureFile.
                pictureFile = ImageUtil.getCompressed(visitorHomeActivity, imagePath);
            } catch (IOException e) {
                // compression failed; the uncompressed image path is still used
            }
        }
    };

    /**
     * Create a path for saving an image
     */
    private static String getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "SecureVisitorSystem");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // mkdirs also creates missing parent folders. On failure, null is returned, and
            // onPictureTaken logs and returns without writing anything.
            if (!mediaStorageDir.mkdirs()) {
                Log.d("SecureVisitorSystem", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // SimpleDateFormat uses the default locale and time zone, so the name is IMG_ followed by
        // eight date digits, an underscore, six time digits and .jpg.
        return mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg";
    }
}
