/*
 * A function object that a lazy delegate calls once to fetch a row's context or one of its two
 * TextViews; any mode other than 0 or 1 returns the native level view.
 */
package app.menu

import android.view.View
import android.widget.TextView
import com.bratetra.alrovio.R

class ViewLookup(private val itemView: View,
                 private val context: Int) : () -> Any?
{
    companion object
    {
        val CONTEXT = 0
        val PROFICIENCY = 1
        val NATIVE_LEVEL_VIEW = 2
    }

    override fun invoke(): Any?
    {
        return when (this.context)
        {
            CONTEXT -> itemView.context
            PROFICIENCY -> itemView.findViewById<View>(R.id.nativeLanguage) as TextView
            else -> itemView.findViewById<View>(R.id.nativeLevel) as TextView
        }
    }
}
