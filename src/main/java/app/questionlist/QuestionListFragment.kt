/*
 * Shows a user's profile content list (questions, likes, answers, quick responses or the "cylaVan"
 * featured answers) chosen by the "type" argument, and pages through it from ApiService as the
 * user scrolls. Each load resets or advances page and sets loading, subscribes on the io scheduler
 * and delivers results on the main thread to listener objects built with this fragment and a
 * number. finishLoading clears loading, and updatePagination records the server's totals that
 * onScroll checks before asking for another page. A search view's empty query swaps in saved
 * suggestions, and deletion events prune questions while the fragment is resumed.
 */
package app.questionlist

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.ListView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import api.ApiService
import app.purchase.LanguageListAdapter as PurchaseLanguageListAdapter
import app.contract.LanguageListAdapter
import common.AppContextHolder
import app.util3.CommonUtils
import app.dialog.LoadingDialogFragment
import com.bratetra.alrovio.Event.OnDeleteQuestionEvent
import com.bratetra.alrovio.di.component.newApiClient
import logging.ErrorReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.rx.SchedulerSuppliers
import app.signup.ActionDispatcher
import app.ui.qab.UserQabFragment
import com.bratetra.alrovio.util.CrashLogger
import app.audio.UserGradeObserver
import bookmark.MenuHandler
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.PaginationEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.SuggestionPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuestionListFragment : UserQabFragment(), AbsListView.OnScrollListener {
    /**
     * Assigned in onCreate from the application component; any use before onCreate throws because
     * it is lateinit.
     */
    lateinit var newApiClient: ApiService
    /**
     * Stays null when the arguments carry no "type", in which case loadData, onScroll and the
     * delete handler's empty texts fall to their no-match paths.
     */
    var type: String? = null
    /**
     * Profile whose content is listed; stays 0 when no "type" argument was given.
     */
    var userId: Long = 0
    var adapter: PurchaseLanguageListAdapter? = null
    val questions = ArrayList<QuestionEntity>()
    var user: UserPrefEntity? = null
    var suggestionAdapter: LanguageListAdapter? = null
    var searchView: SearchView? = null

    /**
     * Registered at construction, as the activity result API requires before the fragment is
     * created; results from the detail screen opened in onListItemClick go to
     * LoadingDialogListener.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoadingDialogListener(this))

    /**
     * Created only on first access, so onDestroyView's visibility check may build a dialog that
     * was never shown.
     */
    val loadingDialog: LoadingDialogFragment by lazy {
        val dialog = LoadingDialogFragment()
        dialog
    }

    /**
     * Starts true so onScroll asks for no further page before the first load has finished and
     * finishLoading has cleared it.
     */
    var loading: Boolean = true
    var page: Long = 1
    /**
     * -1 means the server total is not known yet; onScroll only stops paging on totalPages once
     * both totals have been set by updatePagination.
     */
    var totalObjects: Long = -1
    var totalPages: Long = -1

    /**
     * With an empty query the suggestion list is shown fading in; with any text it fades out and
     * is hidden. Either way loading ends, so scroll paging can resume.
     */
    fun updateSuggestions() {
        if (TextUtils.isEmpty(searchView!!.query.toString())) {
            val mSuggestions = suggestionList
            // A new adapter is built on every call so suggestions saved since the last call show
            // up.
            suggestionAdapter = LanguageListAdapter(requireContext(), mSuggestions).apply {
                this.extra = QuestionsListener(this@QuestionListFragment, 3)
            }
            recyclerView!!.adapter = suggestionAdapter
            recyclerView!!.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.fade_in_fast))
            recyclerView!!.visibility = View.VISIBLE
        } else {
            recyclerView!!.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.fade_out_fast))
            recyclerView!!.visibility = View.GONE
        }
        finishLoading()
    }

    /**
     * Hides the suggestions and shows the refresh spinner for every submit, but only the
     * "question" type runs a search; other types keep their list unchanged.
     */
    fun onQuerySubmitted(q: String?) {
        ErrorReporter.log("keyword=$q")
        recyclerView!!.startAnimation(AnimationUtils.loadAnimation(this.activity, android.R.anim.fade_out))
        recyclerView!!.visibility = View.GONE
        loading = true
        // The refresh layout can throw once the view is gone; the failure is reported and the
        // search still runs.
        try {
            refreshLayout.isRefreshing = true
        } catch (e: Exception) {
            ErrorReporter.error(e)
        }
        if ("question" == type) searchQuestions(q)
    }

    /**
     * Throws a NullPointerException when pagination is null, leaving the earlier totals in place.
     */
    fun updatePagination(pagination: PaginationEntity?) {
        totalPages = pagination!!.totalPages
        totalObjects = pagination.totalObjects
    }

    // Get questions to display
    fun loadData(dataType: String?) {
        // Every branch restarts at page 1 and sets loading before subscribing; a type not matched
        // here, such as "bookmark", starts no request.
        if (dataType != null) {
            when (dataType) {
                "question" -> {
                    // Keeps the current search text across a reload; with no search view the query
                    // becomes null and searchQuestions sends an empty string.
                    val query = if (searchView != null) searchView!!.query.toString() else null
                    searchQuestions(query)
                    return
                }

                "like" -> {
                    page = 1
                    loading = true
                    newApiClient.listProfileLikes(userId, page).subscribeOn(SchedulerSuppliers.io)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            SearchQueryListener(this, 1),
                            QuestionsLoadListener(this, 1)
                        )
                    return
                }

                "answer" -> {
                    page = 1
                    loading = true
                    newApiClient.listProfileAnswers(userId, page).subscribeOn(SchedulerSuppliers.io)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            QuestionsListener(this, 0),
                            SearchQueryListener(this, 0)
                        )
                    return
                }

                "quick" -> {
                    page = 1
                    loading = true
                    newApiClient.listQuickResponses(userId, page)
                        .subscribeOn(SchedulerSuppliers.io)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            SearchQueryListener(this, 2),
                            QuestionsLoadListener(this, 2)
                        )

                    return
                }

                "cylaVan" -> {
                    page = 1
                    loading = true
                    newApiClient.listFeaturedAnswers(userId, page)
                        .subscribeOn(SchedulerSuppliers.io)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            QuestionsLoadListener(this, 0),
                            QuestionsListener(this, 1)
                        )
                    return
                }
            }
        }
    }

    /**
     * Always yields at least 10 entries: saved suggestions for the type, padded with empty
     * strings. For example 4 saved entries gain 6 blanks; 12 saved entries give a negative loop
     * count and no blanks.
     */
    val suggestionList: MutableList<String>
        get() {
            var suggestions: MutableList<String> = mutableListOf()
            if (type != null) {
                suggestions = SuggestionPref.getSuggestions(type!!).toMutableList()
            }
            val loop = 10 - suggestions.size
            for (i in 0 until loop) {
                suggestions.add("")
            }
            return suggestions
        }

    /**
     * Both branches reload; invalidateViews redraws the current rows only when no footer is
     * attached.
     */
    fun refreshList() {
        if (listView.footerViewsCount == 0) {
            loadData(this.type)
            listView.invalidateViews()
        } else {
            loadData(this.type)
        }
    }

    /**
     * requireArguments throws if the fragment was created without arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppContextHolder.instance().applicationComponent
        val client = component.newApiClient
        CommonUtils.checkNotNullFromComponent(client)
        newApiClient = client
        // type and userId are read only when a "type" argument exists.
        val isTabs = requireArguments().getString("type") != null
        if (isTabs) {
            this.type = requireArguments().getString("type")
            this.userId = requireArguments().getLong("userId")
        }
        user = UserPref.user
    }

    /**
     * Loads the next page when the last item, the footer included, becomes visible and no load is
     * running.
     */
    override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // Taken together, paging stops and the footer hides when the type is "bookmark", when the
        // list or either total is zero, or when there is no list adapter.
        if (TextUtils.equals(this.type, "bookmark") || totalItemCount == 0 || totalObjects == 0L || totalPages == 0L || !TextUtils.equals(
                this.type,
                "bookmark"
            ) && listAdapter == null || totalItemCount == 0 || totalObjects == 0L || totalPages == 0L
        ) {
            moreLoadingFooter.visibility = View.INVISIBLE
            return
        }
        // Example: items 10 to 19 visible out of 20 gives 10 + 10 == 20, so the end has been
        // reached.
        if (totalItemCount == firstVisibleItem + visibleItemCount) {
            if (!loading) {
                // Example: page 3 with totalPages 3 hides the footer and stops; page 2 with
                // totalPages 3 moves to page 3 and asks for it.
                if (totalObjects != -1L && totalPages != -1L && totalPages <= page) {
                    moreLoadingFooter.visibility = View.INVISIBLE
                    return
                } else {
                    val dataType = this.type
                    moreLoadingFooter.visibility = View.VISIBLE
                    if (dataType != null) {
                        when (dataType) {
                            "question" -> {
                                val query =
                                    if (searchView != null) searchView!!.query.toString() else null
                                // loading is set before page advances so further scroll callbacks
                                // cannot request the same page again while this one is pending.
                                loading = true
                                page += 1
                                newApiClient.searchProfileQuestions(
                                    userId,
                                    page,
                                    "questions",
                                    query ?: ""
                                )
                                    .subscribeOn(SchedulerSuppliers.io)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        QuestionsLoadListener(this, 5),
                                        QuestionsListener(this, 6)
                                    )
                                return
                            }

                            "like" -> {
                                loading = true
                                page += 1
                                newApiClient.listProfileLikes(userId, page)
                                    .subscribeOn(SchedulerSuppliers.io)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        QuestionsListener(this, 5),
                                        SearchQueryListener(this, 5)
                                    )
                                return
                            }

                            "answer" -> {
                                loading = true
                                page += 1
                                newApiClient.listProfileAnswers(userId, page)
                                    .subscribeOn(SchedulerSuppliers.io)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        QuestionsLoadListener(this, 3),
                                        QuestionsListener(this, 4)
                                    )
                                return
                            }

                            "quick" -> {
                                loading = true
                                page += 1
                                newApiClient.listQuickResponses(userId, page)
                                    .subscribeOn(SchedulerSuppliers.io)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        SearchQueryListener(this, 6),
                                        QuestionsLoadListener(this, 6)
                                    )
                                return
                            }

                            "cylaVan" -> {
                                loading = true
                                page += 1
                                newApiClient.listFeaturedAnswers(userId, page)
                                    .subscribeOn(SchedulerSuppliers.io)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        SearchQueryListener(this, 4),
                                        QuestionsLoadListener(this, 4)
                                    )
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Required by AbsListView.OnScrollListener; paging relies only on onScroll.
     */
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hide default action bar on this page
        toolbar.visibility = View.GONE
        // The observer is tied to the view's lifecycle, so it goes away with the view rather than
        // the fragment.
        viewLifecycleOwner.lifecycle.addObserver(
            UserGradeObserver {
                ActionDispatcher(this, 16).invoke(it)
            }
        )
        // The footer carries null data and is selectable; onListItemClick turns a tap on it into
        // the common error message.
        listView.addFooterView(this.moreLoadingFooter, null, true)
        listView.setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.sixteen),
            0,
            0
        )
        // With clipToPadding off, rows scroll through the top padding instead of being cut off at
        // it.
        listView.clipToPadding = false
        listView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        listView.setSelector(R.drawable.trans_selector)
        listView.isVerticalScrollBarEnabled = false
        listView.setOnScrollListener(this)
        // Reads the argument directly; it matches type when onCreate stored it.
        loadData(requireArguments().getString("type"))
        refreshLayout.setOnRefreshListener(LoadingDialogListener(this))
        requireActivity().addMenuProvider(MenuHandler(this, 3), this.viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Bookmark lists and detached fragments open nothing; any row that is not a QuestionEntity,
     * such as the footer, shows an error toast instead.
     */
    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        if (activity == null || isDetached || TextUtils.equals(
                this.type,
                "bookmark"
            )
        ) return
        val listQuestionItem = l.getItemAtPosition(position)
        val question = (if (listQuestionItem is QuestionEntity) {
            listQuestionItem
        } else {
            null
        }) ?: run {
            showError(getString(R.string.error_common_message))
            return
        }

        // The question is passed with an empty string, -1 twice and both flags false; the detail
        // result comes back through launcher.
        val intent = QuestionDetailIntents.createIntent(
            activity,
            question,
            "",
            -1,
            -1,
            false,
            false
        )
        launcher.launch(intent, null)
    }

    /**
     * Always restarts at page 1 of the "questions" search; a null query is sent as an empty
     * string.
     */
    fun searchQuestions(query: String?) {
        page = 1
        loading = true
        newApiClient.searchProfileQuestions(userId, page, "questions", query ?: "")
            .subscribeOn(SchedulerSuppliers.io)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                SearchQueryListener(this, 2),
                QuestionsListener(this, 2)
            )
    }

    fun showError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears loading first so paging can resume even if a view lookup below fails.
     */
    fun finishLoading() {
        loading = false
        // progressContainer can throw when the view is unavailable; that failure is ignored
        // silently, unlike the refresh layout's, which is reported.
        try {
            if (progressContainer.visibility == View.VISIBLE) {
                val hide = AnimationUtils.loadAnimation(this.activity, android.R.anim.fade_out)
                progressContainer.startAnimation(hide)
                progressContainer.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
        }
        try {
            refreshLayout.isRefreshing = false
        } catch (e: Exception) {
            ErrorReporter.error(e)
        }
    }

    /**
     * Runs on the main thread, so the list and adapter are changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteQuestions(event: OnDeleteQuestionEvent) {
        ErrorReporter.log("onDeleteQuestions(questionId=${event.id})")
        try {
            if (questions.isNotEmpty()) {
                // Only the first question with the matching id is removed; with no match
                // remove(null) leaves the list unchanged but the adapter is still refreshed.
                val question = questions.firstOrNull { it.id == event.id }
                questions.remove(question)
                loadingDialog.dismiss()
                adapter?.setQuestions(questions)

                // Once the last item is gone the footer shows a type-specific empty message;
                // unknown types and "question" use the no-questions text.
                if (questions.isEmpty()) {
                    updateFooter(
                        questions,
                        moreLoadingFooter, when (type) {
                            "answer" -> R.string.contents_noAnswers_maintext
                            "like" -> R.string.contents_noLikes_maintext
                            "cylaVan" -> R.string.contents_noFeaturedAnswers_maintext
                            "bookmark" -> R.string.bookmarks_nobookmark_maintext
                            else -> R.string.contents_noQuestions_maintext
                        }
                    )
                }
            } else {
                // An already empty list still dismisses the dialog and shows the empty message.
                loadingDialog.dismiss()
                updateFooter(
                    questions,
                    moreLoadingFooter, when (type) {
                        "answer" -> R.string.contents_noAnswers_maintext
                        "like" -> R.string.contents_noLikes_maintext
                        "cylaVan" -> R.string.contents_noFeaturedAnswers_maintext
                        "bookmark" -> R.string.bookmarks_nobookmark_maintext
                        else -> R.string.contents_noQuestions_maintext
                    }
                )
            }
        } catch (e: NullPointerException) {
            loadingDialog.dismiss()
            ErrorReporter.error(e)
            CrashLogger.getInstance().send(e)
            showError(getString(R.string.error_common_message))
        }
    }

    override fun onDestroyView() {
        // Dismissing while allowing state loss avoids a failure when the view is torn down after
        // the state has been saved.
        if (loadingDialog.isVisible) {
            loadingDialog.dismissAllowingStateLoss()
        }
        // Detaches the adapter from the list before the base class destroys the view.
        listAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Events are received only while the fragment is resumed; a deletion in a detail that
        // this list opened reaches it through the detail's result (LoadingDialogListener).
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // The check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
