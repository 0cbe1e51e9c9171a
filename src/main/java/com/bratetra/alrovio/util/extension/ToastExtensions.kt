package com.bratetra.alrovio.util.extension

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows a short toast (or one of the given duration) with a string resource. */
fun Context.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}

/** Shows a short toast (or one of the given duration) with a text. */
fun Context.toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}
