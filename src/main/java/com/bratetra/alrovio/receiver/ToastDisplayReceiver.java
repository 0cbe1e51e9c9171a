/*
 * Broadcasts a resolved string resource under the action "showMsg" with the text in the "msg"
 * extra, and onReceive shows whatever text arrives that way as a short toast.
 */
package com.bratetra.alrovio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bratetra.alrovio.AppController;

public class ToastDisplayReceiver extends BroadcastReceiver {
    private static final String MSG = "msg";

    public static void sendToastMessage(int messeageID) {
        final Context context = AppController.getInstance();
        String message = context.getString(messeageID);
        final Intent intent = new Intent();
        intent.putExtra(MSG, message);
        // The intent names no component, so it reaches only receivers registered for this action.
        intent.setAction("showMsg");
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(MSG);
        Toast.makeText(context, message, Toast.LENGTH_SHORT)
                .show();
    }
}
