/*
 * Shows a custom dialog saying a needed permission was refused, with two buttons that forward the
 * activity and dialog to a DialogListener. The listener handles dismissal and any retry;
 * CameraActivity restarts location tracking from the positive button.
 */
package com.valvidor.locationcamera.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fusedbulblib.listener.DialogListener;
import com.valvidor.locationcamera.R;
import com.valvidor.locationcamera.font.TypefaceLoader;

public class PermissionDeniedDialog {
    private final Activity activity;
    private Dialog dialog;
    /**
     * Set on each show call and read at click time, so clicks reach the listener from the latest
     * call.
     */
    private DialogListener listener;
    public PermissionDeniedDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final DialogListener callback) {
        // Anything thrown in this block is caught and ignored, so a failed inflate or show leaves
        // the caller with no dialog and no callback.
        try {
            this.listener = callback;
            // show my dialog......
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View content = inflater.inflate(R.layout.permission_denied_dialog, null);
            alertDialog.setView(content);

            // Built once per instance; repeated show calls reuse it.
            if (dialog == null) {
                dialog = alertDialog.create();
            }
            LinearLayout positiveButton = content.findViewById(R.id.positive_button);
            LinearLayout negativeButton = content.findViewById(R.id.negative_button);

            TextView title = content.findViewById(R.id.title);
            TextView message = content.findViewById(R.id.message);
            TextView negativeText = content.findViewById(R.id.negative_txt);
            TextView positiveText = content.findViewById(R.id.positive_txt);

            // Each text view gets the typeface from a new TypefaceLoader.
            title.setTypeface(new TypefaceLoader(activity).getTypeface());
            title.setTypeface(new TypefaceLoader(activity).getTypeface());
            message.setTypeface(new TypefaceLoader(activity).getTypeface());
            negativeText.setTypeface(new TypefaceLoader(activity).getTypeface());
            positiveText.setTypeface(new TypefaceLoader(activity).getTypeface());

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog stays open until the listener dismisses it.
                    listener.onDialogResolved(activity, dialog);
                }
            });

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDialogDismissed(activity, dialog);
                }
            });
            dialog.show();
        } catch (Exception ex) {

        }
    }
}
