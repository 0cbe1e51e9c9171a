/*
 * Holds a native-language row's name and level views, looked up lazily on first access and then
 * reused across binds by the adapter's type 0 branch.
 */
package ui.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R

class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context by lazy {
        itemView.context
    }

    val languageName: TextView by lazy {
        itemView.findViewById<View>(R.id.nativeLanguage) as TextView
    }

    val levelText: TextView by lazy {
        itemView.findViewById<View>(R.id.nativeLevel) as TextView
    }
}
