/*
 * Lets the user pick a language from every entry in LanguageRegistry, sorted by name, minus the
 * ids passed in the languageIds extra. onCreate builds the filtered list, hands it to the adapter,
 * and wires up sticky headers and a fast scroller. A custom layout manager shows the scroller only
 * when the list is longer than the screen. The search action in the menu sends every query change
 * to the adapter's filter. A single result launcher is shared by all level selector requests, and
 * requestCode tells them apart.
 */
package com.bratetra.alrovio.ui.languageselector

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.ActivityWithToolbar
import app.controller.CallbackDispatcher
import com.bratetra.alrovio.R
import app.binding.FastScrollerBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import app.country.LanguageRegistry
import app.contract.LanguageSelectorAdapter
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LanguageSelectorActivitySetUpRecyclerViewClosure2
import app.purchase.LanguageNameComparator

class LanguageSelectorActivity : ActivityWithToolbar() {

    var selectedPosition = 0

    lateinit var languageAdapter: LanguageSelectorAdapter

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED; every launch goes through this one callback.
     */
    val levelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 28) as ActivityResultCallback<ActivityResult>)

    /**
     * Which request the level selector was launched for (5, 1003 or 1004), set before each launch
     * so that the shared launcher's callback can tell the results apart.
     */
    var requestCode = 0

    /**
     * The first access inflates the layout and sets it as the content view; onCreate reads it
     * right after super so the views exist before use.
     */
    val binding: FastScrollerBinding by lazy {
        DataBindingUtil.setContentView<FastScrollerBinding>(this, R.layout.activity_language_selector)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the content view before anything else
        binding

        // Null when the extra is missing; then the forEach calls below do nothing and no language
        // is removed.
        val excludeIds = intent.getIntArrayExtra("languageIds")?.toTypedArray()

        // A separate copy to loop over, so removing from languages never changes the list being
        // iterated, which would throw ConcurrentModificationException.
        val originalLanguages = LanguageRegistry.languages.values.toMutableList()

        val languages = LanguageRegistry.languages.values.toMutableList()

        // Sorted before removal; remove keeps the order of the remaining items, so the list stays
        // sorted.
        languages.sortWith(LanguageNameComparator(this, 3))

        // Both branches run the same exclusion, so the action does not change which languages
        // remain.
        when (intent.action) {
            "REQUEST_ADD_NATIVE_LANGUAGE", "REQUEST_ADD_STUDY_LANGUAGE", "REQUEST_ADD_STUDY_LANGUAGE_SIGN_UP", "REQUEST_ADD_NATIVE_LANGUAGE_SIGN_UP" -> {
                for (item in originalLanguages) {
                    excludeIds?.forEach {
                        // Compares the Long id as an Int; for example, id 12L matches an excluded
                        // 12.
                        if (item.idAsLong.toInt() == it) {
                            // Removes the first equal item; a duplicate id in the extra finds
                            // nothing the second time and does no harm.
                            languages.remove(item)
                        }
                    }
                }
            }
            else -> {
                for (item in originalLanguages) {
                    excludeIds?.forEach {
                        if (item.idAsLong.toInt() == it) {
                            languages.remove(item)
                        }
                    }
                }
            }
        }

        languageAdapter = LanguageSelectorAdapter(this, languages, this)

        // Lets rows scroll through the list padding instead of being clipped at it.
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.adapter = languageAdapter
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this@LanguageSelectorActivity) {
            // After each layout, sets the fast scroller's visibility. An empty list hides it. Only
            // a layout with the first row at the top changes it; other layouts keep the earlier
            // state.
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                super.onLayoutChildren(recycler, state)
                val firstPosition = findFirstVisibleItemPosition()
                if (firstPosition == RecyclerView.NO_POSITION) {
                    binding.fastScroller.visibility = View.GONE
                } else if (firstPosition == 0) {
                    // Check the amount of visible items
                    val itemCount = findLastVisibleItemPosition() - firstPosition + 1
                    // Reads the adapter's current list, which may already be narrowed by the
                    // search filter.
                    if (languageAdapter.languages.size > itemCount) {
                        binding.fastScroller.visibility = View.VISIBLE
                    } else {
                        binding.fastScroller.visibility = View.GONE
                    }
                }
            }
        }

        // The RecyclerView is attached before initViews is called.
        binding.fastScroller.setRecyclerView(binding.recyclerView)
        binding.fastScroller.initViews()

        val itemDecoration = StickyRecyclerHeadersDecoration(languageAdapter)
        languageAdapter.registerAdapterDataObserver(LanguageSelectorActivitySetUpRecyclerViewClosure2(itemDecoration))
        binding.recyclerView.addItemDecoration(itemDecoration)
        // Called after the content view exists; toolbarHelper is used only after this.
        setToolbar(binding.toolbar)

        toolbarHelper?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The title may be absent, and a null title is passed on as is. A value of any other
            // type throws.
            val title = intent.extras?.get("title")
            // A missing title passes; a String or other CharSequence passes; any other type, such
            // as an Integer, throws.
            if (title != null && title !is CharSequence) {
                throw IllegalArgumentException("Extras don't have a value specified by key title")
            }
            setTitle(title)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val menuItem = menu.findItem(R.id.menu_search)

        (menuItem.actionView as SearchView).apply {
            // The search field starts collapsed to its icon until tapped.
            setIconifiedByDefault(true)
            // Every text change and submit filters the list.
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning true marks the event handled; a null query is passed to the adapter
                // unchanged.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    languageAdapter.filter(query)
                    return true
                }

                // Filters on every keystroke, so the list follows the typed text without a submit.
                override fun onQueryTextChange(newText: String?): Boolean {
                    languageAdapter.filter(newText)
                    return true
                }
            })
        }

        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes without a result and reports the navigation as handled.
        finish()
        return true
    }
}
