package com.bratetra.alrovio.ui.questiondetail

import android.content.Intent

/** The extra stored under key, as a T: call with a nullable T for an extra that may be missing. */
@Suppress("DEPRECATION")
inline fun <reified T> Intent.extra(key: String): T = extras?.get(key) as T
