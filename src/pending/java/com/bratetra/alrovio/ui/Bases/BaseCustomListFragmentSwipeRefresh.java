/*
 * Inflates a fixed layout with a toolbar, a custom swipe-refresh wrapper around an
 * ObservableListView, a progress overlay and an empty-state panel, and keeps a reference to each
 * for subclasses. onCreateView must run first, because every other method reads the fields it
 * fills. showEmptyMongasama switches between the caller's content view and the empty panel by list
 * size, startProgress and stopProgress show and fade out the overlay, and getMoreLoadingFooter
 * hands out one pre-inflated footer. Activity services are forwarded to the host BaseActivity.
 */
package com.bratetra.alrovio.ui.Bases;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.realm.Session;
import com.bratetra.alrovio.util.CustomSwipeRefreshLayout;

import java.util.List;

public class BaseCustomListFragmentSwipeRefresh extends ObservableListFragment {

    CustomSwipeRefreshLayout swipeLayout;
    ObservableListView list;
    Toolbar toolbar;
    FrameLayout progress;
    private View mMoreLoadingFooter;


    private View emptyMongasamaView;
    private ImageView mongasama;
    private TextView emptyText1;
    private TextView emptyText2;

    @Override
    protected ApiClient getApiClient() {
        // Forwards to the host activity; it throws NullPointerException while detached and
        // ClassCastException when the host is not a BaseActivity.
        return ((BaseActivity) getActivity()).getApiClient();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layoutファイルをinflateします
        View view = inflater.inflate(R.layout.fragment_hi_native_news, container, false);

        progress = (FrameLayout) view.findViewById(R.id.progress_container);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_user_qab);
        list = (ObservableListView) view.findViewById(android.R.id.list);
        swipeLayout = (CustomSwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        // Inflated with no parent, so it stays detached until a caller adds it, for example as a
        // list footer; a new instance is made on each onCreateView call.
        mMoreLoadingFooter = inflater.inflate(R.layout.questions_list_footer, null, false);

        emptyMongasamaView = view.findViewById(R.id.emptyMongasama);
        mongasama = (ImageView) emptyMongasamaView.findViewById(R.id.emptyMonga);
        emptyMongasamaView.setVisibility(View.GONE);

        swipeLayout.setListView(list);
        mMoreLoadingFooter.setClickable(false);
        //Empty用
        emptyText1 = (TextView) emptyMongasamaView.findViewById(R.id.emptyTextMain);
        emptyText2 = (TextView) emptyMongasamaView.findViewById(R.id.emptyTextSub);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on this class's onCreateView having run; a subclass that replaces onCreateView
        // without calling it leaves swipeLayout null, and this line throws NullPointerException.
        swipeLayout.setColorSchemeResources(R.color.primary);
    }

    public void startProgress() {
        // Before onCreateView, or when the layout has no progress container, progress is null and
        // the caught exception turns the call into a no-op.
        try {
            progress.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // progress view not available
        }
    }

    public void stopProgress() {
        try {
            // Only a visible overlay is faded out, so repeated calls do not replay the animation;
            // INVISIBLE keeps the overlay's space in the layout.
            if (progress.getVisibility() == View.VISIBLE) {
                progress.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
                progress.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // progress view not available
        }
    }

    public CustomSwipeRefreshLayout getRefreshLayout() {
        return swipeLayout;
    }

    public View getMoreLoadingFooter() {
        // Each call resets the footer to disabled and attaches a listener that does nothing, so a
        // tap triggers no action; the same instance is returned every time, and it is null before
        // onCreateView.
        mMoreLoadingFooter.setClickable(false);
        mMoreLoadingFooter.setEnabled(false);
        mMoreLoadingFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the footer are ignored
            }
        });

        return mMoreLoadingFooter;
    }

    //補助用
    public void setToolbarTitle(int title) {
        // Takes a string resource id; it throws NullPointerException before onCreateView or when
        // the layout lacks the toolbar id.
        toolbar.setTitle(title);
    }

    @Override
    public void showEmptyMongasama(List<?> list, View normalView, Integer text1, Integer text2, boolean enableTap) {
        // A null list changes nothing; an empty list shows the panel and hides normalView, and a
        // non-empty list does the reverse. text1 and text2 are string resource ids passed to
        // setText(int).
        if (list != null) {
            if (emptyMongasamaView == null) {
                //onCreateViewでviewをFragmentに使っていない
                throw new IllegalStateException("モンちゃんはここには居ない。君はonCreateViewをOverrideしているはずだ。");
            }

            // Applied in both branches, so a tap handler on the image can fire only when the
            // caller passes enableTap as true.
            mongasama.setEnabled(enableTap);
            if (list.size() == 0) {
                if (normalView != null)
                    normalView.setVisibility(View.INVISIBLE);
                emptyMongasamaView.setVisibility(View.VISIBLE);

                // When only text1 is given, the subtitle is hidden; the branch with both texts
                // makes it visible again.
                if (text1 != null && text2 != null) {
                    emptyText1.setText(text1);
                    emptyText2.setText(text2);
                    emptyText2.setVisibility(View.VISIBLE);
                } else if (text1 != null) {
                    emptyText1.setText(text1);
                    emptyText2.setVisibility(View.GONE);
                } else {
                    // With no text1, both lines are blanked, but emptyText2 keeps whatever
                    // visibility an earlier call gave it.
                    emptyText1.setText("");
                    emptyText2.setText("");
                }

            } else {

                if (normalView != null)
                    normalView.setVisibility(View.VISIBLE);
                emptyMongasamaView.setVisibility(View.GONE);
            }
        }
    }

    //モンちゃんへのアクセス(Nullなんか帰ってくるなら君のせいだ)
    public View getEmptyMongasamaView() {
        return emptyMongasamaView;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }


}
