package com.bratetra.alrovio.ui.questiondetail

import android.content.Intent

/** The extra stored under key when it is a T; null when there is none or it is of another type. */
@Suppress("DEPRECATION")
inline fun <reified T> Intent.extra(key: String): T? = extras?.get(key) as? T
