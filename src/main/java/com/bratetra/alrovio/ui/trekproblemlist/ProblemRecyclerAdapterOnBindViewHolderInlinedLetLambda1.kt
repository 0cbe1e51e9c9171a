/*
 * Click listener for one adapter row; it passes the ProblemEntity it was built with to the
 * adapter's listener through onClickItem.
 */
package com.bratetra.alrovio.ui.trekproblemlist

import android.view.View
import com.bratetra.alrovio.data.entity.ProblemEntity

class ProblemRecyclerAdapterOnBindViewHolderInlinedLetLambda1(
    private val problem: ProblemEntity,
    private val adapter: ProblemRecyclerAdapter,
    internal val holder: ProblemRecyclerAdapter.ViewHolder<*>,
    internal val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener.onClickItem(problem)
    }
}
