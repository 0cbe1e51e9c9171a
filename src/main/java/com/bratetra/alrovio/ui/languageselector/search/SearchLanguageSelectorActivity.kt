/*
 * Lets the user pick a language and returns it to the caller as the activity result. The list
 * starts with a header and the user's study and native languages, resolved through
 * LanguageRegistry and deduplicated by locale. A second header follows, then every other registry
 * language sorted with LanguageNameComparator. Tapping a language item sets RESULT_OK with the
 * language and finishes; headers and other rows do nothing. The search view filters the same list,
 * held lazily in languageItems, by name, shown name or code. An empty query restores the full
 * list.
 */
package com.bratetra.alrovio.ui.languageselector.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import databinding.SearchLanguageSelectorBinding
import androidx.appcompat.app.AppCompatActivity
import app.country.LanguageRegistry
import listitems.LanguageItem
import listitems.ListItem
import listitems.SearchEmptyHeader
import listitems.SearchEmptyItem
import listitems.SectionHeader
import app.languageselector.SelectorAdapter
import app.purchase.LanguageNameComparator
import androidx.databinding.DataBindingUtil

class SearchLanguageSelectorActivity : AppCompatActivity() {

  /**
   * Built on the first query change; it repeats the list onCreate builds. For example, with study
   * language A and native languages A and B, the registered section holds A and B once each,
   * because distinctBy keeps the first language per locale.
   */
  private val languageItems: List<ListItem> by lazy {
    val user = UserPref.getUser()
    val myLanguages = (user.studyLanguages + user.nativeLanguages)
        .mapNotNull { LanguageRegistry.getLanguageById(it.languageId) }
        .distinctBy { it.locale }
    val myLanguageCodes = myLanguages.mapNotNull { it.locale }
    // Languages whose locale is among the user's codes are left out; a language with a null locale
    // never matches the code list, so it stays in this section.
    val otherLanguages = LanguageRegistry.languages.values
        .filter { it.locale !in myLanguageCodes }
        .sortedWith(LanguageNameComparator(this, 1))
    // Order is fixed: registered header, user languages, all-languages header, the rest.
    listOf(SectionHeader(R.string.editingQuestion_selectTarget_registered,
        R.string.editingQuestion_selectTarget_editLanguages_message))
        .plus(myLanguages.map { LanguageItem(it) })
        .plus(listOf(SectionHeader(R.string.languageList_title,
            R.string.editingQuestion_selectTarget_editLanguages_message2)))
        .plus(otherLanguages.map { LanguageItem(it) })
  }

  private lateinit var adapter: SelectorAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = DataBindingUtil.setContentView<SearchLanguageSelectorBinding>(this,
        R.layout.activity_search_language_selector)
    setSupportActionBar(binding.toolbarLanguageSelector)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setTitle(R.string.languageList_title)
    }
    val user = UserPref.getUser()
    val myLanguages = (user.studyLanguages + user.nativeLanguages)
        .mapNotNull { LanguageRegistry.getLanguageById(it.languageId) }
        .distinctBy { it.locale }
    val myLanguageCodes = myLanguages.mapNotNull { it.locale }
    val otherLanguages = LanguageRegistry.languages.values
        .filter { it.locale !in myLanguageCodes }
        .sortedWith(LanguageNameComparator(this, 1))
    val items: List<ListItem> = listOf(SectionHeader(R.string.editingQuestion_selectTarget_registered,
        R.string.editingQuestion_selectTarget_editLanguages_message))
        .plus(myLanguages.map { LanguageItem(it) })
        .plus(listOf(SectionHeader(R.string.languageList_title,
            R.string.editingQuestion_selectTarget_editLanguages_message2)))
        .plus(otherLanguages.map { LanguageItem(it) })
    // Only LanguageItem rows produce a result, so taps on section headers are ignored.
    adapter = SelectorAdapter(this, items) { item ->
      if (item is LanguageItem) {
        // The caller reads the picked language under "LANGUAGE_INFO".
        setResult(Activity.RESULT_OK, Intent().putExtra("LANGUAGE_INFO", item.language))
        finish()
      }
    }
    binding.recyclerView.apply {
      clipToPadding = false
      adapter = this@SearchLanguageSelectorActivity.adapter
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
  }

  /**
   * Goes through the back dispatcher so Up behaves like Back, which finishes without setting a
   * result.
   */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressedDispatcher.onBackPressed()
    return true
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_search, menu)
    val searchView = menu.findItem(R.id.menu_search)?.actionView as? SearchView
    searchView?.apply {
      setIconifiedByDefault(true)
      setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Returning false leaves submit handling to the SearchView; filtering happens on each text
        // change instead.
        override fun onQueryTextSubmit(query: String?): Boolean {
          return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
          // A null or empty query falls through to the else branch and restores the full list with
          // both headers.
          if (newText?.isNotEmpty() == true) {
            val items = languageItems.filterIsInstance<LanguageItem>()
                .filter {
              // The name and the shown (localized) name match case-insensitively. The code is compared as stored,
              // without lowercasing.
              val keyword = newText.lowercase()
              // For query "Ja", keyword is "ja", so a name "Japanese" matches; the locale is
              // matched against the lowercased keyword, so a stored "JA" would not match.
              it.language.name.orEmpty().lowercase().contains(keyword) ||
                  getString(it.titleRes).lowercase().contains(keyword) ||
                  it.language.locale?.contains(keyword) == true
            }
            // With no match, a single SearchEmptyItem is shown instead of an empty list.
            val filtered: List<ListItem> = if (items.isEmpty()) {
              listOf(SearchEmptyItem)
            } else {
              items
            }
            adapter.updateItems(filtered, SearchEmptyHeader())
          } else {
            adapter.updateItems(languageItems)
          }
          return false
        }
      })
    }
    return true
  }
}
