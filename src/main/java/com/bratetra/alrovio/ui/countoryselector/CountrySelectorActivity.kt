/*
 * Shows a searchable list of countries with sticky headers and a fast scroller. Countries whose
 * ids arrive in the "countryIds" extra can be left out. onCreate builds the list from
 * CountryInfoManager and filters it by intent action. It then hands the list to CountryAdapter and
 * wires up the layout manager, fast scroller, header decoration and toolbar. onCreateOptionsMenu
 * later sends search text to that same adapter, so the adapter must already exist when the menu is
 * created.
 */
package com.bratetra.alrovio.ui.countoryselector

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.ActivityWithToolbar
import com.bratetra.alrovio.R
import databinding.ActivityCountrySelectorBinding
import app.listeners.BackPressHandler
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import app.stickyheader.CountryAdapter
import app.purchase.LanguageNameComparator
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LanguageSelectorActivitySetUpRecyclerViewClosure2
import app.util6.AppUtils
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

class CountrySelectorActivity : ActivityWithToolbar() {

    /**
     * Inflating also calls setContentView, so the first read of binding is what puts the layout on
     * screen.
     */
    private val bindingLazy = lazy {
        ActivityCountrySelectorBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val binding: ActivityCountrySelectorBinding
        get() = bindingLazy.value

    lateinit var adapter: CountryAdapter

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here forces inflation and setContentView before any view is touched
        // below.
        binding
        // This is null when the extra is missing, and then no country is removed.
        val countryIdUnavailables = intent.getIntArrayExtra("countryIds")?.toList()
        val countries: MutableList<CountryInfo> = CountryInfoManager.countryInfoMap.values.toMutableList()
        // The removal loop iterates this separate copy, so removing from countries does not change
        // the list being looped over.
        val temp: MutableList<CountryInfo> = CountryInfoManager.countryInfoMap.values.toMutableList()

        if (countries.size > 1) {
            countries.sortWith(LanguageNameComparator(this, 0))
        }

        // Only the two interested-country actions drop unavailable ids. The well-known actions and
        // any other action keep the full list.
        when (intent.action) {
            "REQUEST_ADD_INTERESTED_COUNTRY",
            "REQUEST_CHANGE_INTERESTED_COUNTRY" ->
                for (country in temp) {
                    // For example, countryIds [3, 7] removes the countries with id 3 and id 7. An
                    // id with no matching country changes nothing.
                    countryIdUnavailables?.forEach {
                        if (country.id == it)
                            countries.remove(country)
                    }
                }
            "REQUEST_ADD_WELL_KNOWN_COUNTRY",
            "REQUEST_CHANGE_WELL_KNOWN_COUNTRY" -> {
            }
        }
        adapter = CountryAdapter(
            this,
            countries,
            this,
            AppUtils.getAppController().applicationComponent.provideCountryIconRepository()
        )
        binding.recyclerView.adapter = adapter
        // Turning off clipping lets items scroll into the list's padding instead of being cut at
        // its edge.
        binding.recyclerView.clipToPadding = false

        val mLayoutManager = object : LinearLayoutManager(
            this@CountrySelectorActivity,
            RecyclerView.VERTICAL,
            false
        ) {
            // Shows the fast scroller only when not all items fit on screen
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                super.onLayoutChildren(recycler, state)
                val firstVisiblePosition = findFirstVisibleItemPosition()
                when {
                    // When the first visible position is neither 0 nor NO_POSITION, the scroller
                    // keeps whatever visibility it already had.
                    firstVisiblePosition == 0 -> {
                        // When the first visible position is 0 the count is the last one + 1. For
                        // example, 9 gives 10, so the scroller shows only with 11 or more
                        // countries.
                        val number = findLastVisibleItemPosition() - firstVisiblePosition + 1
                        if (adapter.itemCount > number)
                            binding.fastScroller.visibility = View.VISIBLE
                        else
                            binding.fastScroller.visibility = View.GONE
                    }
                    // NO_POSITION means nothing is laid out, for example when a search leaves no
                    // countries, so the scroller is hidden.
                    firstVisiblePosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION ->
                        binding.fastScroller.visibility = View.GONE
                }
            }
        }
        binding.recyclerView.layoutManager = mLayoutManager

        // The scroller is attached to the list before its views are initialized.
        binding.fastScroller.setRecyclerView(binding.recyclerView)
        binding.fastScroller.initViews()
        val headerItemDecoration = StickyRecyclerHeadersDecoration(adapter)
        // The header decoration is handed to an observer registered on the adapter, so that
        // observer is called whenever the adapter reports a data change.
        adapter.registerAdapterDataObserver(LanguageSelectorActivitySetUpRecyclerViewClosure2(headerItemDecoration))
        binding.recyclerView.addItemDecoration(headerItemDecoration)

        setToolbar(binding.toolbar)
        // When toolbarHelper is null, neither the up arrow nor the title is set.
        toolbarHelper?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The title extra is optional but must be a CharSequence when present
            val title = intent.extras?.get("title")
            // A title of any other type fails fast.
            if (title != null && title !is CharSequence) {
                throw IllegalArgumentException("Extras don't have a value specified by key title")
            }
            // A missing title reaches setTitle as null.
            setTitle(title)
        }

        // Back presses are handled by BackPressHandler with this activity and the value 6.
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 6))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_search, menu)
        // This uses the adapter assigned in onCreate; the lateinit property would throw if the
        // adapter were not set yet.
        val searchItem = menu.findItem(R.id.menu_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the submit to the SearchView's default handling, since
            // filtering already happens as the user types.
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(newText: String): Boolean {
                // Every change to the query, including clearing it, filters the adapter's
                // countries again.
                adapter.filterCountries(newText)
                return false
            }
        })

        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
