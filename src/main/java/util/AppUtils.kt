package util

import android.content.res.Resources
import android.view.View

/** App-wide helpers that the views read. */
object AppUtils {
    /**
     * Reads the system-wide configuration, so it reflects the device layout direction rather
     * than the resources of a particular Context.
     */
    @JvmStatic
    fun isRtl(): Boolean = Resources.getSystem().configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
