/*
 * Subclasses SwipeRefreshLayout so each instance draws its refresh spinner in the app's primary
 * colour.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratetra.alrovio.R

/**
 * JvmOverloads also creates the (Context, AttributeSet) constructor that XML inflation calls.
 */
class AlroVioSwipeRefreshLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): SwipeRefreshLayout(context, attributeSet) {
    init{
        setColorSchemeResources(R.color.primary)
    }
}
