package com.app.securevisitorsystem;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.ui.fragments.VisitorHomeFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorPrintSlipFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.app.securevisitorsystem.VisitorFlowTest.show;
import static com.app.securevisitorsystem.VisitorFlowTest.storeVisit;
import static com.app.securevisitorsystem.VisitorHomeTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The visitor slip, its QR code, printing, sharing and done; system back from it. */
@Config(shadows = FileImageDecoder.class)
public class SlipTest extends AppTest {
    private VisitorHomeActivity home;
    private final Date visitDate = new Date(1765956000000L);

    @Before
    public void openHome() {
        setOnline(false);
        signIn("no", "yes");
        home = Robolectric.buildActivity(VisitorHomeActivity.class).setup().get();
        idle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void slipShowsTheVisitWithItsQrCodeAndPrintsToThePairedPrinter() throws Exception {
        VisitorModelClass bare = new VisitorModelClass();
        bare.setMobile_number("+91-9000000099");
        onWorker(() -> db().browseDataInterfaceInstance().addIntoVisitorTable(bare));
        File photo = new File(app().getFilesDir(), "Pictures/SecureVisitorSystem/IMG_1.jpg");
        photo.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        storeVisit(photo.getAbsolutePath(), visitDate);
        show(home, new VisitorPrintSlipFragment());
        waitFor("the slip texts", () -> text(R.id.visitor_name).length() > 0);

        assertEquals("Ravi Kumar", text(R.id.visitor_name));
        assertEquals("Acme", text(R.id.company_name));
        assertEquals("Asha Rao", text(R.id.host_name));
        assertEquals("Vendor", text(R.id.purpose_type));
        assertEquals("Welcome to Finance", text(R.id.welcome_text));
        assertEquals(new SimpleDateFormat("dd-MM-yy, hh:mm a").format(visitDate), text(R.id.date_time));
        assertTrue(((ImageView) home.findViewById(R.id.profile_image)).getDrawable() != null);
        JSONObject qr = new JSONObject(readQr(((BitmapDrawable) ((ImageView) home.findViewById(R.id.idCardImage)).getDrawable()).getBitmap()));
        assertEquals("qr-1", qr.getString("qrStringSentOnServer"));
        assertEquals("+91-9000000010", qr.getString("mobile"));
        assertEquals("Ravi Kumar", qr.getString("name"));

        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("EPTP5011_58mm_2EB0");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Thread reader = drain(shadowOf(socket).getOutputStreamSink(), printed);
        // a printer slow to answer, at five past the hour
        shadowOf(socket).blockConnect();
        new Thread(() -> {
            sleep(5000);
            shadowOf(socket).unblockConnect();
        }).start();
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+00:%02d", (65 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.MINUTE)) % 60)));
        try {
            long tapped = System.currentTimeMillis();
            click(home.findViewById(R.id.print));
            assertTrue("the screen waited for the printer", System.currentTimeMillis() - tapped < 5000);
            shadowOf(socket).unblockConnect();
            reader.join(10000);
        } finally {
            TimeZone.setDefault(zone);
        }

        byte[] bytes = printed.toByteArray();
        String asText = new String(bytes, "ISO-8859-1");
        Matcher dateLine = Pattern.compile("\\d{1,2}/\\d{1,2}/\\d{4} +\\d{1,2}:(\\d+)\n").matcher(asText);
        assertTrue(dateLine.find());
        assertTrue(dateLine.group(1), dateLine.group(1).matches("0[5-9]"));
        waitFor("the printer released", () -> !socket.isConnected());
        assertTrue(asText.contains("Vendor Slip"));
        assertTrue(asText.contains("Name: Ravi Kumar"));
        assertTrue(asText.contains("Host Name: Asha Rao"));
        assertTrue(asText.contains("\u001Ba\u0001"));
        assertTrue(asText.contains("\u001Dv0\u0000"));
        assertTrue(asText.endsWith("** SecureViz **\n\n\n"));
        waitFor("the bare row dropped", () -> VisitorHomeTest.call(() -> db().browseDataInterfaceInstance().getInvalidRecordFromTable().isEmpty()));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Thread drain(InputStream in, ByteArrayOutputStream out) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    if (new String(out.toByteArray(), "ISO-8859-1").endsWith("** SecureViz **\n\n\n")) {
                        return;
                    }
                }
            } catch (java.io.IOException e) {
                // the printer's side of the pipe closed
            }
        });
        thread.start();
        return thread;
    }

    private static String readQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void withoutPrinterOrAppTheSlipSaysSoThenSharesAndReturnsHome() throws Exception {
        storeVisit(null, visitDate);
        show(home, new VisitorPrintSlipFragment());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        click(home.findViewById(R.id.print));
        assertTrue(ShadowToast.showedToast("No bluetooth device found."));
        waitFor("the printer toast", () -> "Couldn't connect to a printer, Please try again.".equals(ShadowToast.getTextOfLatestToast()));

        click(home.findViewById(R.id.whatsApp_share));
        assertEquals("You don't have WhatsApp, Please install it first to share slip.", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app().getPackageManager()).installPackage(whatsApp);
        click(home.findViewById(R.id.whatsApp_share));
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        Uri slip = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.app.securevisitorsystem.provider", slip.getAuthority());
        assertTrue(slip.getPath().startsWith("/secure_visitor_img/visitor_slip_-"));

        click(home.findViewById(R.id.done));
        assertTrue(current(home) instanceof VisitorHomeFragment);

        show(home, new VisitorPrintSlipFragment());
        home.onBackPressed();
        idle();
        assertTrue(current(home) instanceof VisitorHomeFragment);
    }
}
