/*
 * Holds row and header views, each found by ViewProvider only on first access.
 */
package app.contract

import android.view.View
import recycler.BaseViewHolder

class LanguageHeaderViewHolder(view: View) : BaseViewHolder(view) {
    val languageTextView: View by lazy(ViewProvider(this, 0))
    val headerTextView: View by lazy(ViewProvider(this, 1))
    val dividerView: View by lazy(ViewProvider(this, 2))
}
