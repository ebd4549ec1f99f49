/*
 * Stand-in for the com.theartofdev.edmodo.cropper crop library, which no registry serves: starts
 * the plain crop screen of CropImageActivity and reads its result, with only the members the app
 * calls.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;

public final class CropImage {

    /**
     * The request code the crop screen is started with.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /**
     * The result code of a crop that failed.
     */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "com.theartofdev.edmodo.cropper.SOURCE";
    static final String EXTRA_GUIDELINES = "com.theartofdev.edmodo.cropper.GUIDELINES";
    static final String EXTRA_FRAME_COLOR = "com.theartofdev.edmodo.cropper.FRAME_COLOR";
    static final String EXTRA_FIXED_SQUARE = "com.theartofdev.edmodo.cropper.FIXED_SQUARE";
    static final String EXTRA_RESULT = "com.theartofdev.edmodo.cropper.RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The result that the crop screen put in its result intent, or null when there is none.
     */
    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? (ActivityResult) data.getParcelableExtra(EXTRA_RESULT) : null;
    }

    public static final class ActivityBuilder {
        private final Uri source;
        /**
         * The library's builder defaults guidelines to ON_TOUCH; this stub starts with OFF.
         */
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.OFF;
        private int frameColorRes;
        private boolean fixedSquare;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /**
         * Sets the colour resource of the crop window's frame.
         */
        public ActivityBuilder setBorderLineColor(int frameColorRes) {
            // Here the argument is a colour resource id, resolved in start, while the library's
            // builder takes the colour value itself.
            this.frameColorRes = frameColorRes;
            return this;
        }

        /**
         * True fixes the crop window to a 1:1 aspect ratio.
         */
        public ActivityBuilder setFixAspectRatio(boolean fixedSquare) {
            this.fixedSquare = fixedSquare;
            return this;
        }

        /**
         * Opens the crop screen for result CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_GUIDELINES, guidelines.name())
                    .putExtra(EXTRA_FIXED_SQUARE, fixedSquare);
            if (frameColorRes != 0) {
                intent.putExtra(EXTRA_FRAME_COLOR, ContextCompat.getColor(activity, frameColorRes));
            }
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult implements Parcelable {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /**
         * The cropped picture's uri, null when the crop failed.
         */
        public Uri getUri() {
            return uri;
        }

        /**
         * Why the crop failed, null when it succeeded.
         */
        public Exception getError() {
            return error;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult((Uri) in.readParcelable(Uri.class.getClassLoader()),
                        (Exception) in.readSerializable());
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
