package app.common

import app.util2.ActivityListPresenter
import executors.ViewUtils
import feed.rows.FooterItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed load of the activity list: the first page shows the error view (its retry button loads
 * again); a later page, or a reload, ends the rows with a footer that carries the error, whose retry
 * the list wires to the next page.
 */
class LoadErrorCallback(val presenter: ActivityListPresenter, val isLoadMore: Boolean) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val view = presenter.view
        val model = presenter.state
        view.binding.swipeRefresh.isRefreshing = false
        if (model.page == 1L && !isLoadMore) {
            ViewUtils.hide(view.binding.progressBar)
            ViewUtils.hide(view.binding.recyclerView)
            ViewUtils.show(view.binding.error.errorView)
        } else {
            model.items = ArrayList(model.items.filter { it !is FooterItem } + FooterItem(error))
            view.render(model)
        }
    }
}
