package com.bratetra.alrovio.util.extension

import android.content.Context
import android.content.Intent

/** Starts the activity that this intent names, from the given context. */
fun Intent.startActivity(context: Context) {
    context.startActivity(this)
}
