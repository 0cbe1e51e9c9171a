/*
 * Runs keyword searches for one language id: text typed into the toolbar field is searched after a
 * pause without saving history, while the keyboard's search action or a tap on a history entry
 * searches at once. Results appear in a fragment added to the result area, and the view model
 * supplies stored history, which fills a list with a header and one row per entry. The screen
 * switches between a guide, the history list and the result area, depending on the input and on
 * whether any history exists. Dagger injection must run in onCreate before the view model is used.
 * Delayed searches are coroutines on the main dispatcher under one parent job, and onPause cancels
 * them.
 */
package com.bratetra.alrovio.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.data.database.entity.SearchHistoryEntity
import com.bratetra.alrovio.databinding.ActivitySearchBinding
import com.bratetra.alrovio.log.data.event.SearchEventLogs
import com.bratetra.alrovio.ui.home.bookmark.item.SuggestionHeaderItem
import com.bratetra.alrovio.ui.home.bookmark.item.SuggestionItem
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumActivity
import com.bratetra.alrovio.util.extension.EMPTY_JOB
import com.bratetra.alrovio.kotlin.focusAndShowKeybord
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.hideKeyboard
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.visible

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchActivity : AppCompatActivity(), PremiumSearchDialog.Callback, CoroutineScope {

  companion object {
    /**
     * Extra key that createIntent writes and languageId reads.
     */
    const val ARGS_LANGUAGE_ID = "language_id"
    /**
     * Each new text change cancels the pending search and starts this wait again, so a search runs
     * only after 800 ms with no edits.
     */
    const val INCREMENTAL_SEARCH_DELAY_MILLIS = 800L

    fun createIntent(context: Context, languageId: Int): Intent {
      return Intent(context, SearchActivity::class.java).apply {
        putExtra(ARGS_LANGUAGE_ID, languageId)
      }
    }
  }

  /**
   * A missing or non-Int extra throws on first access, which happens at the start of onCreate.
   */
  val languageId: Int by lazy {
    intent.extras?.get(ARGS_LANGUAGE_ID) as? Int
      ?: throw IllegalArgumentException("Extras don't have a value specified by key $ARGS_LANGUAGE_ID")
  }

  /**
   * The first access, in onCreate, inflates the layout and sets it as the content view.
   */
  val binding: ActivitySearchBinding by lazy {
    DataBindingUtil.setContentView<ActivitySearchBinding>(this, R.layout.activity_search)
  }

  @Inject
  lateinit var viewModel: SearchViewModel

  /**
   * Set from the latest history emission and stays false until one arrives; showSuggestion uses it
   * to pick the list or the guide.
   */
  var hasHistory = false
  val groupieAdapter = GroupAdapter<ViewHolder>()
  /**
   * Holds the pending delayed search so that new input, the search action, a history tap or
   * showSuggestion can cancel it.
   */
  var delayedJob: Job = EMPTY_JOB
  /**
   * Repeated callbacks with unchanged text don't restart the timer; it resets to empty when the
   * field clears, so retyping the same query searches again.
   */
  var lastQuery = ""

  // parent of the coroutines launched by this activity, so onPause can cancel them
  private val job = Job()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // [Tracker] firing an open
    SearchEventLogs.sendOpen(languageId)

    // Must finish before viewModel is read further down.
    DaggerSearchComponent.builder()
      .applicationComponent(AppController.getInstance().applicationComponent)
      .searchModule(SearchModule(this, languageId))
      .build()
      .inject(this)

    setSupportActionBar(binding.searchToolbar.toolbar)

    supportActionBar?.apply {
      setDisplayShowHomeEnabled(false)
      setDisplayShowTitleEnabled(false)
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(false)
      setDisplayShowCustomEnabled(true)
    }

    // Runs only on a fresh start, because after recreation the fragment manager restores the
    // fragment and adding it again would duplicate it.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().apply {
        add(R.id.result_layout, SearchResultTabFragment.newInstance(languageId, true))
        commit()
      }
    }

    binding.searchHistoryList.adapter = groupieAdapter
    binding.searchHistoryList.layoutManager = LinearLayoutManager(this, OrientationHelper.VERTICAL, false)

    // The hint is set only when language info exists for this id, though the text itself doesn't
    // use that info.
    LanguageInfoManager.get(languageId)?.let {
      binding.searchToolbar.form.hint = getString(R.string.search_keyword)
    }

    // search immediately on the keyboard's search action
    binding.searchToolbar.form.setOnEditorActionListener(object : TextView.OnEditorActionListener {
      override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // Stops a pending incremental search from repeating this query afterwards, this time
          // without saving history.
          delayedJob.cancel()
          val query = binding.searchToolbar.form.text.toString()
          search(query, true)
          showResult()
          hideKeyboard(binding.searchToolbar.form.windowToken)
        }
        // Returns true for every action, not only search.
        return true
      }
    })

    binding.searchToolbar.form.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        val query = s?.toString()
        if (query.isNullOrEmpty()) {
          lastQuery = ""
          showSuggestion()
        } else {
          if (lastQuery != query) {
            lastQuery = query
            delayedJob.cancel()
            // Typing "ca" then "cat" within 800 ms cancels the first job, so only "cat" is
            // searched, 800 ms after the last keystroke.
            delayedJob = launch {
              // wait
              delay(INCREMENTAL_SEARCH_DELAY_MILLIS)
              showResult()
              search(query, saveHistory = false)
            }
          }
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })

    // for show keyboard
    binding.searchToolbar.form.apply {
      postDelayed({
        focusAndShowKeybord()
      }, 100L)
    }

    // The anonymous owner forwards this activity's lifecycle, so observation starts and stops with
    // it.
    viewModel.getHistories().observe(object : LifecycleOwner {
      override fun getLifecycle(): Lifecycle = this@SearchActivity.lifecycle
    }, object : Observer<List<SearchHistoryEntity>> {
      override fun onChanged(histories: List<SearchHistoryEntity>?) {
        // A null emission counts as no history and leaves the list as it was.
        hasHistory = !histories.isNullOrEmpty()
        if (histories != null) {
          // The list is rebuilt on each emission: the header with the entry count, then one item
          // per entry in the given order.
          groupieAdapter.run {
            clear()
            val headerItem = SuggestionHeaderItem(histories.size)
            // Shows the guide right away; hasHistory changes only when the observer receives a new
            // emission.
            headerItem.setOnClick {
              viewModel.clearHistory()
              showGuide()
            }
            add(headerItem)
            addAll(histories.map {
              SuggestionItem(it.query).apply {
                setOnClick { query: String ->
                  SearchEventLogs.sendSearchFromHistory(languageId, query)
                  // setText fires afterTextChanged, which may launch a delayed search; the cancel
                  // below stops it, so only the immediate search runs.
                  binding.searchToolbar.form.setText(query)
                  delayedJob.cancel()
                  binding.searchToolbar.form.hideKeyboard()
                  showResult()
                  search(query, saveHistory = false)
                  binding.searchToolbar.form.setSelection(binding.searchToolbar.form.text.length)
                }
              }
            })
          }
        }
      }
    })

    // The first guide-or-history choice uses whatever hasHistory holds 50 ms after onCreate.
    binding.root.postDelayed({ showSuggestion() }, 50L)
  }

  /**
   * Launched coroutines run on the main thread, so they may touch views, and are children of job.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job

  /**
   * Every call here passes false as the second argument.
   */
  private fun search(query: String, saveHistory: Boolean) {
    viewModel.search(query, false, saveHistory)
  }

  /**
   * The first back press clears the text, which triggers showSuggestion through the text watcher;
   * the next one leaves the screen.
   */
  override fun onBackPressed() {
    // clear query
    if (binding.searchToolbar.form.text.isNotEmpty()) {
      binding.searchToolbar.form.run {
        setText("")
      }
    } else {
      super.onBackPressed()
    }
  }

  private fun showGuide() {
    binding.guideLayout.visible()
    binding.searchHistoryList.gone()
  }

  private fun showHistory() {
    binding.guideLayout.gone()
    binding.searchHistoryList.visible()
  }

  private fun showResult() {
    binding.guideLayout.gone()
    binding.searchHistoryList.gone()
    binding.resultLayout.visible()
  }

  private fun showSuggestion() {
    // Invisible rather than gone, unlike the guide and history list.
    binding.resultLayout.invisible()
    delayedJob.cancel()
    // An empty query with no history save resets the results.
    viewModel.search("", false, false)
    if (hasHistory) {
      showHistory()
    } else {
      showGuide()
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    val shouldUp = super.onSupportNavigateUp()
    // Finishes whatever super returns.
    finish()
    return shouldUp
  }

  /**
   * PremiumSearchDialog callback: OK opens the premium screen and logs it.
   */
  override fun onOkClicked() {
    startActivity(IntroducePremiumActivity.createIntentFromSearchResult(this))
    SearchEventLogs.sendPremiumDialogOpenLp(languageId)
  }

  override fun onDismissed() {
    SearchEventLogs.sendPremiumDialogDismiss(languageId)
  }

  override fun onPause() {
    super.onPause()
    // Only the children are cancelled; job itself stays active, since a cancelled parent would
    // make every later launch end at once.
    coroutineContext.cancelChildren()
  }
}
