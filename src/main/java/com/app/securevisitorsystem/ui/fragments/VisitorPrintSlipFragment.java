/*
 * Builds a visitor slip from the most recently inserted visitor record, with names, host, purpose,
 * visit time and a QR code that encodes those details as JSON. The slip can be saved as an image,
 * shared to one of three messaging apps, or printed on a Bluetooth printer. onCreateView observes
 * the activity-scoped view model and fills the bound views and the bitmap field, and the share and
 * print handlers later read those views and that field, so they show real data only after the
 * observer has delivered a record. Printing looks up a paired printer on the main thread, then
 * connects and writes printer command bytes from a background thread. A second thread meanwhile
 * removes any records the view model reports as invalid.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.securevisitorsystem.R;
import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.server_connection.Urls;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.utililty.PrintUtils;
import com.app.securevisitorsystem.utililty.PrinterCommands;
import com.app.securevisitorsystem.utililty.Utils;
import com.app.securevisitorsystem.viewmodels.VisitorViewModel;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorPrintSlipFragment extends Fragment {

    /**
     * Inflated root view; both screenshot methods look up their layouts in it, so they can run
     * only after onCreateView.
     */
    View view;
    File imagePath;

    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.visitor_name)
    TextView visitorName;
    @BindView(R.id.host_name)
    TextView hostName;
    @BindView(R.id.purpose_type)
    TextView purposeType;
    @BindView(R.id.date_time)
    TextView dateTime;
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.idCardImage)
    ImageView idCardImage;
    @BindView(R.id.company_logo)
    ImageView companyLogo;
    @BindView(R.id.welcome_text)
    TextView welcomeText;

    /**
     * Set in onCreate by casting the host activity, so hosting this fragment in any other activity
     * type throws ClassCastException. It supplies the context for toasts, dialogs, preferences,
     * package lookups and view model scoping.
     */
    private VisitorHomeActivity visitorHomeActivity;

    private VisitorViewModel visitorViewModel;

    /**
     * Replaced on every LiveData delivery; printBill later reads its purpose for the slip title.
     */
    private VisitorModelClass modelClass;

    /**
     * Copied from the record only so it can go into the QR payload.
     */
    private String mobileNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visitorHomeActivity = (VisitorHomeActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.visitor_slip_screen, container, false);
        ButterKnife.bind(this, view);

        Utils.hideSoftKeyboard(visitorHomeActivity);

        // Scoping the view model to the activity gives this fragment the same instance, and so the
        // same last-inserted record, as other fragments in that activity.
        visitorViewModel = ViewModelProviders.of(visitorHomeActivity).get(VisitorViewModel.class);

        visitorHomeActivity.hideBackBtnOnPrintSlip();

        // Observe for last inserted record in database
        visitorViewModel.getLastInsertedVisitorRecordLiveData().observe(this, lastRecord -> {

            modelClass = lastRecord;

            // A null delivery leaves every view as it was.
            if (modelClass != null) {

                // When the profile_img_upload_status preference is not "yes" (case-insensitive),
                // the profile view is set INVISIBLE rather than GONE, so it still takes up its
                // space in the slip layout.
                mobileNo = modelClass.getMobile_number();

                // Check condition weather this visitor uploading profile picture or not.
                if (visitorHomeActivity.preferences.getString("profile_img_upload_status", "").equalsIgnoreCase("yes")) {
                    // Check if we have image local path exists
                    if (modelClass.getProfileImageLocalPath() != null) {
                        File imgFile = new File(modelClass.getProfileImageLocalPath());
                        // Three outcomes: an existing local file is shown rotated with center
                        // crop; a missing file falls back to the server copy; anything else gets
                        // the default icon.
                        if (!imgFile.exists()) {

                            // Check String for show image or not
                            if (!modelClass.getProfileImage().contains("Pictures/SecureVisitorSystem/") && Utils.checkInternetConnection(visitorHomeActivity)) {

                                // The stored profile value is appended to IMAGE_URL as a
                                // server-relative path. A value that still contains the local
                                // pictures folder marker is treated as not uploaded. Being offline
                                // also leads to the default icon.
                                Glide.with(visitorHomeActivity)
                                        .load(Urls.IMAGE_URL + modelClass.getProfileImage())
                                        .into(profileImage);

                                // Showing images with 270 degree rotation
                                profileImage.setRotation(270);

                            } else {
                                profileImage.setImageResource(R.drawable.profile_default_icon);
                            }

                        } else {
                            // setImageURI decodes the file on the main thread.
                            Uri uri = Uri.fromFile(new File(modelClass.getProfileImageLocalPath()));
                            profileImage.setImageURI(uri);
                            // Showing images with 270 degree rotation
                            profileImage.setRotation(270);
                            profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    } else  profileImage.setImageResource(R.drawable.profile_default_icon);
                } else
                    profileImage.setVisibility(View.INVISIBLE);

                // Get Full name of visitor
                String fName = modelClass.getFirst_name().substring(0, 1).toUpperCase() + (modelClass.getFirst_name().length() > 1 ? modelClass.getFirst_name().substring(1) : "");
                // Each capitalisation expression uppercases the first character and appends the
                // rest, so "anita" becomes "Anita" and "a" becomes "A". Only the last name is
                // length-checked; an empty last name leaves lName empty and the displayed name
                // ends with a space.
                String lName = "";
                if (modelClass.getLast_name().length() >= 1) {
                    lName = modelClass.getLast_name().substring(0, 1).toUpperCase() + (modelClass.getLast_name().length() > 1 ? modelClass.getLast_name().substring(1) : "");
                }

                // This exact text also goes into the JSON payload, and printBill reads it back
                // from the view.
                visitorName.setText(fName + " " + lName);

                // Visitor company name
                String compNameStr = modelClass.getCompany_org_name().substring(0, 1).toUpperCase() + (modelClass.getCompany_org_name().length() > 1 ? modelClass.getCompany_org_name().substring(1) : "");

                companyName.setText(compNameStr);

                // To whom meet in company
                String hostNameStr = modelClass.getName_to_whom_meet().substring(0, 1).toUpperCase() + (modelClass.getName_to_whom_meet().length() > 1 ? modelClass.getName_to_whom_meet().substring(1) : "");

                hostName.setText(hostNameStr);

                // Purpose To Meet
                purposeType.setText(modelClass.getPurposeToMeet());

                // The host organisation's name for the welcome banner, distinct from the visitor's
                // own company_org_name shown above.
                String cName = modelClass.getCompany_name().substring(0, 1).toUpperCase() + (modelClass.getCompany_name().length() > 1 ? modelClass.getCompany_name().substring(1) : "");

                welcomeText.setText("Welcome to " + cName);

                try {

                    // The payload mixes forms: name is the capitalised display string, while
                    // companyName and hostName are the raw record values.
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("qrStringSentOnServer", modelClass.getQrString());
                    jsonObject.put("name", fName + " " + lName);
                    jsonObject.put("mobile", mobileNo);
                    jsonObject.put("companyName", modelClass.getCompany_org_name());
                    jsonObject.put("hostName", modelClass.getName_to_whom_meet());
                    jsonObject.put("purposeType", modelClass.getPurposeToMeet());

                    // The QR bitmap is kept in the field because the print paths send that field
                    // to the printer. A WriterException or JSONException is only logged, so the
                    // field keeps whatever it held before.
                    bitmap = encodeAsBitmap(jsonObject.toString());
                    idCardImage.setImageBitmap(bitmap);

                } catch (WriterException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Set Date time here
                if (modelClass.getVisitDate() != null) {
                    // Formats as two-digit day, month and year, then 12-hour time with an AM/PM
                    // marker in the default locale. A null visit date leaves the view's text
                    // unchanged.
                    Date date = modelClass.getVisitDate();
                    // get day, month and years from date
                    String visitDate = new SimpleDateFormat("dd-MM-yy, hh:mm a").format(date);
                    dateTime.setText(visitDate);
                }
            }
        });

        return view;
    }

    /**
     * Requested QR size in pixels for both sides; also passed as the row stride when the pixels
     * are copied into the bitmap.
     */
    private static final int WIDTH = 230;

    /**
     * Written by the observer on the main thread and read by the print threads.
     */
    Bitmap bitmap;

    public static int white = 0xFFFFFFFF;
    public static int black = 0XFF000000;

    /**
     * Renders the string as a QR BitMatrix, then copies it row-major into an ARGB array, with set
     * modules black and others white, before building the bitmap. An IllegalArgumentException from
     * the writer yields null.
     */
    Bitmap encodeAsBitmap(String str) throws WriterException {

        BitMatrix result=null;

        try {

            result = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, WIDTH, WIDTH, null);

        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }

        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++) {
            // Row y starts at index y*w, so module (x, y) lands at y*w + x.
            int offset = y * w;
            for (int x = 0; x < w; x++) {

                pixels[offset + x] = result.get(x, y) ?
                        black : white;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);

        bitmap.setPixels(pixels, 0, WIDTH, 0, 0, w, h);
        return bitmap;

    }

    // Button click for share file on WhatsApp
    @OnClick(R.id.whatsApp_share)
    void shareSlipOnWhatsApp() {
        // Each share handler first checks that the target package is installed, then saves a fresh
        // screenshot and shares it by file name; otherwise it only shows a toast.
        if (checkAppInstall("com.whatsapp"))
            shareImage(setUpScreenShot(), "whatsApp");
        else
            Toast.makeText(visitorHomeActivity, "You don't have WhatsApp, Please install it first to share slip.", Toast.LENGTH_LONG).show();
    }

    // Button click for share file on Viber
    @OnClick(R.id.viber_share)
    void shareSlipOnViber() {
        // Same flow as above with a different package and app key.
        if (checkAppInstall("com.viber.voip"))
            shareImage(setUpScreenShot(), "viber");
        else
            Toast.makeText(visitorHomeActivity, "You don't have Viber, Please install it first to share slip.", Toast.LENGTH_LONG).show();
    }

    // Button click for share file on IMO
    @OnClick(R.id.imo_share)
    void shareSlipOnIMO() {
        if (checkAppInstall("com.imo.android.imoim"))
            shareImage(setUpScreenShot(), "imo");
        else
            Toast.makeText(visitorHomeActivity, "You don't have IMO, Please install it first to share slip.", Toast.LENGTH_LONG).show();
    }

    /**
     * Store screen shot and get file name
     *
     * @return abc.jpg;
     */
    private String setUpScreenShot() {
        // The random suffix lies in 0..9999, so 42 gives "visitor_slip_-42.jpg". Names can repeat,
        // and store then deletes and overwrites the older file. Only the name is returned, and
        // shareImage rebuilds the same folder path.
        Bitmap b = takeScreenshot();
        int random = new Random().nextInt(10000);
        String filename = "visitor_slip_-" + random + ".jpg";
        store(b, filename);
        return filename;
    }


    int readBufferPosition;

    // Button click for mark done to visitor slip screen.
    @OnClick(R.id.done)
    void doneButton() {
        // Pops every entry above the one named after VisitorHomeFragment and keeps that entry,
        // since the flags are 0. If no entry has that name, nothing is popped.
        visitorHomeActivity.getSupportFragmentManager().popBackStack(VisitorHomeFragment.class.getName(), 0);
    }

    // Print Button click for print visitor slip.
    @OnClick(R.id.print)
    void printSlip() {

        // Take slip screen shot and store in memory card
        Bitmap bitmap = takeScreenshot();
        // This file has no extension, unlike the shared ones; the millisecond timestamp keeps
        // successive names distinct.
        store(bitmap, "visitor_slip_" + System.currentTimeMillis());

        // Runs synchronously. When Bluetooth is off it only requests enabling, and the print
        // thread then finds either no device or the one kept from an earlier lookup. mmDevice is
        // never cleared.
        findBT();
        // The field holds the QR code from onCreateView, not the screenshot taken above. The
        // screenshot is only written to storage. Connecting and sending run off the main thread.
        new Thread(() -> printBill(VisitorPrintSlipFragment.this.bitmap)).start();

        // Runs independently of the print thread, so the cleanup and printing finish in no fixed
        // order.
        new Thread(() -> {
            List<VisitorModelClass> list = visitorViewModel.getInvalidRecordFromTable();
            // Deletion is requested only when the query returns at least one record.
            if (list.size() > 0)
                visitorViewModel.deleteVisitorColumnBasedOnMobileNo(list);
        }).start();
    }


    /**
     * Check bluetooth device
     * Print Photo
     **/

    BluetoothAdapter mBluetoothAdapter;
    BluetoothSocket mmSocket;
    /**
     * Printer chosen by findBT or the selection dialog; it persists across print taps.
     */
    BluetoothDevice mmDevice;

    /**
     * Stream of the current socket. Every print helper writes to it, so they are meant to run only
     * inside printBill after it is assigned.
     */
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    Thread workerThread;

    byte[] readBuffer;

    volatile boolean stopWorker;

    /**
     * Uses the default adapter and returns early, logging or requesting enable, when there is no
     * adapter or Bluetooth is disabled. It then walks the bonded devices and takes the first whose
     * name matches. An empty bonded set only shows a toast.
     */
    void findBT() {

        try {

            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                System.out.println("Print Photo Bluetooth:: no adapter available");
                return;
            }

            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBluetooth, 0);
                return;
            }

            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

            System.out.println("Print Photo Bluetooth:: device size: " + pairedDevices.size());

            if (pairedDevices.size() > 0) {
                List<String> nameList = new ArrayList<>();
                List<BluetoothDevice> bluetoothDeviceList = new ArrayList<>();
                for (BluetoothDevice device : pairedDevices) {
                    System.out.println("Print Photo Bluetooth:: device : " + device.getName());
                    // Exact, case-sensitive name match. Calling equals on the constant means a
                    // device whose getName returns null is simply skipped.
                    if ("EPTP5011_58mm_2EB0".equals(device.getName())) {
                        mmDevice = device;
                        break;
                    }
                }
            } else {
                Toast.makeText(visitorHomeActivity, "No bluetooth device found.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception, for example a SecurityException when Bluetooth permission is missing,
            // is only logged.
            e.printStackTrace();
        }
    }

    /**
     * Lists device names in a dialog. Tapping row i picks bluetoothDevices.get(i), so both lists
     * must be in the same order. It then prints the QR bitmap on a new thread.
     */
    private void dialogToSelectBlutoothDevice(List<String> data, List<BluetoothDevice> bluetoothDevices) {
        Dialog dialog = new Dialog(visitorHomeActivity);
        dialog.setContentView(R.layout.dialog_list);
        ListView listView = dialog.findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<String>(visitorHomeActivity, android.R.layout.simple_list_item_checked, android.R.id.text1, data));
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            dialog.dismiss();
            mmDevice = bluetoothDevices.get(i);
            new Thread(() -> printBill(bitmap)).start();
        });
        dialog.show();
    }


    /**
     * Open or connect to bluetooth device
     **/
    void openBT() throws IOException {
        try {
            System.out.println("Bluetooth:: in Open");
            System.out.println("Bluetooth:: Opened");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Print an entire receipt, one at a time, on a worker thread; toasts go to the main thread.
    private synchronized void printBill(Bitmap bitmap) {
        // A null device covers both no matching paired printer and Bluetooth having been off;
        // either way the user gets the same toast.
        if (mmDevice != null) {
            Utils.sop("Print Photo mmDevice found: ");

            try {
                // Standard SerialPortService ID
                UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
                // Every call opens a new RFCOMM socket. connect blocks this worker thread until it
                // succeeds or throws IOException.
                mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);
                mmSocket.connect();
                mmOutputStream = mmSocket.getOutputStream();
            } catch (IOException e) {
                // No stream of an earlier connection is reused.
                mmOutputStream = null;
                Utils.sop("Print Photo socket exception : " + e.getMessage());
                e.printStackTrace();
            }

            Utils.sop("Print Photo socket connection : " + (mmOutputStream != null));

            if (mmOutputStream != null) {
                try {
                    try {
                        // Pauses one second after connecting before the first write; an interrupt
                        // is only logged and printing continues.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    mmOutputStream = mmSocket.getOutputStream();

                    String msg = "";

                    byte[] FONT_SIZE_SMALL = new byte[]{0x1B, 0x21, 0x03};    // 0- normal size text

                    mmOutputStream.write(FONT_SIZE_SMALL);
                    // Order on paper: the title in size 2 centered, a blank line, the centered QR
                    // image, the name/company/host block, the date-time line, 32 dots, the
                    // thank-you and brand lines, then feeds.
                    msg = modelClass.getPurposeToMeet() + " Slip";
                    printCustom(msg, 2, 1);
                    printNewLine();
                    // Text is read from the bound views, so it reflects the last record the
                    // observer delivered.
                    msg = "Name: " + visitorName.getText().toString();
                    msg = msg + "\n";
                    msg = msg + "Company Name: " + companyName.getText().toString();
                    msg = msg + "\n";
                    msg = msg + "Host Name: " + hostName.getText().toString();
                    msg = msg + "\n";
                    msg = msg + "\n";

                    printPhoto(bitmap);
                    printCustom(msg, 0, 1);

                    // Uses the current time, not the record's visit date. With a 9-character date
                    // and a 5-character time, leftRightAlign inserts 17 spaces.
                    String[] dt = getDateTime();
                    msg = leftRightAlign(dt[0], dt[1]);
                    printText(msg.getBytes());

                    // A char array of 32 NULs with each one replaced gives a row of 32 dots.
                    msg = new String(new char[32]).replace("\0", ".");
                    printCustom(msg, 0, 1);
                    printNewLine();

                    msg = "Thank you for your visit.";
                    printCustom(msg, 0, 1);

                    msg = "** SecureViz **";
                    printCustom(msg, 0, 1);
                    printNewLine();


                    printNewLine();
                    Utils.sop("Print Photo print over: ");
                    // Flushes before closing so buffered bytes reach the printer. Helper methods
                    // swallow their own write errors, so only getOutputStream, flush or close
                    // failures reach the catch below.
                    mmOutputStream.flush();
                    // The printer is released after each slip; the next print connects again.
                    mmSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    visitorHomeActivity.runOnUiThread(() -> Toast.makeText(visitorHomeActivity, "Couldn't connect to a printer, Please try again.", Toast.LENGTH_SHORT).show());
                }
            } else {
                visitorHomeActivity.runOnUiThread(() -> Toast.makeText(visitorHomeActivity, "Couldn't connect to a printer, Please try again.", Toast.LENGTH_SHORT).show());
            }

        } else {
            visitorHomeActivity.runOnUiThread(() -> Toast.makeText(visitorHomeActivity, "Couldn't connect to a printer, Please try again.", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Day, month and hour are not padded and the hour is 24-hour. Day 7 of month index 2 at 9:05
     * gives "7/3/" plus the four-digit year, and "9:05".
     */
    private String[] getDateTime() {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Only the minutes are zero-padded, so both strings vary in length; leftRightAlign absorbs
        // the difference.
        return new String[]{day + "/" + month + "/" + year, hour + ":" + (min < 10 ? "0" : "") + min};
    }

    // Pads between the two strings so that the line spans 31 characters
    private String leftRightAlign(String str1, String str2) {
        // Strings that together reach 31 characters or more are joined with no space. For example,
        // 10 + 5 characters gets 16 spaces.
        String ans = str1 + str2;
        if (ans.length() < 31) {
            int n = (31 - (str1.length() + str2.length()));
            ans = str1 + new String(new char[n]).replace("\0", " ") + str2;
        }
        return ans;
    }

    /**
     * PrintUtils.decodeBitmap turns the bitmap into printer bytes, which go out centered through
     * printText and so end with a line feed. A null bitmap or any exception is only logged, so the
     * text part of the slip still prints.
     */
    private void printPhoto(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                Utils.sop("Print Photo : bitmap not null");
                byte[] command = PrintUtils.decodeBitmap(bitmap);
                mmOutputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                printText(command);
            } else {
                Utils.sop("Print Photo error: the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.sop("Print Photo PrintTools :the file isn't exists");
        }
    }


    /**
     * Writes raw bytes followed by a feed. An IOException is logged and swallowed, so printBill
     * carries on with later lines.
     */
    private void printText(byte[] msg) {
        try {
            // Print normal text
            mmOutputStream.write(msg);
            printNewLine();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void printNewLine() {
        try {
            mmOutputStream.write(PrinterCommands.FEED_LINE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * size 0..3 selects one of the mode byte arrays and align 0..2 selects left, center or right.
     * Values outside those ranges send no command, leaving the printer's previous mode in force.
     * The text is sent in the platform default charset and ends with a line feed byte.
     */
    private void printCustom(String msg, int size, int align) {
        //Print config "mode"
        byte[] cc = new byte[]{0x1B, 0x21, 0x03};  // 0- normal size text
        byte[] bb = new byte[]{0x1B, 0x21, 0x08};  // 1- only bold text
        byte[] bb2 = new byte[]{0x1B, 0x21, 0x20}; // 2- bold with medium text
        byte[] bb3 = new byte[]{0x1B, 0x21, 0x10}; // 3- bold with large text
        try {
            switch (size) {
                case 0:
                    mmOutputStream.write(cc);
                    break;
                case 1:
                    mmOutputStream.write(bb);
                    break;
                case 2:
                    mmOutputStream.write(bb2);
                    break;
                case 3:
                    mmOutputStream.write(bb3);
                    break;
            }

            switch (align) {
                case 0:
                    //left align
                    mmOutputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
                    break;
                case 1:
                    //center align
                    mmOutputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                    break;
                case 2:
                    //right align
                    mmOutputStream.write(PrinterCommands.ESC_ALIGN_RIGHT);
                    break;
            }
            mmOutputStream.write(msg.getBytes());
            mmOutputStream.write(10);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the slip layout's drawing cache and round-trips it through PNG bytes, so the returned
     * bitmap is a decoded copy separate from the view's cache. This requires the layout to have
     * been drawn with a non-zero size.
     */
    private Bitmap takeScreenshot() {
        View slipLayout = view.findViewById(R.id.generated_slip_layout);
        slipLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = slipLayout.getDrawingCache();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
    }

    /**
     * Same cache-and-PNG round trip as takeScreenshot, applied to the profile image layout.
     */
    private Bitmap takeProfileImageScreenshot() {
        View profileLayout = view.findViewById(R.id.profileImgLayout);
        profileLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = profileLayout.getDrawingCache();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
    }

    /**
     * Saves into a folder under the external storage root as JPEG at quality 90. The result of
     * mkdirs is ignored, an existing file of the same name is deleted first, and write failures
     * are only logged, so callers cannot tell whether the file exists.
     */
    public void store(Bitmap bm, String filename) {
        String dirPath = Environment.getExternalStorageDirectory().toString();
        File dir = new File(dirPath + "/secure_visitor_img");
        dir.mkdirs();

        // This local variable shadows the imagePath field, which stays unchanged.
        File imagePath = new File(dir, filename);
        Utils.sop("imageFile: " + imagePath);
        if (imagePath.exists()) imagePath.delete();
        try {
            FileOutputStream fos = new FileOutputStream(imagePath);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the folder path used by store, turns the file into a content URI through the
     * FileProvider authority, and sends it as image/jpeg with a read grant. The app key selects
     * the target package; an unknown key leaves the intent without a package.
     */
    private void shareImage(String filename, String appName) {

        String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/secure_visitor_img";

        File file = new File(imagePath, filename);
        Uri uri = FileProvider.getUriForFile(visitorHomeActivity, "com.app.securevisitorsystem.provider", file);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        if (appName.equalsIgnoreCase("whatsApp"))
            share.setPackage("com.whatsapp");
        else if (appName.equalsIgnoreCase("viber"))
            share.setPackage("com.viber.voip");
        else if (appName.equalsIgnoreCase("imo"))
            share.setPackage("com.imo.android.imoim");

        startActivity(share);

    }


    /**
     * Treats the argument as a package name: found means installed and returns true, and
     * NameNotFoundException returns false.
     */
    private boolean checkAppInstall(String uri) {
        PackageManager pm = visitorHomeActivity.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

}
