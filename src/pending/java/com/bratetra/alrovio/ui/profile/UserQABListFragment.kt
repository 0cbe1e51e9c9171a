/*
 * Shows one user's list of a single kind (question, answer, bookmark, like, cylaVan or quick),
 * picked by the "type" argument. It loads page 1 from apiClient and appends later pages when the
 * list is scrolled to its end. The fetch, paginate and onScroll methods share page, isLoading,
 * totalPages and totalObjects, and these decide when another page may be requested. On the
 * signed-in user's own question or bookmark list, a SearchView reruns the page-1 fetch with the
 * typed query. The same screen keeps a per-type search history in Realm, capped at
 * MAX_SUGGESTIONS, and shows it in recyclerView while the query is empty. The Realm is opened in
 * onCreate and closed in onDestroyView. A delete made on the detail screen comes back through
 * onActivityResult and an EventBus event.
 */
package com.bratetra.alrovio.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.appcompat.widget.SearchView
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AbsListView

import com.github.ksoichiro.android.observablescrollview.ObservableListView
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Bookmark
import com.bratetra.alrovio.data.entity.response.BookmarksHistoryResponse
import com.bratetra.alrovio.data.entity.response.Pagination
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.entity.response.QuestionResponse
import com.bratetra.alrovio.data.entity.response.QuestionsResponse
import com.bratetra.alrovio.data.realm.RealmSuggestion
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.presentation.view.adapter.profile.BookmarksListAdapter
import com.bratetra.alrovio.presentation.view.adapter.profile.QuestionsListAdapter
import com.bratetra.alrovio.presentation.view.dialog.AdCloseDialog
import com.bratetra.alrovio.presentation.view.dialog.PointDescriptionDialog
import com.bratetra.alrovio.presentation.view.problemDetail.ProblemDetailActivity
import com.bratetra.alrovio.ui.Bases.BaseCustomListFragmentSwipeRefresh
import com.bratetra.alrovio.ui.Dialog.CommonLoadingDialog
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumActivity
import com.bratetra.alrovio.ui.questiondetail.QADetailActivity
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.Event
import com.bratetra.alrovio.util.extension.isTrekUserIncludingUnsubscribed

import io.realm.Realm
import io.realm.Sort

import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Acts as its own scroll listener to drive paging. It is also the optionFragmentListener handed to
 * both list adapters, which call back into onClickAnswerForPoint and the native ad methods.
 */
class UserQABListFragment : BaseCustomListFragmentSwipeRefresh(), AbsListView.OnScrollListener, ObservableScrollViewCallbacks, QuestionsListAdapter.OnQuestionsListItemClickListener {
  companion object {

    /**
     * Caps the stored search history for each list type, and sets the row count the suggestions
     * getter pads up to.
     */
    private val MAX_SUGGESTIONS = 10
    /**
     * onActivityResult reacts only to REQ_DELETE; the result of a REQ_PROBLEM launch is ignored.
     */
    private val REQ_DELETE = 500
    private val REQ_PROBLEM = 600
    private val TAG = UserQABListFragment::class.java.simpleName

    /**
     * type should be one of the keys handled in getSelectedContent; any other value loads nothing.
     */
    fun newInstance(userId: Long, type: String): UserQABListFragment {
      val bundle = Bundle()
      bundle.putLong("userId", userId)
      bundle.putString("type", type)
      val fragment = UserQABListFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Lazy, so the dialog is only built on first use; the isVisible check in onDestroyView is enough
   * to build it.
   */
  private val progressDialog by lazy { CommonLoadingDialog.newInstance(getString(R.string.common_destroy), true) }

  /**
   * Compared with currentUser.id to decide whether this is the viewer's own list, which alone gets
   * the search menu.
   */
  internal var userId: Long = 0
  private var listType: String? = null
  private var currentUser: User? = null
  private var questionListAdapter: QuestionsListAdapter? = null
  private var bookmarksListAdapter: BookmarksListAdapter? = null
  private var suggestionsRecyclerAdapter: SuggestionsRecyclerAdapter? = null
  private var realm: Realm? = null
  private var searchView: SearchView? = null
  /**
   * Starts true so onScroll cannot request a second page before the first fetch has finished.
   */
  private var isLoading = true
  /**
   * 1-based page of the current list; every fetch method resets it to 1 and every paginate method
   * advances it.
   */
  private var page: Long = 1
  private val questions: MutableList<Question>
  private var bookmarks: MutableList<Bookmark>
  /**
   * Both stay -1 (unknown) until a paginate response passes through updatePaginateCounts, because
   * the page-1 fetches never set them. A value of 0 in either stops paging in the shouldCancel
   * checks.
   */
  private var totalObjects: Long = -1
  private var totalPages: Long = -1

  // Stored suggestions, newest first, padded with empty strings up to MAX_SUGGESTIONS
  private val suggestions: ArrayList<String>
    get() {
      // Each read runs a fresh Realm query and builds a new list, so edits to the returned list
      // are never stored. For example, 3 stored entries give those 3 strings followed by 7 empty
      // strings.
      val suggestions = ArrayList<String>()
      // Needs an open realm; it is null between onDestroyView and the next onViewCreated.
      val results = realm!!.where(RealmSuggestion::class.java).equalTo("type", listType).findAll().sort("updateDateTime", Sort.DESCENDING)
      if (results.size > 0) {
        for (i in results.indices) {
          val contact = results[i]
          suggestions.add(contact.suggestion)
        }
      }
      // With more than MAX_SUGGESTIONS stored, missing is negative and the until range is empty,
      // so no padding is added.
      val missing = UserQABListFragment.Companion.MAX_SUGGESTIONS - suggestions.size
      for (i in 0 until missing) {
        suggestions.add("")
      }
      return suggestions
    }

  init {
    this.questions = ArrayList<Question>()
    this.bookmarks = ArrayList<Bookmark>()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without a type, listType stays null, userId stays 0, and getSelectedContent returns without
    // loading anything.
    if (arguments!!.getString("type") != null) {
      listType = arguments!!.getString("type")
      userId = arguments!!.getLong("userId")
    }
    // May be null; onPrepareOptionsMenu checks for null, but onCreateOptionsMenu dereferences it
    // directly.
    currentUser = UserModel.INSTANCE.currentUser
    realm = Realm.getDefaultInstance()
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (realm == null) {
      realm = Realm.getDefaultInstance()
    }
    toolbar.visibility = View.GONE
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Added before any adapter is set. Its visibility is then toggled by paging: shown when a page
    // is requested, hidden once it arrives or paging stops.
    listView!!.addFooterView(moreLoadingFooter, null, true)
    val verticalPadding = resources.getDimensionPixelSize(R.dimen.sixteen)
    listView!!.setPadding(0, verticalPadding, 0, 0)
    listView!!.setClipToPadding(false)
    listView!!.setBackgroundColor(ContextCompat.getColor(this.requireContext(), android.R.color.white))
    listView!!.setSelector(R.drawable.trans_selector)
    listView!!.setVerticalScrollBarEnabled(false)
    listView!!.setOnScrollListener(this)
    listView!!.setScrollViewCallbacks(this)
    // Loads page 1. While searchView is still null the question and bookmark fetches get a null
    // keyword, which means no filter.
    getSelectedContent(arguments!!.getString("type"), false)
    // Both branches reload page 1 with the current search text. The list views are only
    // invalidated when the footer has been removed.
    refreshLayout.setOnRefreshListener {
      if (listView!!.footerViewsCount == 0) {
        getSelectedContent(listType, true)
        listView!!.invalidateViews()
      } else {
        getSelectedContent(listType, true)
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
    super.onCreateOptionsMenu(menu, inflater)
    // Only the viewer's own question or bookmark list inflates the search item. On every other
    // list searchView stays null, and onPrepareOptionsMenu returns before touching it.
    if (currentUser!!.id == userId && !TextUtils.isEmpty(listType) && (listType == "question" || listType == "bookmark")) {
      inflater!!.inflate(R.menu.menu_search_qab, menu)
      val searchMenuItem = menu!!.findItem(R.id.menu_search_qab)
      searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu?) {
    super.onPrepareOptionsMenu(menu)
    if (currentUser == null) {
      return
    }
    if (currentUser!!.id != userId) {
      return
    }
    if (!TextUtils.isEmpty(listType) && (listType == "question" || listType == "bookmark")) {
      if (listType == "bookmark") {
        // Bookmark search is open to premium users and to those matching
        // isTrekUserIncludingUnsubscribed. Question search at the else-if below needs isPremium
        // alone.
        if (currentUser!!.isPremium || currentUser!!.isTrekUserIncludingUnsubscribed()) {
          searchView!!.queryHint = getString(R.string.search_placeholder_bookmarks)
        } else {
          // Ineligible users get a plain menu item with no search box. Tapping it opens the
          // premium introduction, and returning false lets normal menu handling go on. The return
          // skips all the search wiring below.
          val upgradeItem = menu!!.findItem(R.id.menu_search_qab)
          upgradeItem.actionView = null
          upgradeItem.setOnMenuItemClickListener {
            if (activity != null) {
              startActivity(IntroducePremiumActivity.createIntentFromSearch(requireContext()))
            }
            false
          }

          return
        }
      } else if (currentUser!!.isPremium) {
        searchView!!.queryHint = getString(R.string.search_placeholder_questions)
      } else {
        val upgradeItem = menu!!.findItem(R.id.menu_search_qab)
        upgradeItem.actionView = null
        upgradeItem.setOnMenuItemClickListener {
          if (activity != null) {
            startActivity(IntroducePremiumActivity.createIntentFromSearch(requireContext()))
          }
          false
        }

        return
      }
      searchView!!.setIconifiedByDefault(true)
      // Expanding the search box slides it in and shows the stored history while the query is
      // still empty.
      searchView!!.setOnSearchClickListener {
        searchView!!.animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right_fast)
        fetchYourSuggestions()
      }
      // Closing the box reloads the unfiltered list. Returning false keeps the default collapse
      // behaviour.
      searchView!!.setOnCloseListener {
        incrementalSearch("")
        false
      }

      searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Refetches with the submitted text, then records it in this type's history. A known entry
        // only gets a new timestamp, which moves it to the top of the descending sort.
        override fun onQueryTextSubmit(s: String): Boolean {
          incrementalSearch(s)
          if (!TextUtils.isEmpty(s)) {
            val results = realm!!.where(RealmSuggestion::class.java).equalTo("type", listType).equalTo("suggestion", s).findAll()
            if (results.size > 0) {
              realm!!.beginTransaction()
              val contact = results.first()
              contact.updateDateTime = Date()
              realm!!.commitTransaction()
            } else {
              realm!!.beginTransaction()
              val allSuggestions = realm!!.where(RealmSuggestion::class.java).equalTo("type", listType).findAll().sort("updateDateTime", Sort.DESCENDING)
              // The list is sorted newest first, so last() is the oldest entry. For example, with
              // 10 stored, a new term makes 11 > 10, the oldest is deleted and the count stays at
              // 10.
              if (allSuggestions.size + 1 > UserQABListFragment.Companion.MAX_SUGGESTIONS) {
                val suggestion = allSuggestions.last()
                suggestion.deleteFromRealm()
              }
              val suggestion = realm!!.createObject(RealmSuggestion::class.java)
              suggestion.suggestion = s
              suggestion.type = listType
              suggestion.updateDateTime = Date()
              realm!!.commitTransaction()
            }
          }
          return false
        }

        // Every keystroke triggers a new page-1 fetch. Clearing the text also brings the history
        // list back.
        override fun onQueryTextChange(s: String): Boolean {
          incrementalSearch(s)
          if (TextUtils.isEmpty(s)) {
            fetchYourSuggestions()
          }
          return false
        }
      })
    }
  }

  override fun onDestroyView() {
    if (progressDialog.isVisible) {
      progressDialog.dismiss()
    }
    // Drops the adapter while the list view is being torn down; the next fetch builds a new one.
    listAdapter = null
    // The Realm opened in onCreate is closed with the view and reopened when the view is recreated.
    // The field is set to null so it is not
    // closed a second time.
    if (realm != null) {
      realm!!.close()
      realm = null
    }
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    AppController.instance.trackScreenView(javaClass.simpleName)
    // The guard avoids registering twice. onPause unregisters, so onDeleteQuestions only runs
    // while the fragment is resumed.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun onPause() {
    super.onPause()
    EventBus.getDefault().unregister(this)
  }

  override fun onListItemClick(listView: ObservableListView, itemView: View, position: Int, id: Long) {
    super.onListItemClick(listView, itemView, position, id)
    if (activity == null || isDetached) {
      return
    }
    // Every non-bookmark list holds Question rows. The safe cast gives null for a row that is not
    // a Question, such as the footer, and that case shows the common error message.
    if (listType != "bookmark") {
      val question = listView.getItemAtPosition(position) as? Question
      if (question != null) {
        startActivityForResult(QADetailActivity.createIntent(activity, question), UserQABListFragment.Companion.REQ_DELETE)
      } else {
        showMessage(getString(R.string.error_common_message))
      }
    } else {
      val bookmark = listView.getItemAtPosition(position) as? Bookmark
      if (bookmark != null) {
        // Bookmarks are routed in order. A problemId opens the problem screen; a non-Answer
        // bookmark opens its embedded question; an Answer bookmark with a questionId first fetches
        // its question; anything else shows an error.
        if (bookmark.problemId != null) {
          startActivityForResult(ProblemDetailActivity.createIntent(requireContext(), bookmark.problemId!!.toLong()), UserQABListFragment.Companion.REQ_PROBLEM)
        } else if (bookmark.bookmarkableType != "Answer") {
          val question = bookmark.question
          startActivityForResult(QADetailActivity.createIntent(activity, question), UserQABListFragment.Companion.REQ_DELETE)
        } else if (bookmark.questionId != null) {
          // The question is loaded asynchronously, so the fragment may be gone by the time success
          // runs; hence the activity and detach guard.
          apiClient.question(bookmark.questionId!!, object : Callback<QuestionResponse> {
            override fun success(questionResponse: QuestionResponse, response: Response) {
              if (activity == null || isDetached) {
                return
              }
              startActivityForResult(QADetailActivity.createIntent(activity, questionResponse.question), UserQABListFragment.Companion.REQ_DELETE)
            }

            override fun failure(error: RetrofitError) {
              showMessage(getString(R.string.error_common_message))
            }
          })
        } else {
          showMessage(getString(R.string.error_common_message))
        }
      } else {
        showMessage(getString(R.string.error_common_message))
      }
    }
  }

  /**
   * Hides the suggestions, turns on the refresh spinner, then reloads page 1 with the query. It is
   * reached only from the search view, which exists only on question and bookmark lists.
   */
  private fun incrementalSearch(query: String) {
    recyclerView!!.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out))
    recyclerView!!.visibility = View.GONE
    startLoading()
    if (listType == null) {
      return
    }
    when (listType) {
      "question" -> fetchYourQuestions(query)
      "bookmark" -> fetchYourBookMarks(query)
    }
  }

  /**
   * Maps the list type to its page-1 loader. Question and bookmark lists pass the current search
   * text along, so a pull-to-refresh keeps the active filter.
   */
  private fun getSelectedContent(selectedRadioItem: String?, isRefresh: Boolean) {
    if (selectedRadioItem == null) {
      return
    }

    when (selectedRadioItem) {
      "question" -> fetchYourQuestions(if (searchView != null) searchView!!.query.toString() else null)
      "answer" -> fetchYourAnswers()
      "bookmark" -> fetchYourBookMarks(if (searchView != null) searchView!!.query.toString() else null)
      "like" -> fetchYourLikes()
      "cylaVan" -> fetchYourFA()
      "quick" -> fetchYourQuick()
    }
  }

  /**
   * Replaces the whole list with page 1 of the (optionally filtered) questions. bindToLifecycle
   * ends the subscription with the fragment's lifecycle, and an error only stops the loading
   * indicators.
   */
  private fun fetchYourQuestions(keyword: String?) {
    page = 1
    isLoading = true
    apiClient.searchUserQuestions(userId, page, "questions", keyword)
        .compose(bindToLifecycle<QuestionsResponse>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Action1<QuestionsResponse> { questionsResponse ->
          finishLoading()
          questions.clear()
          questions.addAll(questionsResponse.questions)
          // A new adapter on each page-1 load drops every row of the previous list. The paginate
          // methods reuse this adapter and only refresh it.
          questionListAdapter = QuestionsListAdapter(requireContext(), optionFragmentListener = this@UserQABListFragment)
          listAdapter = questionListAdapter
          questionListAdapter?.refresh(questions)
          // An empty keyword shows the no-questions text; a search with no hits shows the
          // no-results text instead.
          if (TextUtils.isEmpty(keyword)) {
            showEmptyMongasama(questions, moreLoadingFooter, R.string.history_no_question_maintext, R.string.history_no_question_subtext, true)
          } else {
            showEmptyMongasama(questions, moreLoadingFooter, R.string.search_noquestions_maintext, R.string.history_no_question_subtext, true)
          }
        }, Action1<Throwable> { finishLoading() })
  }

  /**
   * Same page-1 pattern as the other fetch methods, using a Retrofit callback: it replaces
   * questions, sets a new adapter and shows the no-answer empty state. A failure only clears the
   * loading state.
   */
  private fun fetchYourAnswers() {
    page = 1
    isLoading = true
    apiClient.getUserAnswers(userId, page, object : Callback<QuestionsResponse> {
      override fun success(questionsResponse: QuestionsResponse, response: Response) {

        if (activity == null || isDetached) {
          return
        }

        questions.clear()
        questions.addAll(questionsResponse.questions.toMutableList())
        questionListAdapter = QuestionsListAdapter(requireContext(), optionFragmentListener = this@UserQABListFragment)
        listAdapter = questionListAdapter
        questionListAdapter?.refresh(questions)
        showEmptyMongasama(questions, moreLoadingFooter, R.string.history_no_answer_maintext, R.string.history_no_answer_subtext, true)
        finishLoading()
      }

      override fun failure(error: RetrofitError) {
        finishLoading()
      }
    })
  }

  /**
   * Page-1 loader for liked items, with its own empty-state texts.
   */
  private fun fetchYourLikes() {
    page = 1
    isLoading = true
    apiClient.getUserLikes(userId, page, object : Callback<QuestionsResponse> {
      override fun success(questionsResponse: QuestionsResponse, response: Response) {

        if (activity == null || isDetached) {
          return
        }

        questions.clear()
        questions.addAll(questionsResponse.questions.toMutableList())
        questionListAdapter = QuestionsListAdapter(requireContext(), optionFragmentListener = this@UserQABListFragment)
        listAdapter = questionListAdapter
        questionListAdapter?.refresh(questions)
        showEmptyMongasama(questions, moreLoadingFooter, R.string.history_no_like_maintext, R.string.history_no_like_subtext, true)
        finishLoading()
      }

      override fun failure(error: RetrofitError) {
        finishLoading()
      }
    })
  }

  /**
   * Page-1 loader for the cylaVan list, with the featured-answer empty-state texts.
   */
  private fun fetchYourFA() {
    page = 1
    isLoading = true
    apiClient.getUserFA(userId, page, object : Callback<QuestionsResponse> {
      override fun success(questionsResponse: QuestionsResponse, response: Response) {

        if (activity == null || isDetached) {
          return
        }

        questions.clear()
        questions.addAll(questionsResponse.questions.toMutableList())
        questionListAdapter = QuestionsListAdapter(requireContext(), optionFragmentListener = this@UserQABListFragment)
        listAdapter = questionListAdapter
        questionListAdapter?.refresh(questions)
        showEmptyMongasama(questions, moreLoadingFooter, R.string.history_no_featured_answer_maintext, R.string.history_no_featured_answer_subtext, true)
        finishLoading()
      }

      override fun failure(error: RetrofitError) {
        finishLoading()
      }
    })
  }

  /**
   * Page-1 loader for the quick list, with the quick empty-state texts.
   */
  private fun fetchYourQuick() {
    page = 1
    isLoading = true
    apiClient.getUserQuick(userId, page, object : Callback<QuestionsResponse> {
      override fun success(questionsResponse: QuestionsResponse, response: Response) {

        if (activity == null || isDetached) {
          return
        }

        questions.clear()
        questions.addAll(questionsResponse.questions.toMutableList())
        questionListAdapter = QuestionsListAdapter(requireContext(), optionFragmentListener = this@UserQABListFragment)
        listAdapter = questionListAdapter
        questionListAdapter?.refresh(questions)
        showEmptyMongasama(questions, moreLoadingFooter, R.string.history_no_quick_maintext, R.string.history_no_quick_subtext, true)
        finishLoading()
      }

      override fun failure(error: RetrofitError) {
        finishLoading()
      }
    })
  }

  /**
   * Bookmark counterpart of fetchYourQuestions. It fills bookmarks, not questions, and installs a
   * BookmarksListAdapter, which shouldCancelPaginateBookmark checks before any bookmark paging.
   */
  private fun fetchYourBookMarks(keyword: String?) {
    page = 1
    isLoading = true
    apiClient.searchUserBookmarks(userId, page, "bookmarks", keyword)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Action1<BookmarksHistoryResponse> { bookmarksResponse ->
          if (activity == null || isDetached) {
            return@Action1
          }

          bookmarks.clear()
          bookmarks.addAll(bookmarksResponse.bookmarks!!.toMutableList())
          bookmarksListAdapter = BookmarksListAdapter(requireContext(), optionFragmentListener = this@UserQABListFragment)
          listAdapter = bookmarksListAdapter
          bookmarksListAdapter?.refresh(bookmarks)
          if (TextUtils.isEmpty(keyword)) {
            showEmptyMongasama(bookmarks, moreLoadingFooter, R.string.bookmarks_nobookmark_maintext, R.string.bookmarks_nobookmark_subtext, true)
          } else {
            showEmptyMongasama(bookmarks, moreLoadingFooter, R.string.search_bookmarks_no_bookmarks, R.string.bookmarks_nobookmark_subtext, true)
          }
          finishLoading()
        }, Action1<Throwable> { finishLoading() })
  }

  /**
   * The history list only shows while the query is empty; otherwise it fades out. The loading
   * state is cleared in both cases.
   */
  private fun fetchYourSuggestions() {
    if (TextUtils.isEmpty(searchView!!.query.toString())) {
      // Gets the padded list, so the adapter always receives at least MAX_SUGGESTIONS rows.
      suggestionsRecyclerAdapter = SuggestionsRecyclerAdapter(suggestions, this.requireContext())
      suggestionsRecyclerAdapter!!.setOnItemClickListener(object : SuggestionsRecyclerAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, item: String) {
          // The first row clears the stored history
          if (position == 0) {
            realm!!.beginTransaction()
            val allSuggestions = realm!!.where(RealmSuggestion::class.java).equalTo("type", listType).findAll()
            val deleteSuccess = allSuggestions.deleteAllFromRealm()
            realm!!.commitTransaction()
            if (deleteSuccess) {
              // Each read of suggestions reruns the query. After the delete, the list passed to
              // updateSuggestions therefore holds MAX_SUGGESTIONS empty strings.
              suggestions.clear()
              val missing = UserQABListFragment.Companion.MAX_SUGGESTIONS - suggestions.size
              for (i in 0 until missing) {
                suggestions.add("")
              }
              suggestionsRecyclerAdapter!!.updateSuggestions(suggestions)
            }
          } else {
            // Empty padding rows do nothing. A real entry is submitted through setQuery(item,
            // true), which runs onQueryTextSubmit and so both refetches and bumps the entry to the
            // top.
            if (!TextUtils.isEmpty(item)) {
              searchView!!.setQuery(item, true)
            }
          }
        }
      })
      recyclerView!!.adapter = suggestionsRecyclerAdapter
      recyclerView!!.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_fast))
      recyclerView!!.visibility = View.VISIBLE
    } else {
      recyclerView!!.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out_fast))
      recyclerView!!.visibility = View.GONE
    }
    finishLoading()
  }

  /**
   * Shows the footer spinner first, even when the list type is null, and then asks the matching
   * loader for the next page.
   */
  private fun paginateContents(selectedRadioItem: String?) {
    moreLoadingFooter.visibility = View.VISIBLE
    if (selectedRadioItem == null) {
      return
    }

    when (selectedRadioItem) {
      "question" -> paginateQuestions(if (searchView != null) searchView!!.query.toString() else null)
      "answer" -> paginateAnswers()
      "bookmark" -> paginateBookMarks(if (searchView != null) searchView!!.query.toString() else null)
      "like" -> paginateLikes()
      "cylaVan" -> paginateFA()
      "quick" -> paginateQuick()
    }
  }

  /**
   * Appends the next page of the (optionally filtered) questions to the existing list and adapter.
   */
  private fun paginateQuestions(querry: String?) {
    isLoading = true
    // The page number is advanced before the request is sent. A failed request steps page
    // back, so the next scroll asks for the same page again.
    page += 1
    apiClient.searchUserQuestions(userId, page, "questions", querry)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Action1<QuestionsResponse> { questionsResponse ->
          if (activity == null || isDetached) {
            return@Action1
          }
          // Runs only after the page has arrived, so the footer spinner spans the whole request.
          moreLoadingFooter.visibility = View.INVISIBLE
          // Records the server's page totals; onScroll compares totalPages with page to stop
          // asking for more.
          updatePaginateCounts(questionsResponse.pagination)
          questions.addAll(questionsResponse.questions.toMutableList())
          questionListAdapter?.refresh(questions)
          isLoading = false
        }, Action1<Throwable> {
          page -= 1
          isLoading = false
        })
  }

  /**
   * Next-page loader for answers, following the same advance, append and step-back-on-failure
   * pattern as paginateQuestions.
   */
  private fun paginateAnswers() {
    isLoading = true
    page += 1
    apiClient.getUserAnswers(userId, page, object : Callback<QuestionsResponse> {
      override fun success(questionsResponse: QuestionsResponse, response: Response) {

        if (activity == null || isDetached) {
          return
        }

        moreLoadingFooter.visibility = View.INVISIBLE
        updatePaginateCounts(questionsResponse.pagination)
        questions.addAll(questionsResponse.questions.toMutableList())
        questionListAdapter?.refresh(questions)
        isLoading = false
      }

      override fun failure(error: RetrofitError) {
        page -= 1
        isLoading = false
      }
    })
  }

  /**
   * Next-page loader for likes, same pattern as paginateQuestions.
   */
  private fun paginateLikes() {
    isLoading = true
    page += 1
    apiClient.getUserLikes(userId, page, object : Callback<QuestionsResponse> {
      override fun success(questionsResponse: QuestionsResponse, response: Response) {

        if (activity == null || isDetached) {
          return
        }

        moreLoadingFooter.visibility = View.INVISIBLE
        updatePaginateCounts(questionsResponse.pagination)
        questions.addAll(questionsResponse.questions.toMutableList())
        questionListAdapter?.refresh(questions)
        isLoading = false
      }

      override fun failure(error: RetrofitError) {
        page -= 1
        isLoading = false
      }
    })
  }

  /**
   * Next-page loader for the cylaVan list, same pattern as paginateQuestions.
   */
  private fun paginateFA() {
    isLoading = true
    page += 1
    apiClient.getUserFA(userId, page, object : Callback<QuestionsResponse> {
      override fun success(questionsResponse: QuestionsResponse, response: Response) {

        if (activity == null || isDetached) {
          return
        }

        moreLoadingFooter.visibility = View.INVISIBLE
        updatePaginateCounts(questionsResponse.pagination)
        questions.addAll(questionsResponse.questions.toMutableList())
        questionListAdapter?.refresh(questions)
        isLoading = false
      }

      override fun failure(error: RetrofitError) {
        page -= 1
        isLoading = false
      }
    })
  }

  /**
   * Next-page loader for the quick list, same pattern as paginateQuestions.
   */
  private fun paginateQuick() {
    isLoading = true
    page += 1
    apiClient.getUserQuick(userId, page, object : Callback<QuestionsResponse> {
      override fun success(questionsResponse: QuestionsResponse, response: Response) {

        if (activity == null || isDetached) {
          return
        }

        moreLoadingFooter.visibility = View.INVISIBLE
        updatePaginateCounts(questionsResponse.pagination)
        questions.addAll(questionsResponse.questions.toMutableList())
        questionListAdapter?.refresh(questions)
        isLoading = false
      }

      override fun failure(error: RetrofitError) {
        page -= 1
        isLoading = false
      }
    })
  }

  /**
   * Appends the next page of bookmarks; on failure page steps back so the same page is requested
   * again.
   */
  private fun paginateBookMarks(querry: String?) {
    isLoading = true
    page += 1
    apiClient.searchUserBookmarks(userId, page, "bookmarks", querry)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Action1<BookmarksHistoryResponse> { bookmarksResponse ->
          if (activity == null || isDetached) {
            return@Action1
          }

          moreLoadingFooter.visibility = View.INVISIBLE
          updatePaginateCounts(bookmarksResponse.pagination)
          bookmarks.addAll(bookmarksResponse.bookmarks!!)
          bookmarksListAdapter?.refresh(bookmarks)
          isLoading = false
        }, Action1<Throwable> {
          page -= 1
          isLoading = false
        })
  }

  override fun onScrollStateChanged(listView: AbsListView, scrollState: Int) {

  }

  /**
   * Paging runs only when the last row is on screen. totalItemCount counts the footer row too. For
   * example, 21 total with 13 as the first visible and 8 visible gives 21 == 21, so the end has
   * been reached.
   */
  override fun onScroll(listView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
    // The cancel checks run first, so an empty list or a zero total from the server hides the
    // footer without making any request.
    if (shouldCancelPaginateBookmark(totalItemCount)) {
      moreLoadingFooter.visibility = View.INVISIBLE
      return
    }
    if (shouldCancelPaginate(totalItemCount)) {
      moreLoadingFooter.visibility = View.INVISIBLE
      return
    }
    if (totalItemCount == firstVisibleItem + visibleItemCount) {
      if (isLoading) {
        return
      }
      // Stops once the server's totals are known and the last page has been loaded. For example,
      // totalPages 3 with page 3 stops, while page 2 requests page 3.
      if ((totalObjects != -1L && totalPages != -1L) && totalPages <= page) {
        moreLoadingFooter.visibility = View.INVISIBLE
        return
      }
      paginateContents(listType)
    }
  }

  /**
   * The && binds tighter than ||. A missing bookmark adapter only cancels on the bookmark list,
   * but zero items or zero totals cancel on every list type.
   */
  private fun shouldCancelPaginateBookmark(totalItemCount: Int): Boolean {
    return TextUtils.equals(listType, "bookmark") && bookmarksListAdapter == null
        || totalItemCount == 0 || totalObjects == 0L || totalPages == 0L
  }

  /**
   * Non-bookmark counterpart: it cancels when no adapter is set, and on the same zero-count
   * conditions as the bookmark check.
   */
  private fun shouldCancelPaginate(totalItemCount: Int): Boolean {
    return !TextUtils.equals(listType, "bookmark") && listAdapter == null
        || totalItemCount == 0 || totalObjects == 0L || totalPages == 0L
  }

  /**
   * Expects pagination and both totals to be present in every paginate response.
   */
  private fun updatePaginateCounts(pagination: Pagination?) {
    totalPages = pagination!!.total_pages!!
    totalObjects = pagination.total_objects!!
  }

  /**
   * isLoading is cleared before the UI calls, so a failure in stopProgress or refreshLayout cannot
   * leave paging blocked.
   */
  private fun finishLoading() {
    isLoading = false
    try {
      stopProgress()
    } catch (e2: Exception) {
      e2.printStackTrace()
    }

    try {
      refreshLayout.isRefreshing = false
    } catch (e2: Exception) {
      e2.printStackTrace()
    }

  }

  /**
   * Sets isLoading so onScroll does not page while a search reload is running.
   */
  private fun startLoading() {
    isLoading = true
    try {
      refreshLayout.isRefreshing = true
    } catch (e2: Exception) {
      e2.printStackTrace()
    }

  }

  /**
   * The scroll-view callbacks have empty bodies; scrolling is handled through onScroll.
   */
  override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {

  }

  override fun onDownMotionEvent() {

  }

  override fun onUpOrCancelMotionEvent(scrollState: ScrollState) {

  }

  /**
   * Only an OK result from the QA detail screen that carries data shows the dialog. Other request
   * codes, including REQ_PROBLEM, fall through with no effect.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == UserQABListFragment.Companion.REQ_DELETE) {
      if (resultCode == Activity.RESULT_OK) {
        if (data != null) {
          // A successful delete from the detail screen shows the loading dialog here.
          // onDeleteQuestions dismisses it once the Event.OnDeleteQuestionEvent arrives.
          progressDialog.show(fragmentManager, "CommonLoadingDialog")
        }
      }
    }
  }

  /**
   * Runs on the main thread, and only while the fragment is registered, meaning between onResume
   * and onPause. Every path dismisses the dialog opened in onActivityResult.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onDeleteQuestions(event: Event.OnDeleteQuestionEvent) {
    try {
      if (questions.isEmpty()) {
        progressDialog.dismiss()
        showEmptyMongasama(questions, moreLoadingFooter, R.string.history_no_answer_maintext, R.string.history_no_answer_subtext, true)
        return
      }
      // Finds the row by comparing its id, converted to Long, with the event id. When no row
      // matches, remove(null) leaves the list unchanged.
      val optionalQuestion = questions.firstOrNull {
        it.id != null && it.id!!.toLong() == event.id
      }
      questions.remove(optionalQuestion)

      // If rows are left, the adapter is refreshed in place; if the last row was removed, the
      // empty state is shown below.
      if (!questions.isEmpty()) {
        progressDialog.dismiss()
        questionListAdapter?.refresh(questions)
        return
      }

      progressDialog.dismiss()
      showEmptyMongasama(questions, moreLoadingFooter, R.string.history_no_answer_maintext, R.string.history_no_answer_subtext, true)
    } catch (e: NullPointerException) {
      progressDialog.dismiss()
      e.printStackTrace()
      CrashLogger.getInstance().send(e)
      showMessage(getString(R.string.error_common_message))
    }

  }

  /**
   * Called from a list row. It shows the point description dialog only while the activity is alive
   * and the fragment attached, and logs an IllegalStateException from show() instead of crashing.
   */
  override fun onClickAnswerForPoint() {
    if (activity != null) {
      val activity = requireActivity()
      if (!activity.isFinishing && !isDetached) {
        try {

          val dialog = PointDescriptionDialog.newInstance(
              R.string.about_speed_point_title,
              R.string.about_speed_point_description,
              R.drawable.modal_image_quickreply)
          dialog.show(requireActivity().supportFragmentManager, "QuickPointDescriptionDialog")
        } catch (illegalStateException: IllegalStateException) {
          CrashLogger.getInstance().send(illegalStateException)
          illegalStateException.printStackTrace()
        }

      }
    }
  }


  /**
   * Native ad action taps are ignored here.
   */
  override fun onClickNativeAdAction() {}

  /**
   * Same guard pattern as onClickAnswerForPoint, but the dialog is shown through the fragment's
   * own fragmentManager.
   */
  override fun onClickNativeAdClose() {
    if (activity != null) {
      val activity = requireActivity()
      if (!activity.isFinishing && !isDetached) {
        try {
          AdCloseDialog.newInstance().show(fragmentManager, "AdCloseDialog")
        } catch (illegalStateException: IllegalStateException) {
          CrashLogger.getInstance().send(illegalStateException)
          illegalStateException.printStackTrace()
        }

      }
    }
  }

  /**
   * Only delegates to the base class.
   */
  override fun setToolbarTitle(title: Int) {
    super.setToolbarTitle(title)
  }
}
