/*
 * Shows a user's bookmarks in a RecyclerView and switches between four views: the bookmark list, a
 * suggestions list, an empty view and an empty-search view. onCreate builds a BookmarkPresenter,
 * which owns the shared BookmarkUiState and the coroutine scope. BookmarkLoader does the fetching
 * and calls back into the show methods here to redraw. Loads start from onResume and from swipe
 * refresh, and a FooterItem at the end of the list pulls in the next page. Pausing cancels the
 * presenter's running loads.
 */
package app.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookmark2.BookmarkItem
import app.bookmark2.SuggestionItem
import app.api.ApiClientHolder
import app.codec.BookmarkUiState
import bookmark.MenuHandler
import injection.ComponentHolder
import coin.CoinRowItem
import contentpaste.BookmarkAdapter
import databinding.FragmentBookmarkBinding
import executors.hide
import executors.show
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import feed.rows.FooterItem
import navigation.BookmarkRouter

class BookmarkFragment : Fragment() {

    /**
     * showSearchResults and showBookmarks clear and refill it, and removeLoadingItem reads its
     * last row.
     */
    private val adapter = BookmarkAdapter()
    lateinit var binding: FragmentBookmarkBinding
    /**
     * Read from the arguments, and 0 when they are absent; BookmarkLoader passes it as the first
     * argument of every searchProfileBookmarks call.
     */
    var userId: Long = 0L
    var bottomPadding: Int = 0
    /**
     * Assigned from outside this class; while it is null, tapping a suggestion does nothing.
     */
    var searchView: SearchView? = null

    lateinit var presenter: BookmarkPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getLong("userId", 0L)
            bottomPadding = it.getInt("bottomPadding", 0)
        }
        val component = ComponentHolder.applicationComponent()
        // Built in onCreate rather than onCreateView, so the presenter, its state and its page
        // counter outlive a recreated view.
        presenter = BookmarkPresenter(this, BookmarkRouter(requireContext()), ApiClientHolder(component.getNewApiClient(), 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookmarkBinding.inflate(inflater, container, false)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // A pull always reloads the current query from page 1, because search with clear set to
        // false resets paging.
        binding.swipeRefresh.setOnRefreshListener { presenter.search(presenter.uiState.query, false) }
        // The list and both empty views get the same bottom padding, so switching between them
        // keeps the same inset.
        binding.recyclerView.setPadding(0, 0, 0, bottomPadding)
        binding.emptyView.setPadding(0, 0, 0, bottomPadding)
        binding.emptySearchResult.setPadding(0, 0, 0, bottomPadding)
        return binding.root
    }

    override fun onPause() {
        // cancelChildren stops running loads but leaves the SupervisorJob active, so onResume and
        // later searches can still launch on the presenter.
        presenter.coroutineContext.cancelChildren()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Example: a fresh presenter has page 1, so the first resume loads page 1 and leaves page
        // at 2, and later resumes return here and keep the list. If that load failed or was
        // cancelled, page is still 1 and the next resume tries again.
        if (presenter.uiState.page > 1) return
        presenter.launch { BookmarkLoader.load(presenter, 2) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu shows only while the fragment is resumed and is removed along with the view.
        requireActivity().addMenuProvider(
            MenuHandler(this, 0),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Drops the trailing FooterItem if there is one, so at most one sits at the end of the list.
     */
    fun removeLoadingItem() {
        val lastItem = adapter.getItem(adapter.itemCount - 1)
        if (lastItem is FooterItem) {
            adapter.remove(lastItem)
        }
    }

    /**
     * Removing the old footer first keeps a single footer at the end. showBookmarks calls this
     * with null to append the footer that loads the next page.
     */
    fun showErrorItem(exception: Exception?) {
        removeLoadingItem()
        val errorItem = FooterItem(exception).apply {
            // Retry, and the footer without an error once it is shown, load the next page, not
            // page 1.
            onRetry = { presenter.launch { BookmarkLoader.load(presenter, 1) } }
            onLoad = onRetry
        }
        adapter.add(errorItem)
    }

    fun showEmptyState() {
        binding.recyclerView.hide()
        binding.emptyView.show()
        binding.emptySearchResult.hide()
        binding.swipeRefresh.isRefreshing = false
    }

    fun showEmptySearchResult() {
        binding.recyclerView.hide()
        binding.emptyView.hide()
        binding.emptySearchResult.show()
        binding.swipeRefresh.isRefreshing = false
    }

    fun showSearchResults(bookmarks: BookmarkUiState) {
        binding.emptyView.hide()
        binding.recyclerView.show()
        binding.emptySearchResult.hide()
        binding.swipeRefresh.isRefreshing = false

        adapter.clear()

        // Suggestions title item
        val suggestionItem = SuggestionItem(
            bookmarks.suggestions.filter { it.isNotEmpty() }.size
        ).apply {
            // Tapping this clears the stored search history through BookmarkLoader position 0,
            // which then redraws this list with no suggestions.
            description = { presenter.launch { BookmarkLoader.load(presenter, 0) } }
        }
        adapter.add(suggestionItem)

        val suggestionItems = mutableListOf<CoinRowItem>()
        // Unlike the count in the title, blank suggestions still get a row here.
        bookmarks.suggestions.forEach { tag ->
            val item = CoinRowItem(tag).apply {
                // Passing true submits the query, so the search view's submit handling runs for
                // the tapped suggestion.
                listener = { query: String -> searchView?.setQuery(query, true) }
            }
            suggestionItems.add(item)
        }
        adapter.addAll(suggestionItems)
    }

    /**
     * Rebuilds the whole list from all accumulated bookmarks, so every page load repaints the
     * earlier pages too.
     */
    fun showBookmarks(bookmarks: BookmarkUiState) {
        binding.emptyView.hide()
        binding.recyclerView.show()
        binding.emptySearchResult.hide()
        binding.swipeRefresh.isRefreshing = false

        adapter.clear()

        val items = mutableListOf<BookmarkItem>()
        bookmarks.bookmarks.forEach { bookmark ->
            val item = BookmarkItem(bookmark).apply {
                onQuestionClick = { presenter.onClickBookmark(bookmark) }
                // A null answerer id is passed to the router unchanged.
                onCorrectionClick = { answer -> presenter.onClickProfileImage(answer.answeredUser?.id) }
            }
            items.add(item)
        }
        adapter.addAll(items)
        // Every bookmark list ends with a FooterItem holding no exception; once shown it fetches the
        // next page.
        showErrorItem(null)
    }
}
