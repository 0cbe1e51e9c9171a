/*
 * Hosts the search screen: a pager with a plain and a reliability-ranked results tab, plus the
 * search form that sits in the HomeActivity layout. onViewCreated builds the view-model factory
 * and then the pager. onResume, or onTabSelected when a transaction shows the screen, attaches
 * listeners to the shared search form once and lays out the search bar. A process-lifecycle
 * observer is registered in onResume and removed in onPause; it refreshes the options menu and
 * re-lays the bar. onPause also cancels coroutines started in this fragment's scope, and an empty
 * query makes updateSearchBarLayout reset the results.
 */
package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TextChangeDispatcher
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import app.async2.ScopeJob
import app.binding.PagerBinding
import databinding.ViewSearchTabNormalBinding
import databinding.ViewSearchTabPremiumBinding
import com.google.android.material.tabs.TabLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.search.SearchForm
import component.ComponentSupplier
import viewmodel.ViewModelFactory
import app.di.ProviderFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import app.country.LanguageRegistry
import search.SearchEditorActionListener
import app.di.providers.ServiceModule
import app.audio.GlobalLayoutObserver
import app.di.providers.ModuleProvider
import dagger.internal.DoubleCheck

class SearchFragment : Fragment(), CoroutineScope {

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created lazily on first access, and the factory producer reads viewModelFactory, so nothing
     * may touch viewModel before onViewCreated assigns it.
     */
    val viewModel: SearchViewModel by viewModels(factoryProducer = { viewModelFactory })
    /**
     * clearSearch cancels whatever job is held here before it issues its empty search.
     */
    var job: Job = ScopeJob.cancelledJob
    var pagerAdapter: SearchPagerAdapter? = null
    private lateinit var binding: PagerBinding
    var defaultTabIndex: Int =
            0
    private var lifecycleObserver: GlobalLayoutObserver? = null
    var searchForm: SearchForm? = null
    /**
     * Set once setupSearchForm has run; later calls return at once, and updateSearchBarLayout
     * reads the form text only after it is set.
     */
    private var searchInitialized = false

    val tabLayout: TabLayout
        get() = (requireActivity() as HomeActivity).tabLayout.value

    /**
     * A SupervisorJob, so one failing child does not cancel the others. onPause cancels only its
     * children, so the scope stays usable after the next resume.
     */
    private val scopeJob: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scopeJob

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    override fun onPause() {

        super.onPause()

        // Nulling the field after removal lets onResume register a fresh observer.
        lifecycleObserver?.let { observer ->
            ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
            lifecycleObserver = null
        }

        // cancelChildren leaves scopeJob active, so coroutines launched after the next resume
        // still run.
        coroutineContext.cancelChildren()
    }

    override fun onResume() {

        super.onResume()

        setupSearchForm()

        // The null check keeps at most one observer registered at a time.
        if (lifecycleObserver == null) {

            val observer = GlobalLayoutObserver(requireActivity()) {

                requireActivity().invalidateOptionsMenu()

                updateSearchBarLayout()
            }

            lifecycleObserver = observer

            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val appComponent = injection.ComponentHolder.applicationComponent()
        // DoubleCheck wraps the provider so the module it builds is created once and then reused.
        val moduleProvider = DoubleCheck.provider(ModuleProvider(null, ComponentSupplier(appComponent, 18), 15))

        viewModelFactory = ViewModelFactory(ProviderFactory(moduleProvider, ServiceModule(appComponent, 18), 15))

        // Must follow the factory assignment: setupViewPager reads viewModel.languageId, which
        // creates the view model through that factory.
        setupViewPager()
    }

    fun setupViewPager() {

        val pagerAdapter = SearchPagerAdapter(childFragmentManager, languageId = viewModel.languageId)

        this.pagerAdapter = pagerAdapter

        binding.run {

            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)
            viewPager.addOnPageChangeListener(SearchTabPageListener(this@SearchFragment))
            // Only tabs 0 and 1 get custom views, and a missing tab is skipped by the safe call.
            tabLayout.getTabAt(0)?.let { tab ->
                tab.customView = (androidx.databinding.DataBindingUtil.inflate<ViewSearchTabNormalBinding>(
                    layoutInflater,
                    R.layout.view_search_tab_normal,
                    null,
                    false
                )).root
            }
            tabLayout.getTabAt(1)?.let { tab ->
                tab.customView = (androidx.databinding.DataBindingUtil.inflate<ViewSearchTabPremiumBinding>(
                    layoutInflater,
                    R.layout.view_search_tab_premium,
                    null,
                    false
                )).root
            }


            // Example: a user eligible for premium features starts on tab 1, the
            // reliability-ranked tab; everyone else starts on tab 0.
            defaultTabIndex = if (UserPref.eligiblePremiumFeatures()) 1 else 0


            tabLayout.getTabAt(defaultTabIndex)?.select()


            updateSearchBarLayout()

            // Reliability ranking needs both a premium user and tab 1 selected. An eligible but
            // non-premium user lands on tab 1 yet gets false here.
            viewModel.useReliability = (UserPref.isPremium() && tabLayout.getSelectedTabPosition() == 1)
        }
    }

    private fun setupSearchForm() {

        if (searchInitialized) return
        // The flag is set before the activity check, so this body runs at most once per fragment
        // instance.
        searchInitialized = true

        (activity as? HomeActivity)?.let { homeActivity ->

            val searchFormView = homeActivity.binding.searchForm

            val languageName = LanguageRegistry.getLanguageById(viewModel.languageId)

            // The hint is replaced only when LanguageRegistry knows the view model's language id.
            if (languageName != null) {

                searchFormView.form.hint = getString(R.string.search_meaning_example)
            }

            searchFormView.form.setOnEditorActionListener(SearchEditorActionListener(this, searchFormView))
            searchFormView.form.addTextChangedListener(TextChangeDispatcher(this, 9))
            searchFormView.onDown = { updateSearchBarLayout(); false }

            searchForm = searchFormView
        }
    }

    /**
     * The home screen shows this hidden fragment with a transaction, which brings no resume, so the
     * search form is set up and the search bar laid out here as onResume does.
     */
    fun onTabSelected() {
        setupSearchForm()
        updateSearchBarLayout()
    }

    fun updateSearchBarLayout() {

        if (searchInitialized) {

            val searchKeyword = searchForm?.form?.text

            // A null text, as when no form is attached, counts as empty, so the results are reset
            // as for a blank query.
            when (searchKeyword.isNullOrEmpty()) {

                true -> clearSearch()
                else -> viewModel.updateVisibility()
            }
        } else {

            viewModel.updateVisibility()
        }

        val searchBar = (requireActivity() as HomeActivity).binding.linearLayout

        // The scroll flags are left alone when the bar's layout params are not
        // AppBarLayout.LayoutParams.
        val params = (searchBar.layoutParams as? AppBarLayout.LayoutParams) ?: return

        params.scrollFlags = 21
        // Reassigning layoutParams makes the view apply the changed scroll flags.
        searchBar.layoutParams = params
    }

    private fun clearSearch() {

        job.cancel()

        viewModel.run {

            search(1, "", false)

            // Which section stays shown depends on whether a search is still running after the reset.
            if (viewModel.isBusy) {

                viewModel.updateVisibility(hasRelevantMatch = true)
            } else viewModel.updateVisibility(hasExactMatch = true)

        }
    }
}
