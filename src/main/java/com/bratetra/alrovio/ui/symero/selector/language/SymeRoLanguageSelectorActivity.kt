/*
 * Lets the user pick a language from LanguageRegistry, sorted by display name and split into two
 * groups: languages whose id is in the registeredLanguageIds extra, and the rest. Before the
 * tutorial is finished, languages that match one of the user's native languages are left out.
 * onCreate builds both full groups once and keeps them in fields. The search box filters those
 * fields on each keystroke, and updateItems turns the result into a flat adapter list with a
 * header before each non-empty group.
 */
package com.bratetra.alrovio.ui.symero.selector.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import app.analytics.ScreenLogs
import app.audio.AppPreferences
import app.callback.ListDividerDecoration
import app.callback.SymeRoSelectorHeader
import injection.ComponentHolder
import app.country.LanguageRegistry
import app.messaging.ActivityWithToolbar
import app.languageselector.LanguageSelectorItem
import action.SwitchingListener
import app.symero.LanguageViewModel
import app.util5.AppUtils
import viewmodel.ViewModelFactory
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.preference.LanguagePrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import contentpaste.BookmarkAdapter
import databinding.LanguageSelectorActivityBinding

class SymeRoLanguageSelectorActivity : ActivityWithToolbar() {
    /**
     * Assigned in onCreate; it must be set before viewModel is first read, because the viewModels
     * delegate asks the factory only then.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private var headerDecoration: ListDividerDecoration? = null

    private val binding by lazy { DataBindingUtil.setContentView<LanguageSelectorActivityBinding>(this, R.layout.language_selector_activity) }

    private val viewModel by viewModels<LanguageViewModel> { viewModelFactory }
    /**
     * Full, unfiltered group; searches filter this list and never replace it.
     */
    var registeredItems: List<LanguageSelectorItem> = emptyList()
    private var unregisteredItems: List<LanguageSelectorItem> = emptyList()

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.instance
        val component: ApplicationComponent = ComponentHolder.getApplicationComponent()
        // The view model is built through this lambda only when the delegate first needs it.
        val createViewModel = { LanguageViewModel(component.provideSymeRoRepository()) }
        viewModelFactory = ViewModelFactory { createViewModel() }
        setupToolbar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // True once the tutorial is finished, and then every registry language is kept.
        val showNonRegisteredLanguages = AppPreferences.isTutorialFinished()
        viewModel.repository
        // Native entries hold Int ids, and registry ids are converted with toInt before
        // comparison: a language with id 5 is dropped when a native entry has languageId 5, while
        // a language with a null id never matches and stays.
        val nativeLanguages: List<LanguagePrefEntity> = UserPref.getUser().nativeLanguages
        // Long ids, compared against idAsLong; if the extra is missing, every language is
        // unregistered.
        val registeredLangIds = intent.getLongArrayExtra("registeredLanguageIds")

        // Unless all languages are shown, only languages that match no native language are kept.
        val languageList = LanguageRegistry.languages.values
            .filter { showNonRegisteredLanguages || nativeLanguages.none { e -> e.languageId == it.id?.toInt() } }
            .toMutableList()
        // String.compareTo orders by character code, not by locale collation, so capital letters
        // sort before lowercase ones.
        languageList.sortWith(Comparator<LanguageInfo> { first, second ->
            getString(first.resourceId).compareTo(getString(second.resourceId))
        })

        // One shared listener for every row; the row's click case returns the pick and closes.
        val languageActions = SwitchingListener(this, 0)
        val registered = ArrayList<LanguageSelectorItem>()
        val unregistered = ArrayList<LanguageSelectorItem>()
        // Each language goes to exactly one group, and both groups keep the sorted order; with ids
        // [2, 9], languages 2 and 9 are registered.
        languageList.map {
            val item = LanguageSelectorItem(it, languageActions)
            if (registeredLangIds != null && registeredLangIds.contains(it.idAsLong)) {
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
            adapter = this@SymeRoLanguageSelectorActivity.adapter
        }
        headerDecoration?.let { recyclerView.addItemDecoration(it) }
        // The index is registeredItems.size: with a header at 0 and two registered rows at 1 and
        // 2, it points at the last registered row; with no registered rows it points at the other
        // header.
        headerDecoration?.excludedPositions = listOf(registeredItems.size)

        updateItems(registeredItems, unregisteredItems)

        AppUtils.postEvent(ScreenLogs(ScreenLogs.ScreenParams("edit_question_language", null)))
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
                                    // phonetic string, so "spa" matches a name containing "Spa".
                                    getString(it.language.resourceId).contains(query, true) || getString(it.language.phoneticResId).contains(query, true)
                                },
                                unregisteredItems.filter {
                                    getString(it.language.resourceId).contains(query, true) || getString(it.language.phoneticResId).contains(query, true)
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
        registeredItems: List<LanguageSelectorItem>,
        unregisteredItems: List<LanguageSelectorItem>
    ) {
        val items = ArrayList<Any>()

        // An empty group is left out together with its header, so a search with no registered
        // matches starts directly with the second header.
        if (registeredItems.isNotEmpty()) {
            items.add(SymeRoSelectorHeader(getString(R.string.editingQuestion_selectTarget_registered), headerClickListener))
            items.addAll(registeredItems)
        }

        if (unregisteredItems.isNotEmpty()) {
            items.add(SymeRoSelectorHeader(getString(R.string.languageList_title), headerClickListener))
            items.addAll(unregisteredItems)
        }

        // Recomputed from the filtered registered count, so after each search the index follows
        // the list that is actually shown.
        headerDecoration?.excludedPositions = listOf(registeredItems.size)

        adapter.submitItems(items)
    }
}
