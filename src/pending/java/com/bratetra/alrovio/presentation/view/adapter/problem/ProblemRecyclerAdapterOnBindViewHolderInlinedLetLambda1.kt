/*
 * Click listener holding one Problem and an adapter; each click passes that Problem to the
 * adapter's listener, whichever view was clicked.
 */
package com.bratetra.alrovio.presentation.view.adapter.problem

import android.view.View
import com.bratetra.alrovio.data.entity.response.Problem

internal class ProblemRecyclerAdapterOnBindViewHolderInlinedLetLambda1(
        private val problem: Problem,
        private val adapter: ProblemRecyclerAdapter,
        private val holder: ProblemRecyclerAdapter.ViewHolder<*>,
        private val position: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener.onClickItem(problem)
    }
}
