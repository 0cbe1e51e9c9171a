/*
 * Shows one user's list of content (questions, answers, likes, "cylaVan", quick or bookmarks),
 * chosen by the "type" argument. Page 1 is fetched from the API client, and later pages are
 * appended as the list is scrolled to its end. The fields page, isLoading, totalPages and
 * totalObjects are shared by the first-page fetch methods, the paginate methods and onScroll,
 * which together decide when the next request goes out. On the owner's own question or bookmark
 * list, premium users get search with a per-type history of past queries stored through realm, and
 * other users get a premium-feature dialog. A question deleted from the detail screen is dropped
 * from the shown list, whether the deletion arrives as an activity result or as a
 * QuestionDeleteEvent.
 */
package com.bratetra.alrovio.ui.Profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import com.a.a.x;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.a_2;
import com.google.gson.f;
import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.Event.QuestionDeleteEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.api.ApiClientManager;
import com.bratetra.alrovio.data.entity.response.Bookmark;
import com.bratetra.alrovio.data.entity.response.BookmarksHistoryResponse;
import com.bratetra.alrovio.data.entity.response.Pagination;
import com.bratetra.alrovio.data.entity.response.Question;
import com.bratetra.alrovio.data.entity.response.QuestionResponse;
import com.bratetra.alrovio.data.entity.response.QuestionsResponse;
import com.bratetra.alrovio.data.realm.RealmSuggestion;
import com.bratetra.alrovio.data.realm.User;
import com.bratetra.alrovio.domain.model.UserModel;
import com.bratetra.alrovio.presentation.view.activity.QADetailActivity;
import com.bratetra.alrovio.presentation.view.adapter.profile.BookmarksListAdapter;
import com.bratetra.alrovio.presentation.view.adapter.profile.QuestionsListAdapter;
import com.bratetra.alrovio.presentation.view.dialog.AdCloseDialog;
import com.bratetra.alrovio.presentation.view.dialog.QuickPointDescriptionDialog;
import com.bratetra.alrovio.ui.Bases.BaseUserQABListFragmentSwipeRefresh;
import com.bratetra.alrovio.ui.Dialog.ItsPremiumFeatureDialog;
import com.bratetra.alrovio.util.CrashLogger;

import io.realm.ad;
import io.realm.bd;
import io.realm.bm;
import io.realm.r;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.e_2;
import rx.schedulers.Schedulers;

/**
 * Acts as its own scroll listener so that onScroll can trigger pagination, and as the click
 * listener handed to every adapter it creates.
 */
public class UserQABListFragment extends BaseUserQABListFragmentSwipeRefresh implements AbsListView.OnScrollListener, a_2,
        QuestionsListAdapter.OnQuestionsListItemClickListener {

    private static final    String  TAG            = UserQABListFragment.class.getSimpleName();
    /**
     * Request code used for every launch of the detail screen; onActivityResult acts only on this
     * code when the result is RESULT_OK.
     */
    private static final int REQ_DELETE = 500;

    /**
     * Caps the stored suggestions per list type, and is also the row count that getSuggestions
     * pads its list up to.
     */
    private static final int  MAX_SUGGESTIONS               = 10;

    /**
     * Owner of the listed content, sent with every request; it is compared with the signed-in user
     * to decide whether the search menu is built at all.
     */
    long          userId;
    private User               currentUser;
    /**
     * Drives every switch in this class: which fetch and paginate methods run, which adapter is
     * used, and which partition of the suggestion history is read and written.
     */
    private String             listType;
    /**
     * Backing list given to the QuestionsListAdapter; the paginate methods append to this same
     * instance and then notify the adapter, so it must stay the list the adapter holds.
     */
    private List<Question> questions;
    /**
     * Bookmark counterpart of questions, shared in the same way with bookmarksListAdapter.
     */
    private List<Bookmark> bookmarks;
    private QuestionsListAdapter listAdapter;
    private BookmarksListAdapter bookmarksListAdapter;
    /**
     * Starts as true so that onScroll cannot paginate before the first load finishes; fetch and
     * paginate calls set it, and finishLoading or a paginate callback clears it.
     */
    private boolean  isLoading        = true;
    /**
     * Page numbers start at 1, and each first-page fetch resets the value to 1. A paginate call
     * increments it before its request and decrements it on failure, so the next scroll asks for
     * the same page again.
     */
    private long     page             = 1;
    private ObservableListView listView;
    private ad realm;
    private SuggestionsRecyclerAdapter suggestionsRecyclerAdapter;
    /**
     * A value of -1 means no paginated response has arrived yet. Only updatePaginateCounts changes
     * these fields, and a value of 0 makes onScroll stop paginating.
     */
    private long     totalObjects     = -1;
    private long     totalPages       = -1;
    /**
     * Stays null unless onCreateOptionsMenu inflated the search menu; callers then pass a null
     * query to the fetch and paginate methods.
     */
    private SearchView searchView;

    public UserQABListFragment() {
    }

    /**
     * Stores both values in the argument bundle under "userId" and "type", which onCreate and
     * onActivityCreated read back.
     */
    public static UserQABListFragment newInstance(long userId, String type){
        Bundle args = new Bundle();
        args.putLong("userId",userId);
        args.putString("type",type);
        UserQABListFragment userQABFragment = new UserQABListFragment();
        userQABFragment.setArguments(args);
        return userQABFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user id is read only when a type is present; otherwise userId keeps its default of
        // 0.
        if (getArguments().getString("type") != null) {
            listType = getArguments().getString("type");
            userId = getArguments().getLong("userId");

        }
        // Kept for the ownership and premium checks made by the options-menu callbacks.
        currentUser = UserModel.INSTANCE.getCurrentUser();
        // Opened here, reopened in onViewCreated when the view is rebuilt, and closed in
        // onDestroyView. The suggestion history reads and writes all go through this instance.
        realm = ad.n();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (realm == null) {
            realm = ad.n();
        }
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = getListView();
        // Added before getSelectedContent installs any adapter. The footer is made visible while a
        // next page loads and is hidden once no more pages are expected.
        listView.addFooterView(getMoreLoadingFooter(), null, true);
        // Top padding combined with setClipToPadding(false) lets rows scroll up through the padded
        // area instead of being cut off at it.
        listView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.sixteen), 0, 0);
        listView.setClipToPadding(false);
        listView.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        listView.setSelector(R.drawable.trans_selector);
        listView.setVerticalScrollBarEnabled(false);
        // Both listeners are this fragment; onScroll is where the end of the list is detected.
        listView.setOnScrollListener(this);
        listView.setScrollViewCallbacks(this);
        // Initial load. It reads the type straight from the arguments rather than from listType.
        getSelectedContent(getArguments().getString("type"), false);
        getRefreshLayout().setOnRefreshListener(this::onRefresh);

    }

    /**
     * Both branches reload page 1 of the current type. When the list has no footer views, the rows
     * are also invalidated so that they redraw.
     */
    void onRefresh() {
        if (listView.getFooterViewsCount() == 0) {
            getSelectedContent(listType,true);
            listView.invalidateViews();
        } else {
            getSelectedContent(listType,true);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search menu is offered only on the signed-in user's own question or bookmark list;
        // in every other case searchView remains null.
        if (currentUser.getId() == userId) {
            if(!TextUtils.isEmpty(listType)
                    && (listType.equals("question")
                    || listType.equals("bookmark"))){

                inflater.inflate(R.menu.menu_search_qab, menu);
                searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search_qab));

            }
        }
    }

    /**
     * Relies on onCreateOptionsMenu having set searchView under the same owner and type
     * conditions. Premium users get a configured SearchView, and others get a plain menu item that
     * opens the premium dialog.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (currentUser.getId() == userId) {
            if (currentUser.isPremium()) {
                if (!TextUtils.isEmpty(listType)
                        && (listType.equals("question")
                        || listType.equals("bookmark"))) {


                    if(listType.equals("bookmark")) {
                        searchView.setQueryHint(getString(R.string.search_placeholder_bookmarks));
                    }else {
                        searchView.setQueryHint(getString(R.string.search_placeholder_questions));
                    }
                    searchView.setIconifiedByDefault(true);
                    // Expanding the search view shows the suggestion history; fetchYourSuggestions
                    // shows it only while the query is empty.
                    searchView.setOnSearchClickListener(v -> {
                        searchView.setAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.slide_in_right_fast));
                        fetchYourSuggestions();

                    });
                    // Closing the search view reloads the unfiltered list through
                    // incrementalSearch(""). Returning false leaves the SearchView's own close
                    // handling in place.
                    searchView.setOnCloseListener(() -> {
                        incrementalSearch("");
                        return false;
                    });

                    searchView.setOnQueryTextListener(new SearchView.c_2() {
                        @Override
                        public boolean onQueryTextSubmit(String s) {
                            // On submit the list is searched first, and then a non-empty query is
                            // recorded in the history for this listType.
                            incrementalSearch(s);
                            if (!TextUtils.isEmpty(s)) {
                                // Looks for an entry with the same type and text. If one is found,
                                // only its updateDateTime is refreshed, which moves it to the top
                                // of the newest-first order without storing a duplicate.
                                bd existings = realm.b(RealmSuggestion.class).a("type", listType).a("suggestion", s).b();
                                if (existings.size() > 0) {
                                    realm.b();
                                    ((RealmSuggestion) existings.a()).setUpdateDateTime(new Date());
                                    realm.c();
                                } else {
                                    realm.b();
                                    // The entries for this type, sorted by updateDateTime with the
                                    // newest first.
                                    bd results = realm.b(RealmSuggestion.class).a("type", listType).b().a("updateDateTime", bm.DESCENDING);
                                    // With 10 entries already stored, 10 + 1 > 10, so one entry is
                                    // removed before the new one is added and the count stays at
                                    // MAX_SUGGESTIONS.
                                    if (results.size() + 1 > MAX_SUGGESTIONS) {
                                        // Delete oldest.
                                        ((RealmSuggestion) results.b()).deleteFromRealm();
                                    }
                                    RealmSuggestion suggestion = realm.a(RealmSuggestion.class);
                                    suggestion.setSuggestion(s);
                                    suggestion.setType(listType);
                                    suggestion.setUpdateDateTime(new Date());
                                    realm.c();
                                }
                            }
                            return false;

                        }


                        @Override
                        public boolean onQueryTextChange(String s) {
                            // Every keystroke reruns the search, and clearing the text brings the
                            // history list back.
                            incrementalSearch(s);
                            if (TextUtils.isEmpty(s)) {
                                fetchYourSuggestions();
                            }
                            return false;
                        }
                    });
                }
            }else{
                // Non-premium path: removing the action view makes the item an ordinary button,
                // and tapping it shows ItsPremiumFeatureDialog only while an activity is attached.
                if (!TextUtils.isEmpty(listType)
                        && (listType.equals("question")
                        || listType.equals("bookmark"))) {

                    MenuItem searchMenuItem = menu.findItem(R.id.menu_search_qab);
                    searchMenuItem.setActionView(null);
                    searchMenuItem.setOnMenuItemClickListener(menuItem -> {
                        if(getActivity() != null){
                            ItsPremiumFeatureDialog.newInstance(0).show(getActivity().getSupportFragmentManager(), "ItsPremiumFeatureDialog");
                        }
                        return false;
                    });
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached and realm is closed before super tears the view down.
        setListAdapter(null);
        if(realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().trackScreenView(this.getClass().getSimpleName());
        // The registration check avoids registering twice, which EventBus rejects, when onResume
        // runs again without a matching onPause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered while paused, so QuestionDeleteEvents posted in that time are not delivered
        // to this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every type except bookmark shows Question rows. Either way, the detail screen is started
     * with REQ_DELETE so that a deletion made there comes back to onActivityResult.
     */
    @Override
    public void onListItemClick(ObservableListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if(!listType.equals("bookmark")){
            Question question = (Question) l.getItemAtPosition(position);
            if (question != null )
                startActivityForResult(QADetailActivity.createIntent(getActivity(),question), REQ_DELETE);
            else
                showMessage(getString(R.string.error_common_message));

        }else{
            Bookmark bookmark = (Bookmark) l.getItemAtPosition(position);
            if (bookmark != null ){
                // Bookmarks of a non-Answer type already carry their question object, so the
                // detail screen can open at once.
                if(!bookmark.bookmarkableType.equals("Answer")){
                    Question question = bookmark.question;
                    startActivityForResult(QADetailActivity.createIntent(getActivity(),question), REQ_DELETE);
                }else{
                    // Answer bookmarks load their question before opening the detail page
                    getApiClient().question(bookmark.questionId, new Callback<QuestionResponse>() {
                        @Override
                        public void success(QuestionResponse questionResponse, Response response) {
                            // The response can arrive after the fragment has left its activity, so
                            // the detail screen is started only while one is attached.
                            if(getActivity() != null && !isDetached()) {
                                startActivityForResult(QADetailActivity.createIntent(getActivity(),questionResponse.question), REQ_DELETE);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            showMessage(getString(R.string.error_common_message));
                        }
                    });
                }

            }
            else
                showMessage(getString(R.string.error_common_message));

        }
    }

    /**
     * Hides the suggestion list and shows the refresh indicator, then refetches page 1 with the
     * query. Only the question and bookmark types issue a request.
     */
    private void incrementalSearch(String query) {
        getRecyclerView().startAnimation(AnimationUtils.loadAnimation(getActivity(),android.R.anim.fade_out));
        getRecyclerView().setVisibility(View.GONE);
        startLoading();
        switch (listType) {
            case "question":
                fetchYourQuestions(query);
                break;
            case "answer":
                // does not support search.
                break;
            case "like":
                // does not support search.
                break;
            case "cylaVan":
                // does not support search.
                break;
            case "quick":
                // does not support search.
                break;
            case "bookmark":
                fetchYourBookMarks(query);
                break;
            default:
                break;

        }
    }

    /**
     * Dispatches to the first-page fetch for the type. The question and bookmark types pass the
     * current search text, so a pull-to-refresh keeps the active filter. A type that matches no
     * case loads nothing.
     */
    private void getSelectedContent(String type, boolean pullToRefresh) {
        switch (type) {
            case "question":
                fetchYourQuestions(searchView != null ? searchView.getQuery().toString():null);
                break;
            case "answer":
                fetchYourAnswers();
                break;
            case "like":
                fetchYourLikes();
                break;
            case "cylaVan":
                fetchYourFA();
                break;
            case "quick":
                fetchYourQuick();
                break;
            case "bookmark":
                fetchYourBookMarks(searchView != null ? searchView.getQuery().toString():null);
                break;

        }
    }

    /**
     * The only first-page fetch built as an Rx chain. The request is bound to the fragment
     * lifecycle and run on Schedulers.io(), and its outcome goes to onQuestionsLoaded or
     * onQuestionsError.
     */
    private void fetchYourQuestions(String query) {
        page = 1;
        isLoading = true;
        getApiClient().searchUserQuestions(userId, page, "questions", query)
                .a(bindToLifecycle())
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .a(qr -> {
                    onQuestionsLoaded(query, qr);
                }, e -> {
                    onQuestionsError(e);
                });
    }

    /**
     * Replaces both the list and its adapter rather than appending, so each new search starts from
     * page 1. A non-empty query selects the search-specific main text for the empty state.
     */
    void onQuestionsLoaded(String query, QuestionsResponse questionsResponse) {
        finishLoading();
        questions = questionsResponse.questions;
        listAdapter = new QuestionsListAdapter(getActivity(), questions, UserQABListFragment.this);
        setListAdapter(listAdapter);
        if(TextUtils.isEmpty(query)) {
            showEmptyMongasama(questions, getMoreLoadingFooter(), R.string.history_no_question_maintext, R.string.history_no_question_subtext, true);
        } else {
            showEmptyMongasama(questions, getMoreLoadingFooter(), R.string.search_noquestions_maintext, R.string.history_no_question_subtext, true);
        }

    }

    /**
     * On error only the loading state is cleared; the list already shown stays as it is.
     */
    void onQuestionsError(Throwable e) {
        finishLoading();
    }

    /**
     * Same pattern as the other non-search fetches: page is reset to 1, and on success the list
     * and adapter are replaced only while an activity is attached, followed by the empty-state
     * strings for this type. A failure just clears the loading state.
     */
    private void fetchYourAnswers() {
        page = 1;
        isLoading = true;
        getApiClient().getUserAnswers(userId, page, new Callback<QuestionsResponse>() {
            @Override
            public void success(QuestionsResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    questions = result.questions;
                    listAdapter = new QuestionsListAdapter(getActivity(), questions, UserQABListFragment.this);
                    setListAdapter(listAdapter);
                    showEmptyMongasama(questions, getMoreLoadingFooter(), R.string.history_no_answer_maintext, R.string.history_no_answer_subtext, true);
                    finishLoading();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                finishLoading();
            }
        });
    }

    private void fetchYourLikes() {
        page = 1;
        isLoading = true;
        getApiClient().getUserLikes(userId, page, new Callback<QuestionsResponse>() {
            @Override
            public void success(QuestionsResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    questions = result.questions;
                    listAdapter = new QuestionsListAdapter(getActivity(), questions, UserQABListFragment.this);
                    setListAdapter(listAdapter);
                    showEmptyMongasama(questions, getMoreLoadingFooter(), R.string.history_no_like_maintext, R.string.history_no_like_subtext, true);
                    finishLoading();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                finishLoading();
            }
        });
    }

    private void fetchYourFA() {
        page = 1;
        isLoading = true;
        getApiClient().getUserFA(userId, page, new Callback<QuestionsResponse>() {
            @Override
            public void success(QuestionsResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    questions = result.questions;
                    listAdapter = new QuestionsListAdapter(getActivity(), questions, UserQABListFragment.this);
                    setListAdapter(listAdapter);
                    showEmptyMongasama(questions, getMoreLoadingFooter(), R.string.history_no_featured_answer_maintext, R.string.history_no_featured_answer_subtext, true);
                    finishLoading();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                finishLoading();
            }
        });
    }

    private void fetchYourQuick() {
        page = 1;
        isLoading = true;
        getApiClient().getUserQuick(userId, page, new Callback<QuestionsResponse>() {
            @Override
            public void success(QuestionsResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    questions = result.questions;
                    listAdapter = new QuestionsListAdapter(getActivity(), questions, UserQABListFragment.this);
                    setListAdapter(listAdapter);
                    showEmptyMongasama(questions, getMoreLoadingFooter(), R.string.history_no_quick_maintext, R.string.history_no_quick_subtext, true);
                    finishLoading();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                finishLoading();
            }
        });
    }

    /**
     * Bookmarks use their own list and adapter, which paginateBookMarks later appends to. As with
     * questions, a non-empty query picks the search-specific empty-state text.
     */
    private void fetchYourBookMarks(String query) {
        page = 1;
        isLoading = true;
        getApiClient().searchUserBookmarks(userId, page, "bookmarks", query,new Callback<BookmarksHistoryResponse>() {
            @Override
            public void success(BookmarksHistoryResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    bookmarks = result.bookmarks;
                    bookmarksListAdapter = new BookmarksListAdapter(getActivity(), bookmarks, UserQABListFragment.this);
                    setListAdapter(bookmarksListAdapter);
                    if(TextUtils.isEmpty(query)) {
                        showEmptyMongasama(bookmarks, getMoreLoadingFooter(), R.string.bookmarks_nobookmark_maintext, R.string.bookmarks_nobookmark_subtext, true);
                    }else{
                        showEmptyMongasama(bookmarks, getMoreLoadingFooter(), R.string.search_bookmarks_no_bookmarks, R.string.bookmarks_nobookmark_subtext, true);
                    }


                    finishLoading();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                finishLoading();
            }
        });
    }

    /**
     * Reads this type's history newest first, then pads it with empty strings. For example, 3
     * stored entries give 3 texts followed by 7 "" entries, a list of 10.
     */
    private List<String> getSuggestions() {
        List<String> suggestions = new ArrayList<>();
        bd results = realm.b(RealmSuggestion.class).a("type", listType)
                .b().a("updateDateTime", bm.DESCENDING);
        if (results.size() > 0) {
            for (int i = 0; i < results.size(); i++)
                suggestions.add(((RealmSuggestion) ((r) results).a(i)).getSuggestion());
        }
        // Pad the list so the adapter always shows the same number of rows
        for (int i = suggestions.size(); i < MAX_SUGGESTIONS; i++) {
            suggestions.add("");
        }
        return suggestions;
    }

    /**
     * The history is shown only while the query is empty; otherwise the suggestion list fades out.
     * In both cases finishLoading runs, which clears isLoading.
     */
    private void fetchYourSuggestions() {

        if (TextUtils.isEmpty(searchView.getQuery().toString())) {
            List<String> suggestions = getSuggestions();
            suggestionsRecyclerAdapter = new SuggestionsRecyclerAdapter(suggestions, getActivity());
            suggestionsRecyclerAdapter.setOnItemClickListener(this::onSuggestionClick);
            getRecyclerView().setAdapter(suggestionsRecyclerAdapter);
            getRecyclerView().startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_fast));
            getRecyclerView().setVisibility(View.VISIBLE);
        }else {
            getRecyclerView().startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_fast));
            getRecyclerView().setVisibility(View.GONE);
        }


        finishLoading();
    }

    /**
     * Position 0 deletes this type's whole history and, if that succeeded, rebuilds the adapter
     * from getSuggestions, which is then all padding.
     */
    void onSuggestionClick(int position, String item) {
        if (position == 0) {
            realm.b();
            boolean deleteAll = realm.b(RealmSuggestion.class).a("type", listType).b().c();
            realm.c();
            if (deleteAll) {
                suggestionsRecyclerAdapter = new SuggestionsRecyclerAdapter(getSuggestions(), getActivity());
                getRecyclerView().setAdapter(suggestionsRecyclerAdapter);
            }
        }else if(!TextUtils.isEmpty(item)) {
            // Only non-empty rows are passed to the search view, so taps on padded rows do
            // nothing.
            searchView.a(item, true);
        }
    }


    /**
     * Makes the footer visible, then maps listType to a code from 0 to 5. An unknown type leaves
     * the code at -1, so no request is sent.
     */
    private void paginateContents(String listType) {
        getMoreLoadingFooter().setVisibility(View.VISIBLE);
        int type = -1;
        switch (listType) {
            case "question":
                type = 0;
                break;
            case "answer":
                type = 1;
                break;
            case "like":
                type = 2;
                break;
            case "cylaVan":
                type = 3;
                break;
            case "quick":
                type = 4;
                break;
            case "bookmark":
                type = 5;
                break;
        }
        // The question and bookmark codes pass the current search text, so the following pages
        // stay filtered like page 1.
        switch (type) {
            case 0:
                paginateQuestions(searchView != null ? searchView.getQuery().toString():null);
                break;
            case 1:
                paginateAnswers();
                break;
            case 2:
                paginateLikes();
                break;
            case 3:
                paginateFA();
                break;
            case 4:
                paginateQuick();
                break;
            case 5:
                paginateBookMarks(searchView != null ? searchView.getQuery().toString():null);
                break;
        }
    }

    /**
     * Appends the next page to the list the adapter already holds and then notifies the adapter,
     * rather than building a new adapter as the fetch methods do.
     */
    private void paginateQuestions(String query) {
        isLoading = true;
        // Incremented before the request so that page matches what is asked for; the failure
        // callback undoes this.
        page++;
        getApiClient().searchUserQuestions(userId, page, "questions",query, new Callback<QuestionsResponse>() {
            @Override
            public void success(QuestionsResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                    updatePaginateCounts(result.pagination);
                    questions.addAll(result.questions);
                    listAdapter.notifyDataSetChanged();
                    isLoading = false;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Rolls back to the last page that loaded, so the next scroll to the bottom
                // retries the same page.
                page--;
                isLoading = false;
            }
        });
    }

    private void paginateAnswers() {
        isLoading = true;
        page++;
        getApiClient().getUserAnswers(userId, page, new Callback<QuestionsResponse>() {
            @Override
            public void success(QuestionsResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                    updatePaginateCounts(result.pagination);
                    questions.addAll(result.questions);
                    listAdapter.notifyDataSetChanged();
                    isLoading = false;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                page--;
                isLoading = false;
            }
        });
    }

    private void paginateLikes() {
        isLoading = true;
        page++;
        getApiClient().getUserLikes(userId, page, new Callback<QuestionsResponse>() {
            @Override
            public void success(QuestionsResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                    updatePaginateCounts(result.pagination);
                    questions.addAll(result.questions);
                    listAdapter.notifyDataSetChanged();
                    isLoading = false;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                page--;
                isLoading = false;
            }
        });
    }

    private void paginateFA() {
        isLoading = true;
        page++;
        getApiClient().getUserFA(userId, page, new Callback<QuestionsResponse>() {
            @Override
            public void success(QuestionsResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                    updatePaginateCounts(result.pagination);
                    questions.addAll(result.questions);
                    listAdapter.notifyDataSetChanged();
                    isLoading = false;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                page--;
                isLoading = false;
            }
        });
    }

    private void paginateQuick() {
        isLoading = true;
        page++;
        getApiClient().getUserQuick(userId, page, new Callback<QuestionsResponse>() {
            @Override
            public void success(QuestionsResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                    updatePaginateCounts(result.pagination);
                    questions.addAll(result.questions);
                    listAdapter.notifyDataSetChanged();
                    isLoading = false;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                page--;
                isLoading = false;
            }
        });
    }

    private void paginateBookMarks(String query) {
        isLoading = true;
        page++;
        getApiClient().searchUserBookmarks(userId, page, "bookmarks", query ,new Callback<BookmarksHistoryResponse>() {
            @Override
            public void success(BookmarksHistoryResponse result, Response response) {
                if(getActivity() != null && !isDetached()) {
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                    updatePaginateCounts(result.pagination);

                    // The same bookmarks instance that bookmarksListAdapter was built with, so
                    // notifyDataSetChanged picks up the new rows.
                    bookmarks.addAll(result.bookmarks);
                    bookmarksListAdapter.notifyDataSetChanged();
                    isLoading = false;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                page--;
                isLoading = false;
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * The cancel checks come first. Past them, the end of the list is reached when the visible
     * range touches totalItemCount; for example, first 12 plus visible 8 equals a total of 20.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (shouldCancelPaginateBookmark(totalItemCount)) {
            getMoreLoadingFooter().setVisibility(View.INVISIBLE);
        } else if (shouldCancelPaginate(totalItemCount)) {
            getMoreLoadingFooter().setVisibility(View.INVISIBLE);
        } else {
            if ((totalItemCount == firstVisibleItem + visibleItemCount) == true && !isLoading) {
                // When the totals are known and the last requested page is at or beyond totalPages
                // (for example, 3 of 3), the footer is hidden instead of a new request being sent.
                if (totalObjects != -1 && totalPages != -1 && totalPages <= page) {
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                } else {
                    paginateContents(listType);
                }
            }
        }
    }

    /**
     * Cancels when a bookmark list has no adapter yet, when the list is empty, or when the server
     * reported zero objects or pages.
     */
    private boolean shouldCancelPaginateBookmark(int totalItemCount){
        return
                ((TextUtils.equals(listType,"bookmark") && bookmarksListAdapter == null)) ||
                        totalItemCount == 0 ||
                        (totalObjects == 0) ||
                        (totalPages == 0);
    }
    /**
     * Same checks as the bookmark version, except that the adapter test applies to every
     * non-bookmark type.
     */
    private boolean shouldCancelPaginate(int totalItemCount) {
        return
                ((!TextUtils.equals(listType,"bookmark") && listAdapter == null)) ||
                        totalItemCount == 0 ||
                        (totalObjects == 0) ||
                        (totalPages == 0);
    }

    /**
     * Called only from paginate successes, so after page 1 alone the totals keep their earlier
     * values.
     */
    private void updatePaginateCounts(Pagination pagination) {
        totalPages = pagination.total_pages;
        totalObjects = pagination.total_objects;
    }

    /**
     * Clears isLoading first. The progress and refresh indicators are each stopped in their own
     * try block, so an exception from one does not skip the other; exceptions are only printed.
     */
    private void finishLoading() {
        isLoading = false;
        try {
            stopProgress();
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            getRefreshLayout().setRefreshing(false);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isLoading before the request so that onScroll cannot start pagination while a search is
     * loading.
     */
    private void startLoading() {
        isLoading = true;
        try {
            getRefreshLayout().setRefreshing(true);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent$4845fe8c(int scrollState) {

    }

    /**
     * Compares the question's id with the "questionId" extra; when that extra is missing, the
     * default of 0 is compared.
     */
    static Boolean matchesQuestionId(Intent intent, Question q) {
        return (q.getId().equals(intent.getLongExtra("questionId", 0)));
    }

    // delete
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on REQ_DELETE with RESULT_OK. The question matching the returned id is looked
        // up; if it is the only one, the empty state is shown and the list is hidden, and
        // otherwise it is removed and the adapter refreshed.
        switch (requestCode) {
            case REQ_DELETE: {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Question targetQuestion = (Question) rx.e.a_2.a(e_2.a(questions).a(bindToLifecycle())
                                .a(question -> matchesQuestionId(data, question))).a();
                        if (questions.size() == 1) {
                            showEmptyMongasama(new ArrayList<Question>(),
                                    getMoreLoadingFooter(),
                                    R.string.history_no_answer_maintext,
                                    R.string.history_no_answer_subtext,
                                    true);
                            listView.setVisibility(View.GONE);
                        } else if (!questions.isEmpty()) {
                            questions.remove(targetQuestion);
                            listAdapter.refresh(questions);
                        } else {

                            showEmptyMongasama(questions,
                                    getMoreLoadingFooter(),
                                    R.string.history_no_answer_maintext,
                                    R.string.history_no_answer_subtext,
                                    true);
                        }
                    } catch (NullPointerException e) {
                        // On a NullPointerException, the crash report carries the current
                        // questions (through the Gson from createPrettyGson) and the returned id,
                        // or a marker when the extra or the intent is missing. The user then sees
                        // the generic error message.
                        e.printStackTrace();
                        f gson = ApiClientManager.createPrettyGson();
                        x extra = new x();
                        extra.a("PARAMETER", "questions", gson.a(questions));
                        if (data != null) {
                            if (data.hasExtra("questionId")) {
                                extra.a("PARAMETER", "questionId",
                                        String.valueOf(data.getLongExtra("questionId", 0)));
                            } else {
                                extra.a("PARAMETER", "questionId", "not found");
                            }
                        } else {
                            extra.a("PARAMETER", "data", "null");
                        }
                        CrashLogger.getInstance().sendWithData(e, extra);
                        showMessage(getString(R.string.error_common_message));
                    }
                }
                break;
            }
        }
    }

    /**
     * Predicate for onSuccessDeleteQuestions, matching a question by the id carried in the event.
     */
    static Boolean matchesDeletedQuestion(QuestionDeleteEvent event, Question q) {
        return (q.getId().equals(event.getQuestionId()));
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so the list and adapter can be
     * changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessDeleteQuestions(QuestionDeleteEvent event) {
        Question targetQuestion = (Question) rx.e.a_2.a(e_2.a(questions).a(bindToLifecycle())
                .a(question -> matchesDeletedQuestion(event, question))).a();
        // With a single row, the empty state is shown from a fresh empty list and the list view is
        // hidden; the questions list itself is left unchanged.
        if (questions.size() == 1) {
            showEmptyMongasama(new ArrayList<Question>(),
                    getMoreLoadingFooter(),
                    R.string.history_no_answer_maintext,
                    R.string.history_no_answer_subtext,
                    true);
            listView.setVisibility(View.GONE);
        } else {
            // Removed before the emptiness check, so a removal that empties the list shows the
            // empty state instead of refreshing the adapter.
            questions.remove(targetQuestion);
            if (!questions.isEmpty()) {
                listAdapter.refresh(questions);
            } else {
                showEmptyMongasama(questions,
                        getMoreLoadingFooter(),
                        R.string.history_no_answer_maintext,
                        R.string.history_no_answer_subtext,
                        true);
            }
        }
    }

    @Override
    public void setToolbarTitle(int titleId) {
        super.setToolbarTitle(titleId);
    }

    @Override
    public void onClickNativeAdAction() {

    }

    /**
     * The dialog is shown only while an activity is attached and not finishing. An
     * IllegalStateException from showing it is reported to CrashLogger instead of crashing.
     */
    @Override
    public void onClickNativeAdClose() {
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            try {
                AdCloseDialog.newInstance().show(getFragmentManager(), "AdCloseDialog");
            } catch (IllegalStateException e) {
                CrashLogger.getInstance().send(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Guarded like the ad-close dialog, but shown through the activity's support fragment manager.
     */
    @Override
    public void onClickAnswerForPoint() {
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            try {
                QuickPointDescriptionDialog.newInstance(R.string.about_speed_point_title, R.string.about_speed_point_description)
                        .show(getActivity().getSupportFragmentManager(),
                                "QuickPointDescriptionDialog");
            } catch (IllegalStateException e) {
                CrashLogger.getInstance().send(e);
                e.printStackTrace();
            }
        }
    }
}
