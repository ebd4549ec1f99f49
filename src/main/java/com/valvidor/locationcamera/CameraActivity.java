/*
 * Takes a photo with the system camera, has the user crop it, then draws an icon built from the
 * device's latitude and longitude onto the cropped picture and offers the result for sharing.
 * Location arrives through the FusedLocationReceiver callbacks, which store it as a "lat,lng"
 * string in locationText, and stamping only happens once that string is set. Control runs from the
 * capture button to launchCamera, then onActivityResult with code 1034, then the crop activity,
 * then onActivityResult with the crop code, then stampLocationOnImage and finally showPreview,
 * which enables sharing. The location text, crop URI, photo file and acquired flag are saved in
 * the instance state and read back in onCreate, which re-stamps the picture after recreation.
 */
package com.valvidor.locationcamera;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.apprating.dialog.RatingDialog;
import com.fusedbulblib.FusedLocationReceiver;
import com.fusedbulblib.listener.DialogListener;
import com.fusedbulblib.listener.LocationCallback;
import com.valvidor.locationcamera.dialog.LocationDialog;
import com.valvidor.locationcamera.dialog.PermissionDeniedDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import stamp.icon.core.model.location.LocationModel;
import stamp.icon.core.render.IconRenderer;

/**
 * Camera activity, captures a picture, stamps a location image on it and lets the user share the result.
 */

public class CameraActivity extends AppCompatActivity implements LocationCallback {

    /**
     * URI of the cropped image returned by the crop activity; when non-null it is saved in the
     * instance state and used to re-stamp the picture in onCreate after recreation.
     */
    private Uri cameraUri;

    /**
     * The Image View showing the overlay on captured picture
     */
    private ImageView pictureView;

    /**
     * Linear layout shown while waiting for the location. Used to show progress loading indicator
     */
    private LinearLayout progressLayout;

    /**
     * Linear layout shown once the location is known. Used to show Details
     */
    private LinearLayout detailsLayout;

    /**
     * Layout params of the capture button, fetched and changed in showPreview to give it weight
     * 0.1.
     */
    LinearLayout.LayoutParams captureLayoutParams;

    private LinearLayout captureButton, shareButton;

    /**
     * Latitude and longitude joined with a comma by onLocationUpdate, e.g. "48.85,2.35"; null
     * until a fix arrives, and while null stampLocationOnImage shows a GPS toast instead of
     * stamping.
     */
    private String locationText = null;

    /**
     * Set to true once a stamped picture has been produced,
     * false if cropping failed
     */
    private Boolean pictureAcquired = false;

    /**
     * Created in onCreate only when no location text was restored, so it stays null otherwise;
     * disconnected in onDestroy.
     */
    private FusedLocationReceiver locationTracker;
    /**
     * Kept in a field because the camera writes into this file and onActivityResult decodes it
     * later. It is saved in the instance state, since the activity may be recreated meanwhile.
     */
    private File photoFile;
    /**
     * Content URI of the latest gallery copy made by the share button.
     */
    private Uri shareUri;
    /**
     * Stamped picture produced by combineBitmaps; the share button inserts this bitmap into the
     * gallery each time it is tapped.
     */
    private Bitmap resultBitmap;
    /**
     * The activity itself, used as the context for toasts and permission checks from inside
     * anonymous listeners.
     */
    private final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        pictureView = findViewById(R.id.picture);
        progressLayout = findViewById(R.id.progressWrapper);
        detailsLayout = findViewById(R.id.detailed);
        shareButton = findViewById(R.id.share_btn);
        captureButton = findViewById(R.id.capture_btn);

        setButtonListeners();

        // Sharing stays off until showPreview has a stamped bitmap to share.
        shareButton.setEnabled(false);

        // Only a fresh start asks for permissions and schedules the rating dialog, so a rotation
        // does not repeat them; a restore instead reads back the keys written in
        // onSaveInstanceState.
        if(savedInstanceState == null){

            /*Request for  Camera permissions*/
            requestCameraPermissions();

            // Ask the user for a rating
            RatingDialog.with(this)
                    .setThreshold(2)
                    .setPositiveText("Sure!")
                    .setPositiveDrawable(R.drawable.button_accept)
                    .setLaterText("Later")
                    .setNeverText("Already Done")
                    .setColor(R.color.colorPrimary)
                    .setMessage("Are you enjoying our app?\n Please give us a rating/review")
                    .setCallback(new RatingDialog.Callback() {})
                    .setCancelable(false)
                    .setDelay(10000L)
                    .show();
        }else{
            pictureAcquired = savedInstanceState.getBoolean("acquiredPicture");
            locationText = savedInstanceState.getString("destination");
            cameraUri = savedInstanceState.getParcelable("cameraUrl");
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
            if(cameraUri!=null){
                // locationText is restored above before this call because stamping needs it; the
                // preview bitmap itself is not in the bundle, so it is rebuilt from the cropped
                // image.
                stampLocationOnImage(cameraUri);
            }
        }
        // With a known location the details show at once and no tracker is started; otherwise
        // updates are forced and the progress view stays until onLocationUpdate gets a fix.
        if(locationText!=null){
            showDetails();
        }else{
            locationTracker = new FusedLocationReceiver(this);
            locationTracker.setForceUpdates(true);
            locationTracker.start();
            showProgress();
        }
    }

    /**
     * Returns false at the first permission not granted; below API 23, or with a null context or
     * array, it returns true without checking, since runtime grants only exist from API 23.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Set the listeners for capture and share button.
     */

    private void setButtonListeners() {
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCamera();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Loading the details,Please wait", Toast.LENGTH_SHORT).show();
                // Each tap inserts a new copy of resultBitmap into the media store and shares that
                // content URI as an image/png stream through a chooser.
                String savedImageURL = MediaStore.Images.Media.insertImage( getContentResolver(),resultBitmap,  "location camera" , null);
                shareUri = Uri.parse(savedImageURL);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/png");
                sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                startActivity(Intent.createChooser(sendIntent, "Share image using"));
            }
        });

    }

    /**
     *
     * Show the progress animation and hide details
     */

    private void showProgress() {
        detailsLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /*Hide progress and show the details*/
    private void showDetails() {
        detailsLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }

    /*Notify user that location service is useful to access the service*/
    private void showPermissionDeniedDialog() {
        // Shown when the permission result reports a refusal; resolving it restarts the tracker,
        // while dismissing only closes the dialog.
        final PermissionDeniedDialog dialog = new PermissionDeniedDialog(CameraActivity.this);
        dialog.show(new DialogListener() {
            @Override
            public void onDialogResolved(Activity activity, Dialog dialog) {
                dialog.dismiss();
                locationTracker.start();
            }

            @Override
            public void onDialogDismissed(Activity activity, Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /*Launch the camera to capture the background image*/
    private void launchCamera() {
        // create Intent to take a picture and return control to the calling application
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The same photo.jpg is overwritten on each capture; the field keeps it so
        // onActivityResult can decode what the camera wrote.
        photoFile = getPictureFile("photo.jpg");
        // wrap File object into a content provider
        Uri fileProvider = FileProvider.getUriForFile(this, "com.example.locationcamera.provider", photoFile);
        // The camera app writes the full-size picture to this content URI instead of returning a
        // thumbnail; the result comes back under request code 1034, matched in onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);

        // Only start the capture if an app can handle the intent.
        if (intent.resolveActivity(getPackageManager()) != null) {

            // Start the image capture intent to take photo
            startActivityForResult(intent, 1034);
        }
    }

    //Requesting the permissions the app needs
    private void requestCameraPermissions(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("TAG","@@@ IN IF Build.VERSION.SDK_INT >= 23");

            String[] PERMISSIONS = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.NFC,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            if(!hasPermissions(context, PERMISSIONS)){
                Log.d("TAG","@@@ IN IF hasPermissions");
                // Request code 112 is matched in onRequestPermissionsResult, which reads only the
                // first grant result, the one for CAMERA.
                ActivityCompat.requestPermissions(((CameraActivity) context), PERMISSIONS, 112);
            }
        }
    }

    /*Returns the File for a photo stored on disk given the fileName*/
    private File getPictureFile(String fileName) {
        // App-specific pictures directory on external storage with a MyCustomApp subfolder; a
        // failed mkdirs is only logged and the File is still returned.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyCustomApp");

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists() && ! mediaStorageDir.mkdirs()) {
            Log.d("MyCustomApp", "failed to create directory");
        }

        // Return the file target for the photo based on filename
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    /**
     * Draws the foreground bitmap over the background at (100, 100).
     *
     * @return the result bitmap
     */

    private Bitmap combineBitmaps(Bitmap background, Bitmap foreground) {

        /*Get the dimensions of the background image*/
        Bitmap bmOverlay = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        // The new bitmap has the background's size and config, so the output keeps the photo's
        // dimensions; the identity Matrix copies the photo at the origin, then the icon is drawn
        // on top, offset 100 pixels right and down.
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(background, new Matrix(), null);
        canvas.drawBitmap(foreground, 100, 100, null);
        return bmOverlay;

    }

    /**
     * Writes inImage into the media store with the title Title and returns the content URI parsed
     * from the string insertImage gives back; this URI is the crop activity's input.
     */
    private Uri insertBitmapIntoGallery(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /*
    * Show a preview of final image.
    * */

    private void showPreview(Bitmap bmOverlay) {
        // Narrows and recolours the capture button, shows the stamped picture and turns on the
        // share button with its active background.
        captureLayoutParams = (LinearLayout.LayoutParams) captureButton.getLayoutParams();
        captureLayoutParams.weight = 0.1f;
        captureButton.setOrientation(LinearLayout.HORIZONTAL);
        captureButton.setLayoutParams(captureLayoutParams);
        captureButton.setBackground(getResources().getDrawable(R.drawable.bbkg_red));
        pictureView.setVisibility(View.VISIBLE);
        pictureView.setImageBitmap(bmOverlay);
        shareButton.setEnabled(true); //enable share button
        shareButton.setBackground(getResources().getDrawable(R.drawable.share_active_teal)); //change to bright button.
    }

    /**
     * Loads the cropped image, draws the location icon on it, keeps the result in resultBitmap and
     * shows it; called after a successful crop and on restore.
     */
    private void stampLocationOnImage(Uri imageUri){
        Bitmap background = null;
        try {
            background = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed load leaves background null: nothing is stamped and the user is asked to retry.
        if (background == null) {
            Toast.makeText(context, "Error try again", Toast.LENGTH_SHORT).show();
            return;
        }
        int width = background != null ? (background.getWidth()): 0;
        int height =background != null ? ( background.getHeight()) : 0;
        // Icon side is a fifth of the smaller image dimension
        int iconSize = width / 5;

        // For a 4000x3000 picture, 4000/5 = 800 is above 3000/5 = 600, so the icon becomes
        // 600x600.
        if(iconSize > height / 5){
            iconSize = height / 5;
        }
        if(locationText != null){
            LocationModel locationModel = new LocationModel();
            // Splitting "48.85,2.35" on the comma gives the list [48.85, 2.35], which the model
            // takes as its coordinates.
            ArrayList<String> latLong = new ArrayList<>(Arrays.asList(locationText.split(",")));
            locationModel.setCoordinates(latLong);
            Bitmap iconBm = IconRenderer.from(locationModel)
                    .withSize(iconSize, iconSize).toBitmap();
            assert background != null;
            resultBitmap = combineBitmaps(background,iconBm);
            showPreview(resultBitmap);
            // The overlay holds its own copy of the pixels, so the source photo and the icon can
            // be freed once they are combined.
            if(!background.isRecycled()){
                background.recycle();
            }

            if(iconBm != null && !iconBm.isRecycled()){
                iconBm.recycle();
            }
            // Set only after a successful stamp; it is written to the instance state.
            pictureAcquired = true;
        }else{
            Toast.makeText(context,"GPS is not available, close and try again !!!",Toast.LENGTH_SHORT).show();
        }


    }




    @Override
    public void onPermissionResult(final int resultCode) {
        // A code of 1 opens the permission-denied dialog, whose resolve button starts the tracker;
        // any other code starts it directly.
        if(resultCode == 1){
            showPermissionDeniedDialog();
        }else{
            locationTracker.start();
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        if (location != null) {

            // Shows the details but does not stamp anything; a picture cropped before the first
            // fix got the GPS toast and is not re-stamped here.
            showDetails();
            locationText = location.getLatitude()+","+location.getLongitude();
        }else{
            Toast.makeText(this, getResources().getString(R.string.unable_find_location), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGpsStateChanged(final boolean stateChanged) {
        // false opens LocationDialog so the user can turn GPS on, and its resolve button restarts
        // the tracker; true restarts it at once.
        if (!stateChanged) {
            final LocationDialog dialog = new LocationDialog(CameraActivity.this);
            dialog.show(new DialogListener() {
                @Override
                public void onDialogResolved(Activity activity, Dialog dialog) {
                    dialog.dismiss();
                    locationTracker.start();
                }

                @Override
                public void onDialogDismissed(Activity activity, Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }else{
            locationTracker.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1034) {
            if (resultCode == RESULT_OK) {
                try {
                    // Decodes the file the camera wrote; if decoding yields null, the gallery
                    // insert below throws and the catch shows the retry toast.
                    Bitmap bmp = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    // The crop screen gets a gallery copy of the photo and keeps a fixed aspect
                    // ratio; its result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage

                            .activity(insertBitmapIntoGallery(this, bmp))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setBorderLineColor(R.color.colorPrimary)
                            .setFixAspectRatio(true)
                            .start(CameraActivity.this);
                    // The gallery already holds the picture, so the decoded bitmap is freed once
                    // the crop is started.
                    bmp.recycle();
                }catch (Exception ex){
                    Log.e("errr",String.valueOf(ex.getMessage()));
                    Toast.makeText(context,"Error try again",Toast.LENGTH_SHORT).show();
                }
            } else { // Result was a failure
                Toast.makeText(CameraActivity.this, "Picture wasn't taken!", Toast.LENGTH_SHORT).show();
            }
        }
        // Handled as the crop result, read through CropImage.getActivityResult. Any result code
        // other than OK and the crop error changes nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // cameraUri is set before stamping so it goes into the instance state and can
                // re-stamp the picture after recreation.
                cameraUri = result.getUri();
                stampLocationOnImage(cameraUri);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(CameraActivity.this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                pictureAcquired = false;
            }
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects the location client only if onCreate created one; any exception is logged so
        // teardown continues.
        try {
            if (locationTracker != null) {
                locationTracker.disconnectApiClient();
            }
        }catch (Exception ex){
            Log.e("errr",String.valueOf(ex.getMessage()));
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Only the first grant result, for CAMERA, decides the outcome; a denial is
                    // reported by a toast only.
                    Log.d("TAG","@@@ PERMISSIONS grant");

                } else {
                    Log.d("TAG","@@@ PERMISSIONS Denied");
                    Toast.makeText(context , "PERMISSIONS Denied" , Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keys match those read in onCreate; absent location or URI keys read back as null there,
        // so the tracker starts again or no re-stamp happens.
        savedInstanceState.putBoolean("acquiredPicture",pictureAcquired);
        if(locationText != null){
            savedInstanceState.putString("destination", locationText);
        }
        if(cameraUri!=null){
            savedInstanceState.putParcelable("cameraUrl", cameraUri);
        }
        // Stored even when null, so a camera result that arrives after recreation can still find
        // the output file.
        savedInstanceState.putSerializable("photoFile", photoFile);
    }


}
