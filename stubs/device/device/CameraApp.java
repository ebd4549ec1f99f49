/*
 * Stand-in for the phone's camera app, which Robolectric has not: it resolves ACTION_IMAGE_CAPTURE
 * in the package manager and answers a capture by writing a JPEG into the EXTRA_OUTPUT uri.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.io.OutputStream;

public final class CameraApp {

    private static final ComponentName CAPTURE = new ComponentName("device.camera", "device.camera.CaptureActivity");

    private CameraApp() {
    }

    /**
     * Makes ACTION_IMAGE_CAPTURE resolve to the camera app.
     */
    public static void install(Context context) throws PackageManager.NameNotFoundException {
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.addActivityIfNotPresent(CAPTURE);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(CAPTURE, capture);
    }

    /**
     * Answers a capture that the activity started: takes a width x height photo, writes it as a
     * JPEG into the capture's EXTRA_OUTPUT and returns RESULT_OK.
     */
    public static void answer(Activity activity, ShadowActivity.IntentForResult capture, int width, int height)
            throws IOException {
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            photo(width, height).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * A scene whose colour tells where each pixel lies: red grows to the right, green downwards.
     */
    public static Bitmap photo(int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = Color.rgb(255 * x / width, 255 * y / height, 128);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
