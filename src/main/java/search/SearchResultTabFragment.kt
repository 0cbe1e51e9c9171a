/*
 * Shows one tab of search results, with a language picker, an optional translation row and a paged
 * list of question rows, all driven by the parent fragment's SearchViewModel. onCreateView builds
 * the view model factory before anything reads viewModel. onViewCreated then resolves the starting
 * language, wires both lists and the observers, and posts the first search 50 ms later. LiveData
 * for results, total count, translation, selected language and load state flows into the two
 * GroupAdapters and the views. Swipe-to-refresh and the language picker answer through
 * SearchResultHandler, and scrolling to the end calls SearchLazyProvider2.
 */
package search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.callback.FragmentCallback
import app.util5.AppUtils
import com.bratetra.alrovio.data.entity.GoogleTranslationEntity
import com.bratetra.alrovio.data.entity.TranslatedBy
import com.bratetra.alrovio.ui.languageselector.search.SearchLanguageSelectorActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import databinding.FragmentSearchResultTabBinding
import app.di.ProviderFactory
import dagger.internal.DoubleCheck
import livestream.LoadingItem
import state.LoadState
import app.di.providers.ComponentProvider
import app.country.LanguageRegistry
import viewmodel.ViewModelFactory
import app.feed.LoadMoreScrollListener
import app.di.providers.ServiceModule
import app.di.providers.ModuleProvider
import app.audio.ScrollListener
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.preference.SearchPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.search.SearchForm
import feed.rows.FooterItem
import app.bookmark.SearchQueryItem
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import app.support2.AppProvider
import billing.LandingFeatures
import billing.PremiumParams

class SearchResultTabFragment : Fragment() {
    lateinit var binding: FragmentSearchResultTabBinding

    lateinit var viewModelFactory: ViewModelFactory

    /** The search screen's view model (SearchFragment's, the parent), which its search form and tabs drive. */
    val viewModel: SearchViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }

    private val languages by lazy { collectUserLanguages() }

    lateinit var searchForm: SearchForm
    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, as registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SearchResultHandler(this))

    val resultAdapter = GroupAdapter<ViewHolder>()
    /**
     * Holds exactly the result rows added last time, so the next results list can remove them
     * while the status rows stay in place.
     */
    private var resultRows = listOf<SearchQueryItem>()

    private val translationAdapter = GroupAdapter<ViewHolder>()
    /** A Google translation's logo opens the query in Google Translate; a DeepL one opens nothing. */
    private val translationListener = object : FragmentCallback {
        override fun onTranslatedByClicked(translation: GoogleTranslationEntity) {
            if (translation.translatedBy != TranslatedBy.Google) return
            // The query is URL-encoded before it goes into the link, so for example a space in "a
            // b" becomes "a%20b".
            val url = getString(R.string.google_translation_result, translation.toLanguage.locale, Uri.encode(viewModel.query))
            val tabs = CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(requireContext(), R.color.primary)).build()
            AppUtils.launchCustomTab(tabs, requireActivity(), Uri.parse(url))
        }
    }
    private val headerItem = FooterItem(null)
    private val user by lazy { UserPref.getUser() }
    val loadingItem = LoadingItem()
    /**
     * emptyItem and errorItem are separate FeedAdapterState rows; only emptyItem's visibility is
     * driven in this fragment, by the total count.
     */
    private val emptyItem = FeedAdapterState()
    private val errorItem = FeedAdapterState()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // searchForm is only set when the host is a HomeActivity; it is lateinit, so under any
        // other host reading it throws.
        val homeActivity = activity as? HomeActivity ?: return
        searchForm = homeActivity.binding.searchForm
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model factory is wired by hand from the application component
        val component: ApplicationComponent = AppController.instance.applicationComponent
        // The factory is built here, before the first access to viewModel, which reads viewModelFactory.
        val apiProvider = ComponentProvider(component, 18)
        // DoubleCheck.provider memoizes the wrapped provider, so every request to serviceProvider
        // returns the same instance.
        val serviceProvider = DoubleCheck.provider(ModuleProvider(null, apiProvider, 15))
        val databaseProvider = ServiceModule(component, 18)
        viewModelFactory = ViewModelFactory(ProviderFactory(serviceProvider, databaseProvider, 15))
        binding = FragmentSearchResultTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The root is hidden while the fragment is paused and shown again in onResume.
     */
    override fun onPause() {
        super.onPause()
        binding.root.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        binding.root.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener(SearchResultHandler(this))
        // A stored id of 0 means no language was picked yet; the first study language is used
        // then, and 22 if the user has none.
        val languageId = if (SearchPref.lastSelectedLanguageId == 0) {
            UserPref.getUser().studyLanguages.firstOrNull()?.languageId ?: 22
        } else {
            SearchPref.lastSelectedLanguageId
        }
        // Falls back to the user's own languages when the id is not registered
        val language = LanguageRegistry.getLanguageById(languageId)
            ?: collectUserLanguages().firstOrNull { item ->
                val id = item.id
                id != null && id.toInt() == languageId
            }
            ?: collectUserLanguages().first()
        // The !! throws if the chosen language has a null id.
        viewModel.languageId = language.id!!.toInt()
        val languageButton = binding.languageSelector.languageName
        // The search language picker answers through resultLauncher (SearchResultHandler).
        languageButton.setOnClickListener {
            resultLauncher.launch(Intent(requireContext(), SearchLanguageSelectorActivity::class.java))
        }
        languageButton.setText(language.resourceId)
        binding.resultList.adapter = resultAdapter
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.resultList.layoutManager = layoutManager
        binding.resultList.addOnScrollListener(ScrollListener(binding.resultList, 1))
        // Each time the list is scrolled to its end, a new SearchLazyProvider2 is built for this
        // fragment and invoked.
        binding.resultList.addOnScrollListener(LoadMoreScrollListener(layoutManager, false) {
            SearchLazyProvider2(this, 5)()
        })
        // The three status rows are added first, so every result row appended later sits below
        // them, and the adapter's last item is always a result row or a footer.
        resultAdapter.add(errorItem)
        resultAdapter.add(loadingItem)
        resultAdapter.add(emptyItem)
        binding.statusIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.premium_balloon_stroke))
        // The action button opens the premium page of the reliability-ranked search.
        binding.actionButton.setOnClickListener {
            startActivity(AppProvider.createBillingIntent(requireContext(), PremiumParams(LandingFeatures.RELIABILITY, "show_landing_page_from_search"), false))
        }
        binding.translationList.adapter = translationAdapter
        // The translation list never scrolls on its own; it holds at most one row.
        binding.translationList.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        viewModel.googleTranslation.observe(viewLifecycleOwner) {
            binding.translationList.visibility = if (it == null) View.GONE else View.VISIBLE
            // The translation's row replaces the last one.
            translationAdapter.clear()
            if (it != null) translationAdapter.add(GoogleTranslationItem(it, translationListener))
        }
        // A total of zero shows the empty row and any other total hides it; any total removes the
        // loading row.
        viewModel.totalCount.observe(viewLifecycleOwner) {
            emptyItem.visible.set(it == 0L)
            resultAdapter.remove(loadingItem)
        }
        viewModel.results.observe(viewLifecycleOwner) { items ->
            removeHeader()
            // Each list holds every page so far, so it replaces the rows of the last one.
            resultRows.forEach { resultAdapter.remove(it) }
            // Each result row opens its question; the row passes its position.
            resultRows = items.map { query ->
                SearchQueryItem(query) { position, result, _ ->
                    startActivity(QuestionDetailIntents.createIntent(activity, result.question, "search", position, -1, false, false))
                }
            }
            // addAll appends at the end, after the status rows.
            resultAdapter.addAll(resultRows)
        }
        // The reliability-ranked tab is a premium feature: without premium features it shows the
        // feature's mark and the button to the premium page.
        val premiumLocked = requireArguments().getBoolean("is_reliability_ranked") && !UserPref.eligiblePremiumFeatures()
        binding.statusIcon.setImageResource(R.drawable.ic_feature_reliability_ranked_search)
        binding.statusIcon.visibility = if (premiumLocked) View.VISIBLE else View.GONE
        binding.actionButton.visibility = if (premiumLocked) View.VISIBLE else View.GONE
        viewModel.selectedLanguage.observe(viewLifecycleOwner) { info ->
            binding.languageSelector.languageName.setText(info.resourceId)
            // A null id keeps the previous languageId while the button text still changes.
            info.id?.let { viewModel.languageId = it.toInt() }
        }
        viewModel.loadState.observe(viewLifecycleOwner) {
            // Only REFRESHING shows the spinner; every other state hides it.
            binding.swipeRefresh.isRefreshing = it == LoadState.REFRESHING
        }
        binding.root.postDelayed({
            // Requests page 1 of the view model's current query once the view's message queue runs
            // the posted action, 50 ms after setup.
            viewModel.search(1, viewModel.query, true)
        }, 50L)
    }

    /**
     * Removes the adapter's last item only if it is a FooterItem, and does nothing on an empty
     * adapter; for example, with rows [error, loading, empty, r1, footer] only the footer goes.
     */
    private fun removeHeader() {
        if (resultAdapter.itemCount != 0) {
            val get = resultAdapter.getItem(resultAdapter.itemCount - 1)
            if (get is FooterItem) {
                resultAdapter.remove(get)
            }
        }
    }

    /**
     * Builds the study languages first, then the native ones, drops ids LanguageRegistry does not
     * know, and keeps only the first entry for each id. For example, study ids 3 and 7 with native
     * ids 7 and 9 give [3, 7, 9]. Because the set takes nulls, a second language with a null id is
     * dropped too.
     */
    private fun collectUserLanguages(): ArrayList<LanguageInfo> {
        val result = ArrayList<LanguageInfo>()
        val user = UserPref.getUser()
        val items = user.studyLanguages.map {
            LanguageRegistry.getLanguageById(it.languageId)
        }.filterNotNull()

        if (items.isNotEmpty()) {
            result.addAll(items)
        }

        val homeLanguages = user.nativeLanguages.map {
            LanguageRegistry.getLanguageById(it.languageId)
        }.filterNotNull()
        if (homeLanguages.isNotEmpty()) {
            result.addAll(homeLanguages)
        }

        val ids = HashSet<String?>()
        val noDuplicateResult = ArrayList<LanguageInfo>()

        for (item in result) {
            if (!ids.contains(item.id)) {
                noDuplicateResult.add(item)
                ids.add(item.id)
            }
        }
        return noDuplicateResult
    }
}
