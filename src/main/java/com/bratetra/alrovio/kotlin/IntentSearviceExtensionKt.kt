/*
 * Shows a short toast from a resource through the service's application context.
 */
package com.bratetra.alrovio.kotlin

import android.app.IntentService
import android.widget.Toast

fun IntentService.showMessage(resId: Int) {
    Toast.makeText(applicationContext, resId, Toast.LENGTH_SHORT).show()
}
