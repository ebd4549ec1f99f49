/*
 * Stand-in for the com.apprating rating prompt, which no registry serves: counts the app's
 * launches and, from the threshold on, asks the user to rate the app on its store page. Its layout
 * and view ids are those of com.renvenix.dialog.AppResources.
 */
package com.apprating.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renvenix.dialog.AppResources;

public class RatingDialog {

    /**
     * Told nothing so far; the prompt works without it.
     */
    public interface Callback {
    }

    private static final String PREFERENCES = "com.apprating.dialog";
    private static final String LAUNCHES = "launches";
    private static final String NEVER = "never";

    private final Activity activity;
    private final SharedPreferences preferences;
    private int threshold;
    private String positiveText;
    private int positiveDrawable;
    private String laterText;
    private String neverText;
    private int color;
    private String message;
    private boolean cancelable = true;
    private long delay;

    private RatingDialog(Activity activity) {
        this.activity = activity;
        this.preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static RatingDialog with(Activity activity) {
        return new RatingDialog(activity);
    }

    /**
     * The launch from which on the prompt shows.
     */
    public RatingDialog setThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    public RatingDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public RatingDialog setPositiveDrawable(int positiveDrawable) {
        this.positiveDrawable = positiveDrawable;
        return this;
    }

    public RatingDialog setLaterText(String laterText) {
        this.laterText = laterText;
        return this;
    }

    public RatingDialog setNeverText(String neverText) {
        this.neverText = neverText;
        return this;
    }

    /**
     * The colour resource of the prompt's background.
     */
    public RatingDialog setColor(int color) {
        this.color = color;
        return this;
    }

    public RatingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Callback declares nothing to call, so it is not kept.
     */
    public RatingDialog setCallback(Callback callback) {
        return this;
    }

    public RatingDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * How long after show() the prompt appears, in milliseconds.
     */
    public RatingDialog setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    /**
     * Counts this launch and, from the threshold-th on and unless the user chose never, shows the
     * prompt after the delay if the activity is still there.
     */
    public void show() {
        int launches = preferences.getInt(LAUNCHES, 0) + 1;
        preferences.edit().putInt(LAUNCHES, launches).apply();
        if (launches < threshold || preferences.getBoolean(NEVER, false)) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    createDialog().show();
                }
            }
        }, delay);
    }

    private Dialog createDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(AppResources.LayoutIds.dialog_view);
        dialog.setCancelable(cancelable);
        dialog.findViewById(AppResources.ViewIds.lay_full).setBackgroundColor(ContextCompat.getColor(activity, color));
        ((TextView) dialog.findViewById(AppResources.ViewIds.tv_title)).setText(message);

        TextView positive = (TextView) dialog.findViewById(AppResources.ViewIds.btn_yes);
        positive.setText(positiveText);
        positive.setBackgroundResource(positiveDrawable);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.edit().putBoolean(NEVER, true).apply();
                dialog.dismiss();
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            }
        });

        TextView later = (TextView) dialog.findViewById(AppResources.ViewIds.btn_later);
        later.setText(laterText);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.edit().putInt(LAUNCHES, 0).apply();
                dialog.dismiss();
            }
        });

        TextView never = (TextView) dialog.findViewById(AppResources.ViewIds.btn_done);
        never.setText(neverText);
        never.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.edit().putBoolean(NEVER, true).apply();
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
