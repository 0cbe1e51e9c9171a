/*
 * Wraps the list content built by ObservableListFragment in a SwipeRefreshLayout and forwards the
 * pull-to-refresh callback to a listener set with setOnRefreshListener. setListShown keeps the
 * gesture enabled only while the list itself is shown. The nested layout class checks the list's
 * own scroll position, so a refresh starts only at the top. Activity services come from the host
 * BaseActivity, with a session fallback for the API client.
 */
package com.bratetra.alrovio.ui.Bases;

import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.realm.Session;

public class BaseSwipeListFragment extends ObservableListFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected ApiClient getApiClient() {
        ApiClient client;

        // If getActivity() is null, or anything inside the call throws NullPointerException, the
        // static active session's client is used instead; other exceptions, such as a host that is
        // not a BaseActivity, still propagate.
        try {
            client = ((BaseActivity) getActivity()).getApiClient();
        } catch (NullPointerException e) {
            client = Session.getActiveSession().getApiClient();
        }

        return client;
    }

    @Override
    protected ApiClient getGuestApiClient() {
        // Unlike getApiClient, there is no fallback here, so calling this while detached throws.
        return ((BaseActivity) getActivity()).getGuestApiClient();
    }

    @Override
    protected Session getActiveSession() {
        return ((BaseActivity) getActivity()).getActiveSession();
    }

    @Override
    protected void showMessage(String message) {
        ((BaseActivity) getActivity()).showMessage(message);
    }

    @Override
    public void onListItemClick(ObservableListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
    }

    private ContainerSwipeRefreshLayout refreshLayout;

    private View mMoreLoadingFooter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view becomes the only child of the refresh layout, which is returned in
        // its place; refreshLayout stays null until this runs.
        ViewGroup content = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

        refreshLayout = new ContainerSwipeRefreshLayout(inflater.getContext());

        assert content != null;
        content.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.addView(content);
        refreshLayout.setOnRefreshListener(this);

        mMoreLoadingFooter = inflater.inflate(R.layout.questions_list_footer, null, false);
        mMoreLoadingFooter.setClickable(false);

        return refreshLayout;
    }

    private OnRefreshListener mRefreshListener;

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        mRefreshListener = refreshListener;
    }

    @Override
    public void onRefresh() {
        // Without a registered listener a pull starts the spinner but no work, and the spinner
        // remains until something calls setRefreshing(false) on getRefreshLayout().
        if (mRefreshListener != null)
            mRefreshListener.onRefresh();
    }

    @Override
    public void setListShown(boolean shown) {
        super.setListShown(shown);
        // Turning the gesture off while the list is hidden blocks pulls during the loading state;
        // calling this before onCreateView throws on the null refreshLayout.
        refreshLayout.setEnabled(shown);
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public View getMoreLoadingFooter() {
        // Returns the same footer each time, reset to disabled with a do-nothing click listener so
        // taps trigger no action.
        mMoreLoadingFooter.setEnabled(false);
        mMoreLoadingFooter.setClickable(false);
        mMoreLoadingFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the footer are ignored
            }
        });

        return mMoreLoadingFooter;
    }

    /**
     * SwipeRefreshLayout wrapping the list container; it asks the list itself
     * whether it can still scroll up before allowing a refresh gesture.
     */
    public class ContainerSwipeRefreshLayout extends SwipeRefreshLayout {

        public ContainerSwipeRefreshLayout(Context context) {
            super(context);
        }

        public ContainerSwipeRefreshLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean canChildScrollUp() {
            // A direction of -1 asks whether the list can still scroll toward its top. The default
            // check would look at the wrapped container, which does not scroll itself.
            return ViewCompat.canScrollVertically(getListView(), -1);
        }

    }
}
