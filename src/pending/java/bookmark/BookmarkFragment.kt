/*
 * Shows a user's bookmarks in a refreshable list and switches between the list, an empty view and
 * an empty-search view as the loader reports results. onCreate reads the arguments and obtains a
 * BookmarkPresenter, and onCreateView wires up the RecyclerView and pull-to-refresh. onResume
 * starts the first load through BookmarkLoader, which calls back into the show methods. Those
 * methods rebuild the adapter from the presenter's shared searchState and add a footer row. All
 * loads run in the presenter's scope, whose children are cancelled on every pause.
 */
package bookmark

import app.async.ClickHandler
import a4.PresenterProvider
import a9.ViewContextProvider
import app.activitylist.RefreshListener2
import an.ComponentDependencyProvider
import app.di.providers.ComponentProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.ApplicationComponent
import app.events2.DerivedProvider
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.bookmark.BookmarkRowItem
import app.bookmark.ResultListConfig
import app.bookmark.SearchQueryItem
import executors.hide
import executors.show
import sa.AdapterUtils
import app.binding.RefreshableListBinding
import vr.ActivityListAdapter
import feed.rows.FooterItem
import x6.BookmarkState

class BookmarkFragment : Fragment() {
    lateinit var binding: RefreshableListBinding
    lateinit var presenter: BookmarkPresenter
    /**
     * Read from the arguments in onCreate, 0 when absent, and sent by BookmarkLoader as the user
     * for getHistory.
     */
    var userId: Long = 0L
    private val adapter = ActivityListAdapter()

    /**
     * Pixels of bottom padding for the list and both empty views, 0 when not given.
     */
    private var bottomPadding: Int = 0

    var searchView: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getLong("userId", 0)
            bottomPadding = it.getInt("bottomPadding", 0)
        }
        val component: ApplicationComponent = injection.ComponentHolder.applicationComponent()
        val applicationContext = requireContext()
        // The provider chain must produce a BookmarkPresenter, or the cast throws
        // ClassCastException.
        val presenter = xr.a_2.a(
            PresenterProvider(
                ViewContextProvider(applicationContext, this),
                ComponentProvider(component, 6),
                DerivedProvider(ComponentDependencyProvider(component, 7), 18),
                26
            )
        )
            .get() as BookmarkPresenter
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            androidx.databinding.DataBindingUtil.inflate<RefreshableListBinding>(
                inflater,
                R.layout.fragment_bookmark, container, false
            )
        this.binding = binding
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener(RefreshListener2(this, binding, 10))
        binding.recyclerView.setPadding(0, 0, 0, bottomPadding)
        binding.emptyView.setPadding(0, 0, 0, bottomPadding)
        binding.emptySearchResult.setPadding(0, 0, 0, bottomPadding)

        return binding.root
    }

    override fun onPause() {
        // Cancels in-flight loads but keeps the presenter's SupervisorJob alive, so launch still
        // works after the next onResume.
        presenter.coroutineContext.cancelChildren()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // load raises page after a successful fetch. A fresh presenter has page 1, so it loads and
        // page becomes 2, and later resumes skip the reload. A failed load leaves page at 1, so
        // the next resume retries.
        if (presenter.searchState.page > 1) {
            return
        }

        presenter.launch { BookmarkLoader.load(presenter) }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu provider is tied to the view lifecycle and is only active while RESUMED.
        requireActivity().addMenuProvider(CoroutineScopeLambda(this, 0), viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    // Removes the last list entry if it is the footer item.
    fun removeProgressItem() = adapter.run {
        val progressItem = AdapterUtils.getAt(AdapterUtils.sizeOf(items) - 1, items)
        if (progressItem is FooterItem) {
            removeItem(progressItem)
        }
    }

    fun showBookmarks(viewModel: BookmarkState) {
        binding.emptyView.hide()
        binding.recyclerView.show()
        binding.emptySearchResult.hide()

        binding.refreshLayout.isRefreshing = false
        // Clearing first leaves the adapter with only the accumulated bookmarks, which is why
        // loadMore can pass the whole appended list here.
        adapter.clear()
        val items = viewModel.bookmarks.map {
            BookmarkRowItem(it).apply {
                onPrimaryClick = presenter::onClickBookmark
                onSecondaryClick = presenter::onClickProfileImage
            }
        }
        adapter.setItems(items)
        // Adds a footer with no error after the rows.
        showErrorItem(null)
    }

    fun showEmptyView() {
        binding.recyclerView.hide()
        binding.emptyView.show()
        binding.emptySearchResult.hide()

        binding.refreshLayout.isRefreshing = false
    }

    /**
     * A trailing footer is removed before the new one is added, so repeated calls do not stack
     * footers. e is null from showBookmarks and the failure from loadMore.
     */
    fun showErrorItem(e: Exception?) {
        removeProgressItem()
        val item = FooterItem(e)
        item.onRetry = BookmarkFragmentCallback(this, 1)
        item.onLoad = BookmarkFragmentCallback(this, 2)
        adapter.addItem(item)
    }

    fun showEmptySearchResult() {
        binding.recyclerView.hide()
        binding.emptyView.hide()
        binding.emptySearchResult.show()

        binding.refreshLayout.isRefreshing = false
    }

    fun showSearchResults(viewModel: BookmarkState) {
        binding.emptyView.hide()
        binding.recyclerView.show()
        binding.emptySearchResult.hide()

        binding.refreshLayout.isRefreshing = false
        adapter.clear()
        // Counts only non-empty suggestions: ["a", "", "b"] gives 2, although rows are built below
        // for all three.
        val resultListConfig = ResultListConfig(viewModel.suggestions.filter(CharSequence::isNotEmpty).size)

        resultListConfig.onClick = BookmarkFragmentCallback(this, 0)
        adapter.addItem(resultListConfig)
        val items = viewModel.suggestions.map {
            SearchQueryItem(it).apply {
                onClick = ClickHandler(this@BookmarkFragment, 16)
            }
        }
        adapter.setItems(items)
    }

}
