package com.bratetra.alrovio.util

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import com.bratetra.alrovio.R
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A swipe refresh layout that asks a ListView whether its content can still scroll up. Call [setListView]
 * to set the list instance.
 */
class CustomSwipeRefreshLayout : SwipeRefreshLayout {
    // The list whose scroll position decides whether a pull may start a refresh
    private var mScrollView: ListView? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setColorSchemeResources(R.color.primary);
    }

    /**
     * Sets the list that is checked before a pull starts a refresh.
     *
     * @param listView the list whose scroll position is checked.
     */
    fun setListView(listView: ListView) {
        mScrollView = listView
    }

    override fun canChildScrollUp(): Boolean {
        // setListView must run before the first touch check, as the !! throws while the list is
        // null. A negative direction asks whether the list can still scroll toward its top.
        return mScrollView!!.canScrollVertically(-1)
    }
}
