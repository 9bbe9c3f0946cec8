/*
 * Lets the user pick one of four ID kinds, photograph the card with camera 1 and attach the saved
 * JPEG to the visitor record held by the activity-scoped VisitorViewModel. onCreateView opens the
 * camera, adds a preview and keeps the observed record in modelClass. A selection handler sets
 * idProofType, and clickLayoutBtn needs it before it starts a capture into mPicture. The callback
 * writes the file, shows it and swaps the capture button for retake and next. nextClicked copies
 * the type and path into the record, updates it on a new thread, releases the camera and moves on
 * to VisitorWelcomeFragment.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import android.text.TextUtils;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.securevisitorsystem.R;
import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.utililty.CameraRearPreview;
import com.app.securevisitorsystem.viewmodels.VisitorViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class VisitorIdProofCaptureFragment extends Fragment {

    @BindView(R.id.cameraView)
    FrameLayout cameraView;
    @BindView(R.id.scanned_image)
    ImageView scannedImage;
    @BindView(R.id.click_layout)
    LinearLayout clickLayout;
    @BindView(R.id.retake_next_layout)
    LinearLayout retakeNextLayout;
    @BindView(R.id.aadhar_card)
    LinearLayout aadharCardLayout;
    @BindView(R.id.pan_card)
    LinearLayout panCard;
    @BindView(R.id.voter_id)
    LinearLayout voterId;
    @BindView(R.id.company_id)
    LinearLayout companyId;
    @BindView(R.id.comapny_id_icon)
    ImageView comapnyIdIcon;
    @BindView(R.id.voter_id_icon)
    ImageView voterIdIcon;
    @BindView(R.id.pan_icon)
    ImageView panIcon;
    @BindView(R.id.dl_icon)
    ImageView dlIcon;
    /**
     * Icons at positions 0 to 3, in step with layoutArrayList; the selection handlers rely on
     * position i naming the same choice in both lists.
     */
    private LinkedList<ImageView> idIconsList;
    private LinkedList<LinearLayout> layoutArrayList;
    private Camera mCamera;
    private VisitorViewModel visitorViewModel;
    private VisitorModelClass modelClass;
    /**
     * False from takePicture until the callback finishes or Retake is pressed, so another tap
     * cannot start a second capture while one is pending.
     */
    private boolean safeToTakePicture = true;
    VisitorHomeActivity visitorHomeActivity;
    /**
     * Empty until a selection handler runs; clickLayoutBtn shows a toast instead of capturing
     * while it is empty.
     */
    private String idProofType = "";
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Holds the last photo that was written successfully; a failed write sets it back to null, and
     * nextClicked does nothing while it is null.
     */
    private File pictureFile;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because every handler uses it as the Context and as the ViewModel scope; the cast
        // requires the fragment to be hosted by VisitorHomeActivity.
        visitorHomeActivity = (VisitorHomeActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        // Frees the camera before the views go away, so the hardware is not left held once the
        // preview is detached.
        releaseCameraAndPreview();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scan_id_card_screen, container, false);
        ButterKnife.bind(this, view);
        idIconsList = new LinkedList<>();
        idIconsList.add(dlIcon);
        idIconsList.add(panIcon);
        idIconsList.add(voterIdIcon);
        idIconsList.add(comapnyIdIcon);

        layoutArrayList = new LinkedList<>();
        layoutArrayList.add(aadharCardLayout);
        layoutArrayList.add(panCard);
        layoutArrayList.add(voterId);
        layoutArrayList.add(companyId);

        // The camera is opened and its preview attached as soon as the view exists, so the live
        // image shows before any ID kind is chosen; mCamera stays null if opening failed.
        mCamera = getCameraInstance(1);
        CameraRearPreview preview = new CameraRearPreview(getContext(), mCamera);
        cameraView.addView(preview);

        // Scoped to the activity, so this ViewModel instance is shared with the activity's other
        // screens; the observer only keeps the latest emitted record for nextClicked.
        visitorViewModel = ViewModelProviders.of(visitorHomeActivity).get(VisitorViewModel.class);
        visitorViewModel.getLastInsertedVisitorRecordLiveData().observe(getViewLifecycleOwner(), model -> {
            modelClass = model;
        });
        return view;
    }


    /**
     * A safe way to get an instance of the Camera object.
     */
    private Camera getCameraInstance(int type) {
        Camera c = null;
        try {
            // Drops any camera this fragment already holds first, because Camera.open fails while
            // that camera is still open.
            releaseCameraAndPreview();
            ////Opens an instance of the requested camera.
            c = Camera.open(type);
        } catch (Exception e) {
            Log.e(getString(R.string.app_name), "failed to open Camera");
            e.printStackTrace();
        }
        return c;
    }

    private void releaseCameraAndPreview() {
        // Does nothing when no camera is held, so onDestroyView, getCameraInstance and nextClicked
        // can each call it without checking first.
        if (null != mCamera) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;

        }
    }

    @OnClick(R.id.click_layout)
    void clickLayoutBtn() {
        if (!TextUtils.isEmpty(idProofType)) {
            if (null != mCamera) {
                // takePicture must not be called again before its callback runs, so the flag is
                // cleared right after a capture starts and set again in mPicture.
                if (safeToTakePicture) {
                    mCamera.takePicture(null, null, mPicture);
                    safeToTakePicture = false;
                }
            } else {
                // The camera was released earlier (for example by nextClicked), so reopen it and
                // attach a fresh preview before capturing. If another app still holds it, the tap
                // does nothing.
                mCamera = getCameraInstance(1);
                CameraRearPreview preview = new CameraRearPreview(getContext(), mCamera);
                cameraView.addView(preview);
                if (safeToTakePicture && null != mCamera) {
                    mCamera.takePicture(null, null, mPicture);
                    safeToTakePicture = false;
                }
            }
        } else {
            Toast.makeText(visitorHomeActivity, "Select id type first before capturing Photo-id.", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.aadhar_card)
    void aadharCardBtnClicked() {
        idProofType = visitorHomeActivity.getString(R.string.aadhar_Card);
        // Position 0 is the chosen entry: its icon and box are highlighted and the other three are
        // reset, so exactly one entry looks selected. The other three handlers differ only in the
        // string and the position.
        for (int i = 0; i < idIconsList.size(); i++) {
            if (i == 0) {
                idIconsList.get(i).setImageResource(R.drawable.active);
                layoutArrayList.get(i).setBackground(ContextCompat.getDrawable(visitorHomeActivity, R.drawable.blue_rectangular_box));
            } else {
                idIconsList.get(i).setImageResource(R.drawable.inactive);
                layoutArrayList.get(i).setBackground(ContextCompat.getDrawable(visitorHomeActivity, R.drawable.editbox));
            }
        }
    }

    @OnClick(R.id.pan_card)
    void panCardBtnClicked() {
        idProofType = visitorHomeActivity.getString(R.string.PAN_Card);
        // Same pattern as aadharCardBtnClicked, with position 1 highlighted.
        for (int i = 0; i < idIconsList.size(); i++) {
            if (i == 1) {
                idIconsList.get(i).setImageResource(R.drawable.active);
                layoutArrayList.get(i).setBackground(ContextCompat.getDrawable(visitorHomeActivity, R.drawable.blue_rectangular_box));
            } else {
                idIconsList.get(i).setImageResource(R.drawable.inactive);
                layoutArrayList.get(i).setBackground(ContextCompat.getDrawable(visitorHomeActivity, R.drawable.editbox));
            }
        }
    }

    @OnClick(R.id.voter_id)
    void voterIdBtnClicked() {
        idProofType = visitorHomeActivity.getString(R.string.Voter_Id);
        // Same pattern, with position 2 highlighted.
        for (int i = 0; i < idIconsList.size(); i++) {
            if (i == 2) {
                idIconsList.get(i).setImageResource(R.drawable.active);
                layoutArrayList.get(i).setBackground(ContextCompat.getDrawable(visitorHomeActivity, R.drawable.blue_rectangular_box));
            } else {
                idIconsList.get(i).setImageResource(R.drawable.inactive);
                layoutArrayList.get(i).setBackground(ContextCompat.getDrawable(visitorHomeActivity, R.drawable.editbox));
            }
        }
    }

    @OnClick(R.id.company_id)
    void companyIdBtnClicked() {
        idProofType = visitorHomeActivity.getString(R.string.company_Id);
        // Same pattern, with position 3 highlighted.
        for (int i = 0; i < idIconsList.size(); i++) {
            if (i == 3) {
                idIconsList.get(i).setImageResource(R.drawable.active);
                layoutArrayList.get(i).setBackground(ContextCompat.getDrawable(visitorHomeActivity, R.drawable.blue_rectangular_box));
            } else {
                idIconsList.get(i).setImageResource(R.drawable.inactive);
                layoutArrayList.get(i).setBackground(ContextCompat.getDrawable(visitorHomeActivity, R.drawable.editbox));
            }
        }
    }

    @OnClick(R.id.next)
    void nextClicked() {
        if (null != pictureFile) {
            // modelClass comes from the LiveData observer in onCreateView; the type stored is the
            // resource string read by the last selection handler.
            modelClass.setIdProofType(idProofType);
            modelClass.setScannedIdImage(pictureFile.getAbsolutePath());
            // The update runs on a new thread so the main thread is not blocked; navigation goes
            // ahead without waiting for it to finish.
            new Thread(() -> {
                visitorViewModel.updateVisitorTable(modelClass);
            }).start();

            // Released before leaving so the camera is not held by a hidden screen; returning here
            // rebuilds the view, and onCreateView opens it again.
            releaseCameraAndPreview();
            FragmentTransaction fragmentTransaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            // Added to the back stack under the welcome fragment's class name, so Back returns to
            // this screen.
            fragmentTransaction.replace(R.id.container, new VisitorWelcomeFragment()).addToBackStack(VisitorWelcomeFragment.class.getName()).commit();
        }
    }

    @OnClick(R.id.retake)
    void retakeClicked() {
        retakeNextLayout.setVisibility(View.GONE);
        clickLayout.setVisibility(View.VISIBLE);
        // Re-enables capture; pictureFile keeps the earlier photo until the next shot replaces it.
        safeToTakePicture = true;
        if (null != mCamera) {
            // The legacy camera stops its preview after takePicture, so it is restarted here to
            // show a live image again.
            mCamera.stopPreview();
            mCamera.startPreview();
        }
    }


    /**
     * Called with the JPEG bytes of each capture on the thread that opened the camera, here the
     * main thread, which is why it can update views directly.
     */
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            // A new timestamped file for each capture; null here means the folder could not be
            // made, and the capture button stays for another try.
            pictureFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
            if (pictureFile == null) {
                Log.d("TESTINGG", "Error creating media file, check storage permissions");
                safeToTakePicture = true;
                return;
            }
            // mPicture is passed as the JPEG callback, so data is already JPEG bytes and is
            // written as-is. A photo that could not be written is not offered: the capture button
            // stays for another try.
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                fos.write(data);
            } catch (FileNotFoundException e) {
                Log.d("TESTINGG ", "File not found: " + e.getMessage());
                pictureFile = null;
            } catch (IOException e) {
                Log.d("TESTINGG", "Error accessing file: " + e.getMessage());
                pictureFile = null;
            }
            if (pictureFile == null) {
                Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                safeToTakePicture = true;
                // Restarted because the preview stopped when the picture was taken.
                mCamera.startPreview();
                return;
            }

            // The written JPEG is decoded and written back over the same file at quality 80, so
            // the stored photo is this re-encoded copy.
            Bitmap picture = BitmapFactory.decodeFile(pictureFile.getPath());

            try (FileOutputStream out = new FileOutputStream(pictureFile)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Shown once the file is written, so the preview has the new shot.
            Uri uri = Uri.fromFile(pictureFile);
            // The retake and next buttons replace the capture button only after a successful
            // write, so next always has a file to attach.
            scannedImage.setImageURI(uri);
            retakeNextLayout.setVisibility(View.VISIBLE);
            clickLayout.setVisibility(View.GONE);
            safeToTakePicture = true;

        }
    };


    /**
     * Create a File for saving an image
     */
    private File getOutputMediaFile(int type) {
        // Images are kept beside the profile photos, under Pictures/SecureVisitorSystem/, the
        // folder that marks a local file still to be uploaded.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SecureVisitorSystem");

        // Returns null when the folder is missing and cannot be created, which onPictureTaken
        // treats as a failed capture.
        if (!f.exists()) {
            if (!f.mkdirs()) {
                Log.d("SecureVisitorSystem", "failed to create directory");
                return null;
            }
        }
        // Names resolve only to the second, so two captures in the same second get the same name
        // and the later one overwrites the earlier; the format uses the device's default locale
        // and time zone.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(f.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(f.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            // Any type other than the two constants yields null, which callers handle like a
            // storage failure.
            return null;
        }
        return mediaFile;
    }
}
