/*
 * Hosts two search result tabs, a normal one and a reliability-ranked one, in a pager linked to
 * the home activity's tab layout, and connects the activity's search form to a view model shared
 * across the activity. onViewCreated builds the view model factory and then the tabs. onResume
 * attaches the form listeners once and registers a layout observer, which onPause removes. Page
 * changes go through SearchPageChangeListener, which reads selectedTabPosition and calls
 * refreshTabHeight. Coroutines in this scope run on the main thread, and their children are
 * cancelled on pause while the scope stays usable.
 */
package ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.TextChangeDispatcher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ProcessLifecycleOwner
import app.audio.GlobalLayoutObserver
import injection.ComponentHolder
import app.core.ServiceProviderFactory
import app.core3.MultiFactory
import coroutine.Jobs
import app.country.LanguageRegistry
import app.di.providers.ModuleProvider
import app.di.providers.ComponentProvider
import app.core.DataProviderFactory
import app.scoped.LazyScopedProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.search.SearchForm
import databinding.FragmentSearchBinding
import databinding.ViewSearchTabNormalBinding
import databinding.ViewSearchTabPremiumBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext
import viewmodel.ViewModelFactory

class SearchFragment : Fragment(), CoroutineScope {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentSearchBinding

    /**
     * Assigned in onViewCreated. The viewModel delegate reads it on first access, so the view
     * model must not be touched before then.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so other fragments in the same activity that request this type get
     * the same instance.
     */
    private val viewModel: SearchResultViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * It is null until onResume().
     */
    var searchForm: SearchForm? = null

    /**
     * Makes setupSearchForm attach listeners only once per fragment instance. It is set before the
     * HomeActivity check, so under any other activity later attempts also stop.
     */
    private var editorListenerAttached = false

    /**
     * Last position handled; SearchPageChangeListener compares against it to skip a repeated
     * selection.
     */
    var selectedTabPosition = 0

    /**
     * Cancelled before a new search by SearchEditorListener and by resetSearch.
     */
    var job: Job = Jobs.EMPTY

    /**
     * A SupervisorJob, so one failing child does not cancel its siblings or the scope.
     */
    private val scopeJob: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = (Dispatchers.Main + scopeJob)

    /**
     * Read from the host on every access, so the fragment must be attached to a HomeActivity or
     * the cast throws.
     */
    val tabLayout: TabLayout
        get() =
            (requireActivity() as HomeActivity).tabLayout.value

    private var keyboardObserver: GlobalLayoutObserver? = null

    private var pagerAdapter: SearchPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            FragmentSearchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Removed from the process lifecycle on pause, and a new one is created on the next
        // resume.
        keyboardObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
        }
        keyboardObserver = null

        // Cancels running children but not scopeJob itself, so coroutines launched after the next
        // resume still run.
        coroutineContext.cancelChildren()
    }

    override fun onResume() {
        super.onResume()
        setupSearchForm()

        if (keyboardObserver == null) {
            keyboardObserver =
                GlobalLayoutObserver(requireActivity()) {
                }
            ProcessLifecycleOwner.get().lifecycle.addObserver(keyboardObserver!!)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the provider chain by hand and assigns viewModelFactory before setupTabs, which
        // is the first code to read the view model.
        val component = ComponentHolder.applicationComponent()
        val moduleProvider = ModuleProvider(7)
        val componentProvider = ComponentProvider(component, 4)
        val scopedProvider = LazyScopedProvider.scoped(MultiFactory(moduleProvider, componentProvider, 16))
        val dataProviderFactory = DataProviderFactory(component, 2)
        val serviceProviderFactory = ServiceProviderFactory(scopedProvider, dataProviderFactory, 19)
        viewModelFactory = ViewModelFactory(serviceProviderFactory)
        setupTabs()
    }

    fun getViewModel(): SearchResultViewModel {
        return viewModel
    }

    private fun setupTabs() {
        val feeds = ArrayList<Fragment>()

        // Read once: both tabs get this language id in their arguments, and a later language
        // change does not update those arguments.
        val languageId = getViewModel().languageId

        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab is resumed;
        // this constructor also puts the adapter in fragment-list mode.
        pagerAdapter = SearchPagerAdapter(
            childFragmentManager,
            1
        )

        // New search tab
        val normalResultFragment = SearchResultFragment().apply {
            arguments = Bundle().apply {
                putInt("language_id", languageId)
                putBoolean("is_reliability_ranked", false)
            }
        }
        feeds.add(normalResultFragment)
        // premium tab
        val reliabilityRankedFragment = SearchResultFragment().apply {
            arguments = Bundle().apply {
                putInt("language_id", languageId)
                putBoolean("is_reliability_ranked", true)
            }
        }
        feeds.add(reliabilityRankedFragment)

        // Set up pagerAdapter.
        pagerAdapter!!.feeds = feeds
        // feeds must be set before the adapter is attached, because getCount reads the lateinit
        // list.
        binding.pager.adapter = pagerAdapter

        // Set up tab / pager.
        tabLayout.setupWithViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(SearchPageChangeListener(this))

        tabLayout.getTabAt(0)?.customView = DataBindingUtil.inflate<ViewSearchTabNormalBinding>(
            layoutInflater, R.layout.view_search_tab_normal, null, false
        ).root

        tabLayout.getTabAt(1)?.customView = DataBindingUtil.inflate<ViewSearchTabPremiumBinding>(
            layoutInflater, R.layout.view_search_tab_premium, null, false
        ).root

        // Eligible users start on the reliability tab (1) and others on the normal tab (0).
        // Because this field is updated first, a page-change callback for the same position
        // returns early.
        selectedTabPosition =
            if (UserPref.eligiblePremiumFeatures()) {
                1
            } else {
                0
            }
        tabLayout.getTabAt(selectedTabPosition)?.select()
        refreshTabHeight()

        // True only for a premium user whose selected tab is the reliability tab.
        getViewModel().isLoading = UserPref.isPremium() &&
            tabLayout.selectedTabPosition == 1
    }

    private fun setupSearchForm() {
        if (!editorListenerAttached) {
            editorListenerAttached = true
            val activity = activity
            if (activity !is HomeActivity) {
                return
            }

            searchForm = activity.searchForm.value

            // Set hint resource based on the language we are searching.
            if (LanguageRegistry.getLanguageById(getViewModel().languageId) != null) {
                searchForm!!.form.hint = getString(R.string.search_meaning_example)
            }

            searchForm!!.form.setOnEditorActionListener(
                SearchEditorListener(this, searchForm!!)
            )

            searchForm!!.form.addTextChangedListener(
                TextChangeDispatcher(this, 2)
            )

            // With kind 0, the provider moves a user who is not eligible for premium features from
            // the reliability tab back to the normal tab when the form signals down.
            searchForm!!.setOnDown(
                SearchLazyProvider(0, this)
            )
        }
    }

    fun refreshTabHeight() {
        // Empty or null form text resets the search. Before the form is attached,
        // editorListenerAttached is false, so this always takes the else branch.
        if (editorListenerAttached && (searchForm?.form?.text.isNullOrEmpty())) {
            resetSearch()
        } else {
            SearchResultViewModel.updateVisibility(getViewModel(), 7)
        }

        // Let the app bar content scroll away, enter again and snap.
        val appbarContent = (requireActivity() as HomeActivity).appbarContent.value
        // If the params are not AppBarLayout.LayoutParams, it returns before the scroll flags are
        // changed.
        val oldParam =
            appbarContent.layoutParams as? AppBarLayout.LayoutParams
                ?: return
        oldParam.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        // Assigning the params back makes the view apply the changed flags.
        appbarContent.layoutParams = oldParam
    }

    private fun resetSearch() {
        job.cancel()
        // Searches with empty text, then chooses state 5 or 6 from isSearching as it stands after
        // that call.
        getViewModel().search(1, "", false)
        if (getViewModel().isSearching) {
            SearchResultViewModel.updateVisibility(getViewModel(), 5)
        } else {
            SearchResultViewModel.updateVisibility(getViewModel(), 6)
        }
    }
}
