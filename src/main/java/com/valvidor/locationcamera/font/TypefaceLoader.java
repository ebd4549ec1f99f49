/*
 * Loads the Montserrat regular typeface from the assets of the activity given at construction.
 */
package com.valvidor.locationcamera.font;

import android.app.Activity;
import android.graphics.Typeface;

public class TypefaceLoader {

    private final Activity activity;

    public TypefaceLoader(Activity activity) {
        this.activity = activity;
    }

    public Typeface getTypeface() {
        // Creates a fresh Typeface on every call, since nothing is cached.
        return Typeface.createFromAsset(activity.getAssets(), "Montserrat-Regular.ttf");
    }
}
