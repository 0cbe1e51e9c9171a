package app.dialog

import android.os.Bundle
import java.io.Serializable

/**
 * This is Serializable so it can be passed as a single Bundle argument; key tells apart the events
 * raised by different dialogs.
 */
data class Params(
    val key: String,
    val title: String? = null,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String? = null,
    val data: Bundle? = null
) : Serializable
