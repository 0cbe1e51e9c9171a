package recycler

import androidx.recyclerview.widget.RecyclerView

/** Base of the app's list scroll listeners (paging on scroll): a RecyclerView scroll listener. */
abstract class BaseScrollListener : RecyclerView.OnScrollListener()
