package androidx.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.RecyclerViewFastScroller;
import com.bratetra.alrovio.databinding.DialogQuickPointsDescriptionBinding;
import com.bratetra.alrovio.databinding.FragmentEmailSignInBinding;
import com.bratetra.alrovio.databinding.LayoutSignInSupportBinding;

import app.binding.LikeDislikeBinding;
import app.binding.ToolbarRecyclerFastScrollBindingImpl;

import databinding.LaunchErrorBinding;
import databinding.SearchFormBinding;
import databinding.TermsAndPolicyBinding;
import databinding.TextToolTipBinding;
import databinding.ViewQuestionDetailTranslationOrTransliterationBinding;

/**
 * The part of the app's data binding mapper for the layouts that the search form, the tooltip, the
 * terms-and-policy view and the launch error screen inflate through DataBindingUtil: each binding
 * maps its layout's views itself. The language selector's screen (toolbar, list and fast scroller)
 * and the likes/disagrees screen (toolbar, tabs and pager) are mapped here into the slots of their
 * bindings, as the generated mapper does.
 */
public class ComViewBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_email_sign_in) {
            return new FragmentEmailSignInBinding(component, view);
        } else if (layoutId == R.layout.layout_sign_in_support) {
            return new LayoutSignInSupportBinding(component, view);
        } else if (layoutId == R.layout.search_form) {
            return new SearchFormBinding(component, view);
        } else if (layoutId == R.layout.text_tool_tip) {
            return new TextToolTipBinding(component, view);
        } else if (layoutId == R.layout.view_terms_and_policy) {
            return new TermsAndPolicyBinding(component, view);
        } else if (layoutId == R.layout.activity_launch_error) {
            return new LaunchErrorBinding(component, view);
        } else if (layoutId == R.layout.dialog_quick_points_description) {
            return new DialogQuickPointsDescriptionBinding(component, view);
        } else if (layoutId == R.layout.view_question_detail_translation_or_transliteration) {
            return new ViewQuestionDetailTranslationOrTransliterationBinding(component, view);
        } else if (layoutId == R.layout.activity_language_selector) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, null, ToolbarRecyclerFastScrollBindingImpl.sViewsWithIds);
            ViewDataBinding binding = new ToolbarRecyclerFastScrollBindingImpl(component, view,
                    (RecyclerViewFastScroller) b[3], (RecyclerView) b[2], (Toolbar) b[1]);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        } else if (layoutId == R.layout.activity_like_ddisagrees) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 5, null, LikeDislikeBinding.sViewsWithIds);
            ViewDataBinding binding = new LikeDislikeBinding(component, view,
                    (TabLayout) b[3], (ViewPager) b[4], (Toolbar) b[1]);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
