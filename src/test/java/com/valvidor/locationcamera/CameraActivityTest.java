/*
 * Robolectric tests that drive CameraActivity through a launch, its camera and location permission
 * requests, GPS fixes, a photo from CameraApp, the real crop screen, the QR-stamped result,
 * sharing, the rating prompt and recreation. setUp installs Gallery and CameraApp and empties
 * FileProvider's root cache before each test, and launch or launchTracking then builds and resumes
 * the activity. The helpers play the user and the system: fix feeds a location through the shadow
 * LocationManager, answerPermissions replies to a permission request, and captureAndCrop runs
 * capture and crop and hands the crop screen's result back to the activity. Tests idle the main
 * looper after such steps so posted work runs before they assert on views, toasts, dialogs,
 * started intents and the GPS listeners.
 */
package com.valvidor.locationcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import device.CameraApp;
import device.Gallery;

/**
 * NATIVE graphics makes Bitmap and Canvas hold real pixels, which readIcon's QR decoding and the
 * getPixel colour checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    /**
     * Coordinates of every simulated fix; the stamped QR code is expected to read "geo:" followed
     * by both joined by a comma, that is "geo:12.9716,77.5946".
     */
    private static final double LATITUDE = 12.9716;
    private static final double LONGITUDE = 77.5946;

    private Application app;
    /**
     * Shadow of the app's LocationManager: fix pushes locations through it, and tests count its
     * GPS listeners to tell whether the activity is tracking.
     */
    private ShadowLocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        locationManager = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        // Both must be in place before any launch, since the capture intent has to resolve to
        // CameraApp and the photo is inserted into the media authority that Gallery serves.
        Gallery.install();
        CameraApp.install(app);
        // FileProvider caches its roots per authority for the process, and each test has its own
        // files folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it must be made accessible, and get(null) reads it
        // without an instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * setup() takes the activity through create, start and resume; idle then runs what those steps
     * posted. The controller is returned so tests can recreate or destroy the same activity.
     */
    private ActivityController<CameraActivity> launch() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle();
        return controller;
    }

    /**
     * Only fine location is granted, so the activity tracks from the start while the CAMERA
     * permission is still requested, as the first test checks.
     */
    private CameraActivity launchTracking() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return launch().get();
    }

    /**
     * Runs only tasks already due on the paused main looper; work posted with a delay, such as the
     * rating prompt, needs idleFor to advance the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The idle afterwards lets the location reach the activity's listener before the caller
     * asserts.
     */
    private void fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        locationManager.simulateLocation(location);
        idle();
    }

    /** The next activity that the activity started for result with this action. */
    private static ShadowActivity.IntentForResult started(Activity activity, String action) {
        // Each call removes one recorded intent, so intents with other actions are skipped for
        // good. A null action matches an explicit intent without one, such as the crop screen's.
        // If nothing matches, next becomes null and next.intent throws NullPointerException,
        // failing the test.
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Objects.equals(action, next.intent.getAction()));
        return next;
    }

    /** Answers the next permission request as the user does. */
    private void answerPermissions(Activity activity, int result) {
        // The permission request shows up as a started-for-result intent; its names extra lists
        // what was asked for.
        Intent request = started(activity, PackageManager.ACTION_REQUEST_PERMISSIONS).intent;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Granting in the shadow app before the result is delivered keeps later permission checks
        // in line with the answer the activity receives.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(names);
        }
        // The reply is sent against the request intent so it carries that request's code, with one
        // result per name, all equal to result.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Takes a width x height photo and crops it on the crop screen. */
    private void captureAndCrop(CameraActivity activity, int width, int height) throws Exception {
        // Capture, then CameraApp writes a width x height JPEG into the capture's output and
        // returns RESULT_OK, after which the activity starts the crop screen.
        activity.findViewById(R.id.capture_btn).performClick();
        CameraApp.answer(activity, started(activity, MediaStore.ACTION_IMAGE_CAPTURE), width, height);
        // The crop screen's intent carries no action, so it is matched with null; 203 is the
        // request code the tests expect for it.
        ShadowActivity.IntentForResult crop = started(activity, null);
        assertEquals(203, crop.requestCode);
        // The crop screen is built from the very intent the activity sent, so it sees the same
        // source uri and options; its result code and intent are then fed back to the activity.
        Activity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        clickButton(cropScreen.getWindow().getDecorView(), "Crop");
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(),
                shadowOf(cropScreen).getResultIntent());
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals text. It
     * returns what performClick returns, so a matching view without a click listener gives false
     * and the search moves on to later views.
     */
    private static boolean clickButton(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickButton(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Bitmap preview(Activity activity) {
        ImageView picture = activity.findViewById(R.id.picture);
        // The picture must be visible; the cast fails if its drawable is not a BitmapDrawable.
        assertEquals(View.VISIBLE, picture.getVisibility());
        return ((BitmapDrawable) picture.getDrawable()).getBitmap();
    }

    /** Reads the QR code of the side x side square at (100,100). */
    private static String readIcon(Bitmap picture, int side) throws Exception {
        // getPixels copies the side x side square at (100,100) with stride side, so the bitmap
        // must reach at least 100 + side in both directions, 220 for side 120, or Android throws
        // IllegalArgumentException.
        int[] pixels = new int[side * side];
        picture.getPixels(pixels, 0, side, 100, 100, side, side);
        // ZXing throws NotFoundException when no QR code is found in the square, which fails the
        // calling test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(side, side, pixels)))).getText();
    }

    private static Dialog shownDialog() {
        // Returns whichever dialog Robolectric saw last, so a test checks a new dialog by
        // comparing identity with an older one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void freshStartAsksForPermissionsDisablesShareAndTracksLocation() {
        CameraActivity activity = launchTracking();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 112 is the code of the first permission request; launchTracking granted location, so
        // CAMERA is asked for first.
        assertEquals(112, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Sharing stays off until a stamped picture exists, and the progress view covers the
        // details until the first fix.
        assertFalse(activity.findViewById(R.id.share_btn).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressWrapper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.detailed).getVisibility());
        assertEquals(1, locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void fixShowsDetailsAndNullFixToasts() {
        CameraActivity activity = launchTracking();
        fix();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detailed).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressWrapper).getVisibility());

        // A null update is delivered straight to the activity, as when no location can be found;
        // it must toast rather than throw.
        activity.onLocationUpdate(null);
        assertEquals(activity.getString(R.string.unable_find_location), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsOffShowsLocationDialogUntilSwitchedOn() {
        // GPS is switched off before launch, so the activity finds the provider disabled and shows
        // the dialog that contains the suggestion view.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CameraActivity activity = launchTracking();
        Dialog dialog = shownDialog();
        assertNotNull(dialog.findViewById(R.id.suggetion));

        // Retry with GPS still off asks again; cancel closes the dialog.
        dialog.findViewById(R.id.positive_button).performClick();
        assertFalse(dialog.isShowing());
        Dialog again = shownDialog();
        again.findViewById(R.id.negative_button).performClick();
        assertFalse(again.isShowing());

        // Once the provider is on and the change has been processed, a fix shows the details, and
        // the GPS listener count is still one, not two.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        idle();
        fix();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detailed).getVisibility());
        assertEquals(1, locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void grantedLocationPermissionStartsTracking() {
        CameraActivity activity = launch().get();
        // Location was not granted before launch; this answers the first request, the camera's,
        // with a grant.
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        // The location request made while the camera's was open came back empty, as refused.
        Dialog denied = shownDialog();
        // No suggestion view tells this dialog apart from the GPS-off one; its positive button
        // asks for location again, and the next answerPermissions replies to that request.
        assertNull(denied.findViewById(R.id.suggetion));
        denied.findViewById(R.id.positive_button).performClick();
        assertFalse(denied.isShowing());

        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        fix();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detailed).getVisibility());
    }

    @Test
    public void refusedLocationPermissionShowsTheDialogAgain() {
        CameraActivity activity = launch().get();
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        Dialog first = shownDialog();
        first.findViewById(R.id.positive_button).performClick();
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);

        Dialog denied = shownDialog();
        // Identity shows a new dialog was made after the refusal rather than the first one being
        // left open.
        assertTrue(denied != first);
        denied.findViewById(R.id.negative_button).performClick();
        assertFalse(denied.isShowing());
        // started consumed the earlier requests, so null here means cancel started nothing
        // further, and no GPS listener means tracking never began.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertTrue(locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void captureAsksTheCameraForPhotoJpg() {
        CameraActivity activity = launchTracking();
        activity.findViewById(R.id.capture_btn).performClick();
        ShadowActivity.IntentForResult capture = started(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        // 1034 is the request code the tests expect for capture; the output is a content uri for a
        // file named photo.jpg, and the camera writes there.
        assertEquals(1034, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.example.locationcamera.provider", output.getAuthority());
        assertTrue(output.getPath().endsWith("/photo.jpg"));
    }

    @Test
    public void photoGoesToGalleryAndCropScreenAndCancelledCaptureToasts() throws Exception {
        CameraActivity activity = launchTracking();
        activity.findViewById(R.id.capture_btn).performClick();
        CameraApp.answer(activity, started(activity, MediaStore.ACTION_IMAGE_CAPTURE), 400, 300);
        ShadowActivity.IntentForResult crop = started(activity, null);
        assertEquals(203, crop.requestCode);
        // The crop screen's source is a gallery uri, not the FileProvider one, so the photo was
        // copied into Gallery before cropping; decoding it gives the full 400x300.
        Uri source = crop.intent.getParcelableExtra("com.theartofdev.edmodo.cropper.SOURCE");
        assertEquals(MediaStore.AUTHORITY, source.getAuthority());
        Bitmap inGallery = MediaStore.Images.Media.getBitmap(app.getContentResolver(), source);
        assertEquals(400, inGallery.getWidth());
        assertEquals(300, inGallery.getHeight());

        activity.findViewById(R.id.capture_btn).performClick();
        ShadowActivity.IntentForResult capture = started(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        // A cancelled capture with null data must end in the toast and not start the crop screen.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Picture wasn't taken!", ShadowToast.getTextOfLatestToast());
    }

    // The crop screen's centred square, stamped with the fix's QR code
    @Test
    public void croppedPictureIsStampedWithTheLocation() throws Exception {
        CameraActivity activity = launchTracking();
        fix();
        // The crop screen's square for an 800x600 photo is 600x600, the height being the shorter
        // side, so the preview is 600 on each side.
        captureAndCrop(activity, 800, 600);

        Bitmap stamped = preview(activity);
        assertEquals(600, stamped.getWidth());
        assertEquals(600, stamped.getHeight());
        assertEquals("geo:" + LATITUDE + "," + LONGITUDE, readIcon(stamped, 120));
        // Outside the icon, the picture is the photo's centre: x 100 to 700 of 800.
        int pixel = stamped.getPixel(400, 400);
        // Pixel (400,400) of the crop is (500,400) of the photo, whose red is 255*x/width =
        // 255*500/800 = 159 and green 255*y/height = 255*400/600 = 170; the delta of 6 allows for
        // JPEG loss.
        assertEquals(255 * 500 / 800, Color.red(pixel), 6);
        assertEquals(255 * 400 / 600, Color.green(pixel), 6);

        // A stamped picture turns sharing on and gives the capture button a layout weight of 0.1.
        assertTrue(activity.findViewById(R.id.share_btn).isEnabled());
        LinearLayout capture = activity.findViewById(R.id.capture_btn);
        assertEquals(0.1f, ((LinearLayout.LayoutParams) capture.getLayoutParams()).weight, 0f);
    }

    @Test
    public void failedCropAndMissingFixToast() throws Exception {
        CameraActivity activity = launchTracking();
        // No fix was given, so the crop's result cannot be stamped: the GPS toast appears and
        // sharing stays off.
        captureAndCrop(activity, 400, 300);
        assertEquals("GPS is not available, close and try again !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.share_btn).isEnabled());

        // Gallery has no image 99, so opening it throws FileNotFoundException; the crop screen
        // finishes during setup with 204, and that result is passed on to the activity.
        Intent crop = new Intent(activity, CropImageActivity.class)
                .putExtra("com.theartofdev.edmodo.cropper.SOURCE", Uri.parse("content://media/external/images/media/99"))
                .putExtra("com.theartofdev.edmodo.cropper.GUIDELINES", "ON");
        Activity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertEquals(204, shadowOf(cropScreen).getResultCode());
        shadowOf(activity).receiveResult(crop, 204, shadowOf(cropScreen).getResultIntent());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed: "));
    }

    @Test
    public void shareSendsTheStampedPictureFromTheGallery() throws Exception {
        CameraActivity activity = launchTracking();
        fix();
        captureAndCrop(activity, 400, 300);
        activity.findViewById(R.id.share_btn).performClick();

        // The share goes through a chooser wrapping an ACTION_SEND of image/png whose stream is a
        // gallery uri.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap inGallery = MediaStore.Images.Media.getBitmap(app.getContentResolver(), shared);
        // The crop screen's centred square of the 400x300 photo.
        assertEquals(300, preview(activity).getWidth());
        assertEquals(300, preview(activity).getHeight());
        assertEquals(300, inGallery.getWidth());
        assertEquals(300, inGallery.getHeight());
    }

    @Test
    public void ratingPromptShowsFromTheSecondLaunchUntilRated() {
        // Launches within one test share the rating preferences, so each launch here counts
        // towards the threshold.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        // Ten seconds after the first launch there is still no dialog, so the prompt does not show
        // on launch one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(ShadowDialog.getLatestDialog());

        CameraActivity second = launch().get();
        // On the second launch the prompt appears between 9 and 10 seconds after launch, not
        // before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog prompt = shownDialog();
        TextView title = prompt.findViewById(com.renvenix.dialog.AppResources.ViewIds.tv_title);
        assertEquals("Are you enjoying our app?\n Please give us a rating/review", title.getText().toString());
        assertEquals("Later", ((TextView) prompt.findViewById(R.id.btn_later)).getText().toString());
        assertEquals("Already Done", ((TextView) prompt.findViewById(R.id.btn_done)).getText().toString());
        TextView sure = prompt.findViewById(R.id.btn_yes);
        assertEquals("Sure!", sure.getText().toString());

        // Sure! opens the app's store page and records that the prompt should not come back.
        sure.performClick();
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.valvidor.locationcamera"), store.getData());

        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The latest dialog is still the old, dismissed prompt, so the third launch showed none.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterAsksAgainTwoLaunchesOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Dialog prompt = shownDialog();
        // Later sets the launch count back to 0, so launch three counts 1, below the threshold of
        // 2, and launch four counts 2 and prompts again.
        prompt.findViewById(R.id.btn_later).performClick();

        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A different dialog object proves the fourth launch built a new prompt instead of reusing
        // the dismissed one.
        assertTrue(ShadowDialog.getLatestDialog() != prompt);
        shownDialog();
    }

    @Test
    public void recreationStampsTheCroppedPictureAgainWithoutATracker() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<CameraActivity> controller = launch();
        fix();
        captureAndCrop(controller.get(), 800, 600);

        // recreate destroys the activity and builds a new instance from its saved state; the idle
        // lets the new one finish loading.
        controller.recreate();
        idle();
        CameraActivity recreated = controller.get();
        // The new instance stamps the same coordinates again and shows the details, yet registers
        // no GPS listener.
        assertEquals("geo:" + LATITUDE + "," + LONGITUDE, readIcon(preview(recreated), 120));
        assertEquals(View.VISIBLE, recreated.findViewById(R.id.detailed).getVisibility());
        assertTrue(locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    // Recreated while the camera is open, then after the cropped picture is gone
    @Test
    public void recreationKeepsThePhotoAndShareOffAndSurvivesALostCrop() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<CameraActivity> controller = launch();
        fix();
        controller.get().findViewById(R.id.capture_btn).performClick();
        ShadowActivity.IntentForResult capture = started(controller.get(), MediaStore.ACTION_IMAGE_CAPTURE);
        // Recreated while the camera is open; the capture started by the old instance is then
        // answered to the new one, which still starts the crop screen, so the photo's output uri
        // outlives recreation.
        controller.recreate();
        idle();
        assertFalse(controller.get().findViewById(R.id.share_btn).isEnabled());
        CameraApp.answer(controller.get(), capture, 400, 300);
        assertEquals(203, started(controller.get(), null).requestCode);

        captureAndCrop(controller.get(), 400, 300);
        // The cropped picture is kept as cropped.jpg in the cache folder; deleting it makes the
        // next recreation fail to load it, which must toast and leave sharing off.
        assertTrue(new File(app.getCacheDir(), "cropped.jpg").delete());
        controller.recreate();
        idle();
        assertEquals("Error try again", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().findViewById(R.id.share_btn).isEnabled());
    }

    @Test
    public void refusedCameraPermissionToasts() {
        CameraActivity activity = launchTracking();
        // The CAMERA request goes out first even with location granted, and refusing it toasts.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyStopsLocationUpdates() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<CameraActivity> controller = launch();
        // Pausing, stopping and destroying must leave no GPS listener behind.
        controller.pause().stop().destroy();
        assertTrue(locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
