package util

import android.content.res.Resources
import android.view.View

/**
 * App-wide helpers.
 */
object AppUtils {
    /**
     * Whether the device's layout direction is right-to-left; read from the system resources rather
     * than the resources of a particular Context.
     */
    @JvmStatic
    fun isRtl(): Boolean = Resources.getSystem()
        .configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
