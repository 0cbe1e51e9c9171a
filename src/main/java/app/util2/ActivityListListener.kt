package app.util2

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.rows.ActivityRowItem
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

/**
 * The activity list's pull-to-refresh, which loads the list again from its first page, and its row
 * taps, which open the question of the tapped activity.
 */
class ActivityListListener(val fragment: ActivityListFragment) : SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    override fun onRefresh() {
        fragment.presenter.reload()
    }

    override fun onItemClick(item: Item<*>, view: View) {
        if (item is ActivityRowItem) {
            fragment.openQuestionDetail(item.userActivity, item.type, false)
        }
    }
}
