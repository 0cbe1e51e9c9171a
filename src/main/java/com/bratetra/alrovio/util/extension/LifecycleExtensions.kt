package com.bratetra.alrovio.util.extension

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/** Runs block off the main thread and returns its result to the caller's coroutine. */
suspend fun <T> withAsync(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** Registers subscriber unless it already is, which EventBus would refuse. */
fun EventBus.safeRegister(subscriber: Any) {
    if (!isRegistered(subscriber)) {
        register(subscriber)
    }
}

/** Keeps the screen on while this activity is shown, or lets it turn off again. */
fun Activity.setKeepScreenOn(keepOn: Boolean) {
    if (keepOn) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/** Whether this is the build of the app for China, whose package name ends in ".cn". */
fun Fragment.isChineseApp(): Boolean = requireContext().packageName.endsWith(".cn")

/** Records that this screen has been shown to the user. */
fun Fragment.onShow() {
    Timber.tag("Screen").d("shown: %s", javaClass.simpleName)
}

/** Records that this screen has been shown to the user. */
fun Activity.onShow() {
    Timber.tag("Screen").d("shown: %s", javaClass.simpleName)
}
