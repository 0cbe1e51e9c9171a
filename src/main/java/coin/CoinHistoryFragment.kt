/*
 * Shows one kind of coin history as a paged list. The type comes from the arguments; the first
 * page is requested when the view is created, and each later page is requested as the list nears
 * its end. Responses come through the view model's LiveData chosen by type, become rows, and
 * either replace the adapter's items or are added below them. The fields page and pagination are
 * the state shared between the request path and the response path. The view model may be reached
 * only after onCreate has built its factory, and a screen view is tracked on each resume when an
 * entry point was given.
 */
package coin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.ApiDispatcherHolder
import injection.ComponentHolder
import app.feed.LoadMoreScrollListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import coin2.CoinHistoryFrom
import androidx.core.os.BundleCompat
import contentpaste.BookmarkAdapter
import com.bratetra.alrovio.AppController
import androidx.recyclerview.widget.DefaultItemAnimator
import javax.inject.Provider
import viewmodel.ViewModelFactory
import java.util.Locale

class CoinHistoryFragment : Fragment() {

                          /**
                           * Set in onCreate; the viewModels delegate reads it on first access, so
                           * touching viewModelDelegate before onCreate fails on an uninitialised
                           * property.
                           */
                          lateinit var apiClient : ViewModelFactory
                          val viewModelDelegate: CoinHistoryViewModel by viewModels { apiClient }
    private val listAdapter: BookmarkAdapter by lazy { BookmarkAdapter() }
    /**
     * The last pagination received. It stays null until the first response, and requestPagination
     * treats null as a restart from page 1.
     */
    var pagination: com.bratetra.alrovio.data.entity.PaginationEntity? = null
    /**
     * The page most recently requested; onReceiveHistories reads it to choose between replacing
     * the list and adding to it.
     */
    var page = 1
    /**
     * Read lazily from the arguments and forced non-null, so a fragment created without a type
     * crashes when the type is first used.
     */
    val historyType by lazy { requireArguments().getParcelable<CoinHistoryType>(BUNDLE_COIN_HISTORY_TYPE)!! }

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val newApiClient = ComponentHolder.applicationComponent().getNewApiClient()
        // Each view model this factory makes gets an ApiDispatcherHolder built around the
        // application's new API client.
        apiClient = ViewModelFactory(Provider { CoinHistoryViewModel(ApiDispatcherHolder(newApiClient)) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_coin_history, container, false)
    }

    override fun onDestroyView() {
        // onViewCreated adds a new scroll listener to each view, so this discarded view must not
        // keep calling requestPagination; the adapter, which outlives the view, lets go of it.
        view?.findViewById<RecyclerView>(R.id.list)?.apply {
            clearOnScrollListeners()
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The entry point is optional in the arguments, and without it no screen view is tracked.
        // Lowercasing with Locale.US keeps the name the same on every device locale; an entry
        // point FOO with screenName bar gives foo_bar.
        val entryPoint = arguments?.let { BundleCompat.getSerializable(it, BUNDLE_COIN_HISTORY_FROM, CoinHistoryFrom::class.java) }
        val historyScreenName = historyType.screenName
        if (entryPoint == null) return
        val screenName = "${entryPoint.name.lowercase(Locale.US)}_${historyScreenName}"
        AppController.instance.trackScreenView(screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The view model outlives the view, so both LiveData are reset to an empty response. The
        // observer added below then starts from an empty list instead of rows kept from an earlier
        // view.
        viewModelDelegate.historyMutable.value = CoinHistoriesResponseEntity()
        viewModelDelegate.recordsMutable.value = CoinHistoriesResponseEntity()
        listAdapter.clear()

        val listView = view.findViewById<RecyclerView>(R.id.list)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.recycleChildrenOnDetach = true
        listView.apply {
            clipChildren = false
            this.layoutManager = layoutManager
            setHasFixedSize(false)
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = listAdapter
            addOnScrollListener(LoadMoreScrollListener(layoutManager, false) { requestPagination() })
        }

        // CREDIT observes history and every other type observes records, which matches where
        // loadHistory posts each type.
        when(historyType) {
            CoinHistoryType.CREDIT -> viewModelDelegate.history
            else -> viewModelDelegate.records
        }.observe(viewLifecycleOwner, ::onReceiveHistories)

        // Paging restarts with every new view, so the first response replaces the list instead of
        // adding to it.
        page = 1
        viewModelDelegate.loadHistory(historyType, page)
    }

    private fun requestPagination() {
        // Before any response, paging restarts from page 1; after the last page nothing more is
        // requested instead of stepping past the end.
        val pagination = pagination
        if (pagination == null) {
            page = 1
        } else if (page >= pagination.totalPages) {
            return
        } else {
            page++
        }
        
        viewModelDelegate.loadHistory(historyType, page)
    }



    
    private fun onReceiveHistories(histories: CoinHistoriesResponseEntity?) {
        if (histories == null) return
        pagination = histories.pagination

        
        val data = histories.coinHistories

        val rows = data.map { CoinRowItem(it, historyType) }
        // Page 1 replaces the list; a later page is added below the pages already shown.
        if (page > 1) listAdapter.addAll(rows) else listAdapter.submitItems(rows)
        // If the view is already gone, the rows still reach the adapter but no scroll happens.
        val layoutManager = (view?.findViewById<RecyclerView>(R.id.list)?.layoutManager as? LinearLayoutManager)?:return
        if(page>1){
            // For page 3 this moves position 59 to the top, which at 20 rows a page is the last
            // row of that page.
            layoutManager.scrollToPositionWithOffset(page*PAGING_SIZE-1,0)
        }
    }



    companion object {
        private const val BUNDLE_COIN_HISTORY_TYPE = "coin_history_type"
        const val BUNDLE_COIN_HISTORY_FROM = "coin_history_from"
        // Histories per page, as the server sends them.
        private const val PAGING_SIZE = 20
    }

}
