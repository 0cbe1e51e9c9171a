/*
 * Shows a searchable, alphabetically sorted list of countries and returns the user's pick to the
 * calling screen through an activity result. A caller builds the launch Intent with createIntent,
 * whose action string then picks both which countries are listed and how the result extras are
 * shaped. onCreate reads the extras, filters the countries in createCountries and hands them to
 * CountryRecyclerAdapter. The adapter calls back onSelectCountry, which sets the result and
 * finishes. The search box in the toolbar narrows the same adapter as the user types.
 */
package com.bratetra.alrovio.presentation.view.activity.profileEdit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.MenuItemCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import android.view.Menu
import android.view.View
import butterknife.bindView
import com.google.firebase.perf.metrics.AppStartTrace
import com.bratetra.alrovio.R
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditInterestedCountryPresenter
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditYourCountryPresenter
import com.bratetra.alrovio.presentation.util.OnSelectCountryListener
import com.bratetra.alrovio.presentation.view.adapter.profileEdit.CountryRecyclerAdapter
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.util.RecyclerViewFastScroller
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

class CountrySelectorActivity : AppCompatActivity(), OnSelectCountryListener {

    companion object {
        val TAG = CountrySelectorActivity::class.java.simpleName

        @JvmStatic
        fun createIntent(context: Context, countryIds: Array<Int>? = null, selectedCountry: Int? = null, requestCode: Int): Intent? {
            var intent : Intent?
            if (requestCode == ProfileEditYourCountryPresenter.REQUEST_CHANGE_WELL_KNOWN_COUNTRY) {
                intent = Intent(context, CountrySelectorActivity::class.java)
                if (selectedCountry != null) {
                    intent.putExtra("countryId", selectedCountry) ?: intent.putExtra("countryId", -1)
                } else {
                    // -1 is the marker for "no country preselected"; onCreate reads the same
                    // default.
                    intent.putExtra("countryId", -1)
                }
                intent.action = "REQUEST_CHANGE_WELL_KNOWN_COUNTRY"
            } else if (requestCode == ProfileEditInterestedCountryPresenter.REQUEST_ADD_INTERESTED_COUNTRY) {
                intent = Intent(context, CountrySelectorActivity::class.java)
                // The extras API takes a primitive IntArray, so the boxed Array<Int> is converted
                // here; a null list stays null and no countries are filtered out.
                intent.putExtra("countryIds", countryIds?.toList()?.toIntArray())
                intent.action = "REQUEST_ADD_INTERESTED_COUNTRY"
            } else if (requestCode == ProfileEditInterestedCountryPresenter.REQUEST_CHANGE_INTERESTED_COUNTRY) {
                intent = Intent(context, CountrySelectorActivity::class.java)
                if (selectedCountry != null) {
                    intent.putExtra("countryId", selectedCountry) ?: intent.putExtra("countryId", -1)
                } else {
                    intent.putExtra("countryId", -1)
                }
                intent.putExtra("countryIds", countryIds?.toList()?.toIntArray())
                intent.action = "REQUEST_CHANGE_INTERESTED_COUNTRY"
            } else {
                intent = null
            }
            return intent
        }
    }

    /**
     * These views are bound lazily on first access, so they can only be touched after
     * setContentView in onCreate.
     */
    val recyclerView: RecyclerView by bindView(R.id.recyclerView)
    val fastScroller: RecyclerViewFastScroller by bindView(R.id.fastScroller)
    val toolbar: Toolbar by bindView(R.id.toolbar_country_selector)

    /**
     * Assigned in onCreate; onCreateOptionsMenu and setUpRecyclerView both depend on it already
     * being set.
     */
    lateinit var adapter: CountryRecyclerAdapter

    override fun onCreate(bundle: Bundle?) {
        // The timestamp is recorded before super.onCreate so it falls at the start of the
        // lifecycle step. onStart and onResume do the same.
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.presentation.view.activity.profileEdit.CountrySelectorActivity")
        super.onCreate(bundle)
        setContentView(R.layout.activity_country_selector)

        val countryIds = intent.getIntArrayExtra("countryIds")
        val countryId = intent.getIntExtra("countryId", -1)

        when (countryId) {
            -1 -> {
                adapter = CountryRecyclerAdapter(this, createCountries(countryIds?.toTypedArray()), this)
            }
            else -> {
                // A real country id is passed to the adapter as selectedCountry. For -1, the
                // branch above builds the adapter without a preselection.
                adapter = CountryRecyclerAdapter(this, createCountries(countryIds?.toTypedArray(), countryId), this, selectedCountry = countryId)
            }
        }

        setUpRecyclerView(adapter)
        initToolbar()
    }

    /**
     * Each branch puts the result extras in a different type, so the caller must read them with
     * the matching getter. For ADD_INTERESTED, countryId is a Long. For CHANGE_INTERESTED,
     * countryId and oldCountryId are Longs. For the well-known actions, countryId is a String.
     */
    override fun onSelectCountry(countryInfo: CountryInfo) {
        when(intent.action) {
            "REQUEST_ADD_INTERESTED_COUNTRY" -> {
                val intent = Intent()
                intent.putExtra("countryId", countryInfo.id.toLong())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            "REQUEST_ADD_WELL_KNOWN_COUNTRY" -> {
                val intent = Intent()
                intent.putExtra("countryId", countryInfo.id.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            "REQUEST_CHANGE_INTERESTED_COUNTRY" -> {
                val intent = Intent()
                // The old id is read from the launching Intent, not from the selection, and is -1
                // if the caller passed no selectedCountry.
                intent.putExtra("oldCountryId", getIntent().getIntExtra("countryId", -1).toLong())
                intent.putExtra("countryId", countryInfo.id.toLong())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            "REQUEST_CHANGE_WELL_KNOWN_COUNTRY" -> {
                val intent = Intent()
                intent.putExtra("countryId", countryInfo.id.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Builds the adapter's list. It sorts every known country by its phonetic string resource,
     * then drops those whose ids appear in countryIds, but only for the two interested-country
     * actions.
     */
    fun createCountries(countryIds: Array<Int>?, selectedCountry: Int? = null): List<CountryInfo> {
        val countries = CountryInfoManager.countryInfoMap.values.toMutableList()
        // A second, unsorted copy is walked in the loops below, so removing from countries never
        // changes the list being iterated.
        val countryList = CountryInfoManager.countryInfoMap.values.toMutableList()
        if (countries.size > 1) {
            // Sorting compares the resolved strings, so the order follows the current locale's
            // phonetic text rather than country ids.
            countries.sortWith(Comparator { countryInfo1, countryInfo2 -> compareValues(getString(countryInfo1.phoneticResId), getString(countryInfo2.phoneticResId)) })
        }
        when(intent.action) {
            "REQUEST_ADD_WELL_KNOWN_COUNTRY" -> return countries
            "REQUEST_CHANGE_WELL_KNOWN_COUNTRY" -> return countries
            "REQUEST_ADD_INTERESTED_COUNTRY" -> {
                // For each country, the inner loop checks every passed id. With ids [3, 7],
                // countries 3 and 7 are removed and all others stay in sorted order.
                for (country in countryList) {
                    countryIds?.forEach {
                        if (country.id == it) {
                            countries.remove(country)
                        }
                    }
                }
            }
            "REQUEST_CHANGE_INTERESTED_COUNTRY" -> {
                for (country in countryList) {
                    countryIds?.forEach {
                        if (country.id == it) {
                            countries.remove(country)
                        }
                    }
                }
            }
        }
        return countries
    }

    fun setUpRecyclerView(adapter: CountryRecyclerAdapter) {
        recyclerView.adapter = adapter
        recyclerView.clipToPadding = false

        // The custom layout manager sets the fast scroller's visibility after each layout pass.
        // When the first visible position is neither 0 nor -1, the visibility is left as it was.
        val layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {

            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                super.onLayoutChildren(recycler, state)
                val firstVisibleItem = findFirstVisibleItemPosition()
                when (firstVisibleItem) {
                    0 -> {
                        // show the fast scroller only when not every item fits on screen
                        val lastVisibleItem = findLastVisibleItemPosition()
                        val allVisibleItems = lastVisibleItem - firstVisibleItem + 1
                        // For example, with 30 items and positions 0 to 11 on screen, 12 are
                        // visible and 30 > 12, so the scroller is shown. With 10 items all on
                        // screen, it is hidden.
                        if (adapter.itemCount > allVisibleItems) {
                            fastScroller.visibility = View.VISIBLE
                        } else {
                            fastScroller.visibility = View.GONE
                        }
                    }
                    -1 -> {
                        // no item view visible
                        fastScroller.visibility = View.GONE
                    }
                }
            }
        }
        recyclerView.layoutManager = layoutManager
        fastScroller.setRecyclerView(recyclerView)
        fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle)
        // The sticky section headers come from the same adapter. The observer below clears their
        // cache whenever the adapter reports a full data change, so stale headers are not drawn
        // after the list changes.
        val headerViewDecor = StickyRecyclerHeadersDecoration(adapter)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headerViewDecor.invalidateHeaders()
            }
        })
        recyclerView.addItemDecoration(headerViewDecor)
    }

    /**
     * Submitting and editing the query both filter the adapter, so the list updates on every
     * keystroke as well as on submit.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchMenuItem = menu?.findItem(R.id.menu_search)
        val searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                adapter.searchItem(s)
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                adapter.searchItem(s)
                return true
            }
        })
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Shows the up arrow without the home icon; tapping it reaches onSupportNavigateUp, which
     * finishes the activity.
     */
    private fun initToolbar() {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(false)
        }
    }

    /**
     * Finishing without setResult returns RESULT_CANCELED to the caller, so no country change is
     * applied.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.presentation.view.activity.profileEdit.CountrySelectorActivity")
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.presentation.view.activity.profileEdit.CountrySelectorActivity")
        super.onStart()
    }

}
