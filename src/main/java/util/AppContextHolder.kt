package util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import java.lang.ref.WeakReference

/**
 * Holds the screen that is being shown, for code that needs a context and is not given one. Held
 * weakly, so a closed screen is not kept alive.
 */
object AppContextHolder {
    private var current: WeakReference<Context>? = null

    @JvmStatic
    fun attach(context: Context) {
        current = WeakReference(context)
    }

    /** The activity's content root (android.R.id.content). */
    @JvmStatic
    fun contentView(activity: Activity): View = activity.findViewById(android.R.id.content)

    /**
     * Whether the soft keyboard is shown: the content root's visible display frame is more than 15%
     * shorter than its root view.
     */
    @JvmStatic
    fun isContentShown(activity: Activity): Boolean {
        val content = contentView(activity)
        val frame = Rect()
        content.getWindowVisibleDisplayFrame(frame)
        val rootHeight = content.rootView.height
        return rootHeight - frame.height() > rootHeight * 0.15
    }
}
