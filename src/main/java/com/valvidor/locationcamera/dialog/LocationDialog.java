/*
 * Builds and shows a custom alert dialog asking the user to turn on location, whose positive and
 * negative buttons report to a DialogListener. The listener decides what follows and must dismiss
 * the dialog itself; in CameraActivity both callbacks dismiss it and the positive one restarts
 * location tracking.
 */
package com.valvidor.locationcamera.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fusedbulblib.listener.DialogListener;
import com.valvidor.locationcamera.R;
import com.valvidor.locationcamera.font.TypefaceLoader;

public class LocationDialog {
    private final Activity activity;
    private Dialog dialog;
    /**
     * Replaced on every show call and read when a button is clicked, so clicks reach the listener
     * from the latest call.
     */
    private DialogListener listener;

    public LocationDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final DialogListener listener) {
        try {
            this.listener = listener;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View content = inflater.inflate(R.layout.use_location_dialog, null);
            alertDialog.setView(content);
            // Created on the first call only; later calls reuse the same Dialog object.
            if (dialog == null) {
                dialog = alertDialog.create();
            }

            LinearLayout positiveButton = content.findViewById(R.id.positive_button);
            LinearLayout negativeButton = content.findViewById(R.id.negative_button);
            TextView title = content.findViewById(R.id.title);
            TextView message = content.findViewById(R.id.message);
            TextView secondMessage = content.findViewById(R.id.suggetion);
            TextView negativeText = content.findViewById(R.id.negative_txt);
            TextView positiveText = content.findViewById(R.id.positive_txt);

            // Each text view gets the typeface from a new TypefaceLoader.
            title.setTypeface(new TypefaceLoader(activity).getTypeface());
            title.setTypeface(new TypefaceLoader(activity).getTypeface());
            message.setTypeface(new TypefaceLoader(activity).getTypeface());
            secondMessage.setTypeface(new TypefaceLoader(activity).getTypeface());
            negativeText.setTypeface(new TypefaceLoader(activity).getTypeface());
            positiveText.setTypeface(new TypefaceLoader(activity).getTypeface());

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the activity and dialog along; the dialog stays open until the
                    // listener dismisses it.
                    LocationDialog.this.listener.onDialogResolved(activity, dialog);
                }
            });

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocationDialog.this.listener.onDialogDismissed(activity, dialog);
                }
            });

            dialog.show();
        }catch (Exception e){
            // A failure while inflating or showing is only logged, so no dialog appears and
            // neither callback runs.
            Log.d("error",String.valueOf(e.getMessage()));
        }
    }
}
