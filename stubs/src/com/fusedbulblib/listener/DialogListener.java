/*
 * Stand-in for the com.fusedbulblib location library, which no registry serves: the user's answer
 * to a dialog that asks for location.
 */
package com.fusedbulblib.listener;

import android.app.Activity;
import android.app.Dialog;

public interface DialogListener {

    void onDialogResolved(Activity activity, Dialog dialog);

    void onDialogDismissed(Activity activity, Dialog dialog);
}
