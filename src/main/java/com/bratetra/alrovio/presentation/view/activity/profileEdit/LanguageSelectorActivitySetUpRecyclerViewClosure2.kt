/*
 * Invalidates the cached sticky headers whenever the observed adapter reports a full data change,
 * so headers are rebuilt.
 */
package com.bratetra.alrovio.presentation.view.activity.profileEdit

import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

class LanguageSelectorActivitySetUpRecyclerViewClosure2(private val headerViewDecor: StickyRecyclerHeadersDecoration) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        // Stale cached headers would otherwise keep showing old labels.
        headerViewDecor.invalidateHeaders()
    }
}
