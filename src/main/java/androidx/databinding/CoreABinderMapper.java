package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts that part coreA wrote with their
 * bindings (screens and dialogs of the core set under app/[a-f]*).
 */
public class CoreABinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_plus_button) {
            return new databinding.FragmentPlusButtonBinding(component, view);
        }
        if (layoutId == R.layout.fragment_change_mail_address) {
            return new databinding.FragmentChangeMailAddressBinding(component, view);
        }
        if (layoutId == R.layout.fragment_block_users) {
            return new databinding.BlockUsersBinding(component, view);
        }
        if (layoutId == R.layout.dialog_about_ai_credit) {
            return new databinding.DialogAboutAiCreditBinding(component, view);
        }
        if (layoutId == R.layout.dialog_about_free_ticket) {
            return new databinding.DialogAboutFreeTicketBinding(component, view);
        }
        if (layoutId == R.layout.fragment_bookmark) {
            return new databinding.FragmentBookmarkBinding(component, view);
        }
        if (layoutId == R.layout.fragment_unanswered_feed) {
            return new databinding.FragmentUnansweredFeedBinding(component, view);
        }
        if (layoutId == R.layout.activity_home) {
            return new app.binding.MainHomeBinding(component, view,
                    (com.google.android.material.bottomnavigation.BottomNavigationView) view.findViewById(R.id.bottom_navigation),
                    (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) view.findViewById(R.id.fab),
                    (android.widget.FrameLayout) view.findViewById(R.id.fragment_container),
                    (com.bratetra.alrovio.ui.search.SearchForm) view.findViewById(R.id.search_form),
                    (android.widget.LinearLayout) view.findViewById(R.id.search_layout),
                    (com.google.android.material.tabs.TabLayout) view.findViewById(R.id.search_result_tab),
                    (androidx.appcompat.widget.Toolbar) view.findViewById(R.id.toolbar_home_activity));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/fragment_plus_button_0":
                return R.layout.fragment_plus_button;
            case "layout/fragment_change_mail_address_0":
                return R.layout.fragment_change_mail_address;
            case "layout/fragment_block_users_0":
                return R.layout.fragment_block_users;
            case "layout/dialog_about_ai_credit_0":
                return R.layout.dialog_about_ai_credit;
            case "layout/dialog_about_free_ticket_0":
                return R.layout.dialog_about_free_ticket;
            case "layout/fragment_bookmark_0":
                return R.layout.fragment_bookmark;
            case "layout/fragment_unanswered_feed_0":
                return R.layout.fragment_unanswered_feed;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
