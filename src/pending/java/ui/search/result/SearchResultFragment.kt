/*
 * Hosts the search result tab. onCreateView builds the ViewModel factory and inflates the binding.
 * onViewCreated picks the starting language, sets up the paged result list with its sections and
 * the translation list, and observes every LiveData the ViewModel exposes, scoped to the view
 * lifecycle. The root view is hidden in onPause and shown again in onResume. The companion builds
 * a duplicate-free list of the user's study languages followed by the native ones.
 */
package ui.search.result

import android.support.v4.media.session.GeneralUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.ScrollListener
import app.callbacks2.ProviderSupplier
import app.callbacks2.ViewModelLazyFunction
import app.callbacks3.DispatchingLambda
import app.camera.FunctionObserver
import app.core.DataProviderFactory
import app.core.ServiceProviderFactory
import app.core3.MultiFactory
import app.feed.InfiniteScrollListener
import livestream.LoadingItem
import androidx.fragment.app.createViewModelLazy
import app.scoped.LazyScopedProvider
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.preference.SearchPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.search.SearchForm
import com.bratetra.alrovio.ui.search.`SearchResultTabFragment$onViewCreated$4`
import contentpaste.BookmarkAdapter
import contentpaste.ItemSection
import databinding.FragmentSearchResultTabBinding
import injection.ComponentHolder
import app.country.LanguageRegistry
import modules.IndexedFactory
import providers.CompositeFactory
import viewmodel.ViewModelFactory

class SearchResultFragment : Fragment() {

    /**
     * This is assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    val refreshListener = DispatchingLambda(this, 1)
    var searchForm: SearchForm? = null
    val resultAdapter = BookmarkAdapter()
    val translationAdapter = BookmarkAdapter()
    lateinit var binding: FragmentSearchResultTabBinding
    val loadingItem = LoadingItem(null)
    val headerItems = ItemSection()
    val footerItems = ItemSection()
    val emptyItems = ItemSection()
    /**
     * Because this registration is a property initializer, it runs during construction, which is
     * early enough for registerForActivityResult.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LanguageResultListener(this))

    /**
     * The ViewModel is created on first access, which happens in onViewCreated when languageId is
     * assigned.
     */
    val viewModel: SearchResultViewModel by run {
        val ownerProducer = FragmentProvider(this, 0)
        val factoryProducer = FragmentProvider(this, 1)
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must be resolved from a single
        // thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, ProviderSupplier(ownerProducer, 14))
        createViewModelLazy(
            SearchResultViewModel::class,
            ViewModelLazyFunction(owner, 18),
            ViewModelLazyFunction(owner, 19),
            factoryProducer
        )
    }

    val languageInfo by lazy(FragmentProvider(this, 2))
    val studyAndNativeLanguages by lazy(FragmentProvider(this, 3))

    companion object {
        @JvmStatic
        fun studyAndNativeLanguages(): ArrayList<LanguageInfo> {
            val flatList = ArrayList<LanguageInfo>()
            val user = UserPref.user_2

            // study languages
            user.studyLanguages
                .map { LanguageRegistry.getLanguageById(it.languageId) }
                .filterNotNull()
                .takeIf { it.isNotEmpty() }
                ?.also { flatList.addAll(it) }

            // native languages
            user.nativeLanguages
                .map { LanguageRegistry.getLanguageById(it.languageId) }
                .filterNotNull()
                .takeIf { it.isNotEmpty() }
                ?.also { flatList.addAll(it) }

            val seen = HashSet<String?>()

            return flatList.filterTo(ArrayList()) { lang ->
                val key = lang.id
                // HashSet.add returns true only the first time an id is seen, so later copies are
                // filtered out; a null id counts as a key too.
                if (key in seen) false else seen.add(key)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Outside HomeActivity, searchForm stays null; a deferred value that is not a SearchForm
        // throws ClassCastException.
        val homeActivity = activity as? HomeActivity ?: return
        searchForm = homeActivity.deferredSettings.value as SearchForm
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val component = ComponentHolder.component()
        val factoryProvider = LazyScopedProvider.of(
            MultiFactory(IndexedFactory(7), ServiceProviderFactory(component, 4), 16)
        )
        viewModelFactory = ViewModelFactory(
            CompositeFactory(factoryProvider, DataProviderFactory(component, 2), 19)
        )
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_result_tab,
            container,
            false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The view stays inflated while paused and is only hidden, which onResume undoes.
        binding.root.setVisibility(View.GONE)
    }

    override fun onResume() {
        super.onResume()
        binding.root.setVisibility(View.VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener(LanguageResultListener(this))

        // prefill language id
        val lastSelectedId = when (SearchPref.lastSelectedLanguageId) {
            // A stored value of 0 means no saved choice, so the first study language's id is used,
            // or 22 when the user has no study languages.
            0 -> UserPref.user_2.studyLanguages.firstOrNull()?.languageId ?: 22
            else -> SearchPref.lastSelectedLanguageId
        }
        // use registry lookup first
        val selectedLanguage = LanguageRegistry.getLanguageById(lastSelectedId)
            ?: studyAndNativeLanguages().firstOrNull { it.id?.toInt() == lastSelectedId }
                ?: studyAndNativeLanguages().first()


        // This throws if the chosen language has a null or non-numeric id.
        viewModel.languageId = selectedLanguage.id!!.toInt()

        binding.languageSelector.languageName.apply {
            setOnClickListener(FragmentClickListener(this@SearchResultFragment, 0))
            viewTreeObserver.addOnGlobalLayoutListener(
                CountryLoadLambda(this, this@SearchResultFragment, selectedLanguage)
            )
        }

        // search result list
        binding.resultList.apply {
            adapter = resultAdapter
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            addOnScrollListener(ScrollListener(this, 1))
            // This listener shares the same LinearLayoutManager instance that the list uses.
            addOnScrollListener(
                InfiniteScrollListener(manager, false, FragmentProvider(this@SearchResultFragment, 5))
            )
        }
        // The sections are appended in this order, so the empty items come before the header and
        // footer items.
        resultAdapter.apply {
            addSection(emptyItems)
            addSection(headerItems)
            addSection(footerItems)
        }

        binding.statusIcon
            .setColorFilter(requireContext().getColor(R.color.premium_balloon_stroke))

        binding.actionButton.setOnClickListener(FragmentClickListener(this, 1))

        // translation list
        binding.translationList.adapter = translationAdapter
        binding.translationList.layoutManager = `SearchResultTabFragment$onViewCreated$4`(1)

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
        // re-creating the view does not stack duplicate observers.
        viewModel.searchError.observe(viewLifecycleOwner, FunctionObserver(9, DialogDecision(this, 2)))

        viewModel.searchCount.observe(viewLifecycleOwner, FunctionObserver(9, DialogDecision(this, 3)))

        viewModel.searchResults.observe(viewLifecycleOwner, FunctionObserver(9, DialogDecision(this, 4)))

        viewModel.searchState.observe(viewLifecycleOwner, FunctionObserver(9,  DialogDecision(this, 5)))
        viewModel.searchBarVisibility.observe(viewLifecycleOwner, FunctionObserver(9,  DialogDecision(this, 6)))

        viewModel.searchHistoryLiveData.observe(viewLifecycleOwner, FunctionObserver(9,  DialogDecision(this, 7)))
        viewModel.history.observe(viewLifecycleOwner, FunctionObserver(9,  DialogDecision(this, 0)))

        // This runs on the main thread no sooner than 50 ms later, after onViewCreated has
        // returned.
        binding.root.postDelayed(IntKeyParam(this, 1), 50L)
    }

    /**
     * Only a LoadingItem in the very last position across all groups is removed; an empty adapter,
     * or any other last item, leaves the list unchanged.
     */
    fun removeLoadingItem() {
        val groups = resultAdapter.groups

        if (GeneralUtils.getItemCount(groups) != 0) {
            val lastItem = GeneralUtils.getItem(GeneralUtils.getItemCount(groups) - 1, groups)
            if (lastItem is LoadingItem)
                resultAdapter.removeItem(lastItem)
        }
    }
}
