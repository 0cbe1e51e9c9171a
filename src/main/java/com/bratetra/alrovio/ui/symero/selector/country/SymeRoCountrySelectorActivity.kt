/*
 * Lets the user pick a country from every entry in CountryInfoManager, sorted by display name and
 * split into two groups: countries named in the registeredCountryIds extra, and the rest. onCreate
 * builds both full groups once and keeps them in fields. The search box filters those fields on
 * each keystroke, and updateItems rebuilds the flat adapter list with a header before each
 * non-empty group. The pick comes back through the view model's countryIcon LiveData, and each of
 * its values is set as the RESULT_OK data.
 */
package com.bratetra.alrovio.ui.symero.selector.country

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.analytics.ScreenLogs
import app.callback.ListDividerDecoration
import app.callback.SymeRoSelectorHeader
import injection.ComponentHolder
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import app.messaging.ActivityWithToolbar
import app.util5.AppUtils
import app.common.MultiTypeHandler
import viewmodel.ViewModelFactory
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.ApplicationComponent
import contentpaste.BookmarkAdapter
import countryselector.CountrySelectorItem
import countryselector.CountrySelectorViewModel
import databinding.CountrySelectorActivityBinding

class SymeRoCountrySelectorActivity : ActivityWithToolbar() {
    /**
     * Assigned in onCreate; it must be set before viewModel is first read, because the viewModels
     * delegate asks the factory only then.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private var headerDecoration: ListDividerDecoration? = null

    private val binding by lazy { DataBindingUtil.setContentView<CountrySelectorActivityBinding>(this, R.layout.country_selector_activity) }

    val viewModel by viewModels<CountrySelectorViewModel> { viewModelFactory }
    /**
     * Full, unfiltered group; searches filter this list and never replace it.
     */
    var registeredItems: List<CountrySelectorItem> = emptyList()
    private var unregisteredItems: List<CountrySelectorItem> = emptyList()

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.instance
        val component: ApplicationComponent = ComponentHolder.getApplicationComponent()
        // The view model is built through this lambda only when the delegate first needs it.
        val createViewModel = { CountrySelectorViewModel(component.provideCountryIconRepository()) }
        viewModelFactory = ViewModelFactory { createViewModel() }
        setupToolbar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Null when the extra is absent, and then every country lands in the unregistered group.
        val countryIds = intent.getIntArrayExtra("registeredCountryIds")

        val countryList = CountryInfoManager.countryInfoMap.values
                .toMutableList()
        // String.compareTo orders by character code, not by locale collation, so capital letters
        // sort before lowercase ones.
        countryList.sortWith(Comparator<CountryInfo> { first, second ->
            getString(first.resourceId).compareTo(getString(second.resourceId))
        })

        // One shared listener for every row; the row's click case returns the pick and closes.
        val countryActions = MultiTypeHandler(this, 0)
        val registered = ArrayList<CountrySelectorItem>()
        val unregistered = ArrayList<CountrySelectorItem>()
        // Each country goes to exactly one group, and both groups keep the sorted order; with ids
        // [3, 7], countries 3 and 7 are registered.
        countryList.map {
            val item = CountrySelectorItem(it, countryActions)
            if (countryIds != null && countryIds.contains(it.id)) {
                registered.add(item)
                true
            } else {
                unregistered.add(item)
                false
            }
        }
        this.registeredItems = registered
        this.unregisteredItems = unregistered

        headerDecoration = ListDividerDecoration(this)

        val recyclerView = binding.list.apply {
            clipToPadding = false
            // The adapter field is initialised during construction, so it already exists here even
            // though it is declared further down.
            adapter = this@SymeRoCountrySelectorActivity.adapter
        }
        headerDecoration?.let { recyclerView.addItemDecoration(it) }
        // The index is registeredItems.size: with a header at 0 and three registered rows at 1 to
        // 3, it points at the last registered row; with no registered rows it points at the other
        // header.
        headerDecoration?.excludedPositions = listOf(registeredItems.size)

        updateItems(registeredItems, unregisteredItems)

        // Each emission overwrites the pending result; the activity is not closed here.
        viewModel.countryIcon.observe(this, Observer {
            val data = Intent().putExtra("countryIcon", it)
            setResult(Activity.RESULT_OK, data)
        })

        AppUtils.postEvent(ScreenLogs(ScreenLogs.ScreenParams("edit_question_country", null)))
    }

    private val adapter = BookmarkAdapter()
    private val headerClickListener = SymeRoSelectorHeader.Actions {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        (menu.findItem(R.id.menu_search)?.actionView as? SearchView)?.apply {
            setIconifiedByDefault(true)
            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    override fun onQueryTextChange(query: String?): Boolean {
                        // A null or blank query shows both full groups again.
                        if (query.isNullOrBlank()) {
                            updateItems(registeredItems, unregisteredItems)
                        } else {
                            updateItems(
                                registeredItems.filter {
                                    // Case-insensitive substring match on the display name or its
                                    // phonetic string, so "ger" matches a name containing "Ger".
                                    getString(it.country.resourceId).contains(query, true) || getString(it.country.phoneticResId).contains(query, true)
                                },
                                unregisteredItems.filter {
                                    getString(it.country.resourceId).contains(query, true) || getString(it.country.phoneticResId).contains(query, true)
                                }
                            )
                        }
                        return true
                    }
                }
            )
        }
        // Returning true lets the inflated menu be shown.
        return true
    }

    private fun updateItems(
        registeredItems: List<CountrySelectorItem>,
        unregisteredItems: List<CountrySelectorItem>
    ) {
        val items = ArrayList<Any>()

        // An empty group is left out together with its header, so a search with no registered
        // matches starts directly with the second header.
        if (registeredItems.isNotEmpty()) {
            items.add(SymeRoSelectorHeader(getString(R.string.editingQuestion_selectTarget_registered), headerClickListener))
            items.addAll(registeredItems)
        }

        if (unregisteredItems.isNotEmpty()) {
            items.add(SymeRoSelectorHeader(getString(R.string.countryList_title), headerClickListener))
            items.addAll(unregisteredItems)
        }

        headerDecoration?.excludedPositions = listOf(registeredItems.size)

        adapter.submitItems(items)
    }
}
