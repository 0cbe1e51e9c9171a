/*
 * Holds lazy lookups for a native language row: its context, the language TextView and the level
 * TextView, each found on first access.
 */
package app.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NativeLanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{
    val contextLazy = lazy(ViewLookup(itemView, ViewLookup.CONTEXT))
    val nativeLanguageView = lazy(ViewLookup(itemView, ViewLookup.PROFICIENCY))
    val nativeLevelView = lazy(ViewLookup(itemView, ViewLookup.NATIVE_LEVEL_VIEW))
}
