/*
 * Shows a notification feed in a list with a support-contact header and a loading footer.
 * fetchActivities loads page 1 and replaces both the list and the adapter; onScroll calls loadMore
 * to append later pages once the last row is visible; pull-to-refresh and push events without a
 * badge both reload from page 1. Tapping a row calls fetchActivity, which marks that entry read
 * and then runs a callback chosen by the entry's activity type: a profile, a detail screen or a
 * level dialog. mPage, isLoading and mActivities are shared by these paths, and every Rx result is
 * handled on the main thread.
 */
package com.bratetra.alrovio.ui.Activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.bratetra.alrovio.Event.PushNotificationEvent;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.Activity;
import com.bratetra.alrovio.data.realm.Session;
import com.bratetra.alrovio.data.realm.User;
import com.bratetra.alrovio.enums.ActivityType;
import com.bratetra.alrovio.presentation.view.activity.QADetailActivity;
import com.bratetra.alrovio.ui.Activity.adapter.ActivityListAdapter;
import com.bratetra.alrovio.ui.Bases.BaseCustomListFragmentSwipeRefreshWithShadow;
import com.bratetra.alrovio.ui.Dialog.QuickLevelAnimationDialog;
import com.bratetra.alrovio.ui.HomeActivity;
import com.bratetra.alrovio.util.CrashLogger;
import com.bratetra.alrovio.util.HelpShiftUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment listing the user's notifications
 */
public class ActivityFragment extends BaseCustomListFragmentSwipeRefreshWithShadow implements AbsListView.OnScrollListener {
    private static final String TAG = ActivityFragment.class.getSimpleName();
    private ListView mListView;
    private ActivityListAdapter mListAdapter;
    /**
     * Inflated with no parent in onCreateView, wired to the support click in onViewCreated, and
     * added to the list in onActivityCreated.
     */
    private View mHeader;

    /**
     * Next page to request; reset to 1 by fetchActivities and advanced by loadMore.
     */
    private long mPage = 1;
    /**
     * Stays -1 until a loadMore response sets it; fetchActivities never resets it, so once it
     * reaches 0 shouldPaginate keeps blocking further pages.
     */
    private long totalObjects = -1;
    private long totalPages = -1;
    /**
     * Starts true so onScroll cannot start loadMore before the first fetch has finished.
     */
    private boolean isLoading = true;

    /**
     * Replaced on every full fetch and appended to by loadMore; onListItemClick and fetchActivity
     * index into it by row position.
     */
    private List<Activity> mActivities;

    public ActivityFragment() {
    }

    public static ActivityFragment newInstance() {
        Bundle args = new Bundle();
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mHeader = inflater.inflate(R.layout.layout_mail_to_support, null, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.common_notifications);

        final LinearLayout mailToSupport = (LinearLayout) mHeader.findViewById(R.id.layout_mail_to_support);
        // Opens a support conversation for the current user, tagged with the notifications screen.
        mailToSupport.setOnClickListener((v) -> {
            FirebaseEvent.sendEvent("inquiry_from_notifications");
            HelpShiftUtil.showConversation(getActivity(), getUser(), "Notifications");
        });

        // The progress shown here is stopped in either callback of fetchActivities.
        startProgress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // add header
        getListView().addHeaderView(mHeader);

        // The response arrives through the main-thread scheduler after this method has returned,
        // so mListView is assigned by the time the success handler calls setAdapter. The header is
        // added before any adapter is set.
        fetchActivities();

        mListView = getListView();
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.black300)));
        mListView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.divider_height));
        mListView.setOnScrollListener(this);
        // The footer stays INVISIBLE rather than GONE, so it keeps its space and is counted in
        // totalItemCount in onScroll.
        mListView.addFooterView(getMoreLoadingFooter());
        // A pull-to-refresh reloads from page 1 through the same path as the first load.
        getRefreshLayout().setOnRefreshListener(() -> {
            fetchActivities();
        });
    }

    @Override
    public void onListItemClick(ObservableListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // when using header, position of list item is position+1
        // so if you click at index 0, detail of index 0 will be open
        position -= 1; // to open detail activity when click listview item
        FirebaseEvent.sendEvent("show_detail_from_notifications");
        // With the header at position 0, a header tap gives -1 and a footer tap gives
        // mActivities.size(), so both fall through to the error message below. For example, the
        // first row after the header arrives as 1 and becomes index 0.
        if (position >= 0 && position < mActivities.size()) {
            // Every branch reads payload.activity_type, so an entry whose activity_type is null
            // would throw here.
            if (mActivities.get(position).payload.activity_type.equals(ActivityType.QUICK_POINT_LEVEL.code)) {
                final int currentPosition = position;
                fetchActivity(mActivities.get(position).id, position, false, () -> {
                    User currentUser = getUser();
                    if (currentUser != null) {
                        // If the payload's level is higher than the user's, the profile opens
                        // directly; if it is equal or lower, the level animation dialog is shown
                        // first and opens the profile when it finishes.
                        if (currentUser.getQuickPointLevel() < mActivities.get(currentPosition).payload.getQuickPointLevel()) {
                            try {
                                startActivity(HomeActivity.createShowProfileIntent(currentUser.getId()));
                            } catch (Throwable e) {
                                e.printStackTrace();
                                CrashLogger.getInstance().send(e);
                            }
                        } else {
                            QuickLevelAnimationDialog.newInstance().show(getFragmentManager(), mActivities.get(currentPosition).payload.getQuickPointLevel(), () -> {
                                try {
                                    startActivity(HomeActivity.createShowProfileIntent(currentUser.getId()));
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    CrashLogger.getInstance().send(e);
                                }
                            });
                        }
                    }
                });
            } else if (mActivities.get(position).payload.type == null && !mActivities.get(position).payload.activity_type.equals(ActivityType.CORRECT.code) && !mActivities.get(position).payload.activity_type.equals(ActivityType.STUDENT_COMMENT.code)) {
                // The entry is still requested, so it gets marked read, but no callback runs, so
                // nothing is opened.
                showMessage(getString(R.string.error_question_not_exist_message));
                fetchActivity(mActivities.get(position).id, position, true, null);
            } else if (mActivities.get(position).payload.activity_type.equals(ActivityType.CORRECT.code) || mActivities.get(position).payload.activity_type.equals(ActivityType.STUDENT_COMMENT.code)) {
                // Correction and student-comment entries skip fetchActivity, so they are not
                // marked read here and open the entry's url in a Custom Tab.
                Uri uri = Uri.parse(mActivities.get(position).url);
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setToolbarColor(ContextCompat.getColor(getActivity(), R.color.primary))
                        .enableUrlBarHiding()
                        .build();
                customTabsIntent.launchUrl(getActivity(), uri);
            } else if (mActivities.get(position).payload.activity_type.equals(ActivityType.POINT_HISTORY.code)) {
                final Activity activity = mActivities.get(position);
                // isRead is computed here but is not used by the rest of this branch.
                boolean isRead = activity.read_flag != 0;
                final int currentPosition = position;
                // After the entry is marked read, the detail screen opens with the entry and its
                // payload's quick point value.
                fetchActivity(mActivities.get(position).id, position, false, () -> startActivity(QADetailActivity.createIntentWithActivityQuickPoint(getActivity(), mActivities.get(currentPosition), mActivities.get(currentPosition).payload.getQuickPoint())));
            } else {
                final int currentPosition = position;
                fetchActivity(mActivities.get(position).id, position, false, () -> startActivity(QADetailActivity.createIntentWithActivity(getActivity(), mActivities.get(currentPosition))));
            }
        } else {
            showMessage(getString(R.string.error_question_not_exist_message));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // Together with onPause, this means push events are received only while the fragment is
        // resumed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
            getListView().invalidateViews();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Always restarts at page 1 and replaces mActivities and the adapter on success; totalObjects
     * and totalPages are left as they were.
     */
    final void fetchActivities() {
        mPage = 1;
        isLoading = true;
        Session.getApi().getActivities(mPage)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    mActivities = response.activities;
                    mListView.setAdapter(initAdapter(response.activities, getActivity()));
                    stopProgress();
                    // A NullPointerException from the refresh layout is caught and printed, so the
                    // lines below still run; the error path has no such guard.
                    try {
                        getRefreshLayout().setRefreshing(false);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    isLoading = false;
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                },
                throwable -> {
                    stopProgress();
                    showMessage(getString(R.string.error_common_message));
                    getRefreshLayout().setRefreshing(false);
                    isLoading = false;
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                }
            );
    }

    /**
     * On success the entry at index is marked read, the list is redrawn, and then callback runs if
     * it is non-null. On error, a message exactly equal to "404 Not Found" still marks the entry
     * read, any other error is reported to CrashLogger, and callback never runs. The footer is
     * shown during the request and hidden in every outcome.
     */
    private void fetchActivity(long activityId, int index, boolean isErrorState, FetchActivityCallbak callback) {
        getMoreLoadingFooter().setVisibility(View.VISIBLE);
        Session.getApi().getActivity(activityId)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    try {
                        mActivities.get(index).read_flag = 1L;
                        mListAdapter.notifyDataSetChanged();
                        mListView.invalidateViews();
                        mListView.refreshDrawableState();

                        getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                        // Exceptions thrown by the callback, such as a failed startActivity, are
                        // caught below and sent to CrashLogger.
                        if (callback != null) {
                            callback.onFetchActivityComplete();
                        }
                    } catch (Exception e) {
                        CrashLogger.getInstance().send(e);
                        getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                    }
                },
                error -> {
                    String errorMessage = error.getMessage();
                    if (!TextUtils.isEmpty(errorMessage) && "404 Not Found".equals(errorMessage)) {
                        mActivities.get(index).read_flag = 1L;
                        mListAdapter.notifyDataSetChanged();
                        mListView.invalidateViews();
                        mListView.refreshDrawableState();
                    } else {
                        error.printStackTrace();
                        CrashLogger.getInstance().send(error);
                    }
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                }
            );
    }

    /**
     * showEmptyMongasama is called first for every list, including null. A null list returns a
     * null adapter and leaves mListAdapter holding whatever it held before.
     */
    private ActivityListAdapter initAdapter(List<Activity> list, Context context) {
        showEmptyMongasama(list, getMoreLoadingFooter(), R.string.activity_noactivity_maintext, R.string.activity_noactivity_subtext, false);

        ActivityListAdapter adapter = null;
        if (list != null) {
            mListAdapter = new ActivityListAdapter(context, list);
            adapter = mListAdapter;
        }

        return adapter;
    }

    @Subscribe
    public void updateActivityByPush(PushNotificationEvent event) {
        // Only events without a badge reload the list; events that carry a badge are ignored.
        if (event.getmBadge() == null) {
            fetchActivities();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads more only when shouldPaginate is false, no request is running, and the last item,
        // which counts the header and footer, is visible. For example, with 22 items in total,
        // firstVisibleItem 15 and 7 items visible, the sum is 22, so loadMore runs.
        if (!shouldPaginate(totalItemCount) && (totalItemCount == firstVisibleItem + visibleItemCount) && !isLoading) {
            loadMore();
        }
    }

    /**
     * Appends the next page to mActivities and updates the pagination totals that shouldPaginate
     * reads.
     */
    private void loadMore() {
        isLoading = true;
        // The page is advanced before the request; on failure it is moved back, so the next scroll
        // to the bottom requests the same page again.
        mPage++;
        getMoreLoadingFooter().setVisibility(View.VISIBLE);
        Session.getApi().getActivities(mPage)
            .compose(bindToLifecycle())
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    // These totals are set only here, so shouldPaginate reads -1 for both until
                    // the first loadMore succeeds.
                    totalObjects = response.pagination.total_objects;
                    totalPages = response.pagination.total_pages;
                    mActivities.addAll(response.activities);
                    mListAdapter.notifyDataSetChanged();

                    isLoading = false;
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                },
                error -> {
                    mPage--;
                    isLoading = false;
                    getMoreLoadingFooter().setVisibility(View.INVISIBLE);
                }
            );
    }

    /**
     * Returns true when there is no adapter, no items, or a total reported as 0; onScroll loads
     * more only when this returns false.
     */
    private boolean shouldPaginate(int items) {
        return mListAdapter == null || items == 0 || totalObjects == 0 || totalPages == 0;
    }

    /**
     * Implemented by the lambdas in onListItemClick and run by fetchActivity only after a
     * successful fetch.
     */
    interface FetchActivityCallbak {
        void onFetchActivityComplete();
    }
}
