package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import app.binding.DialogMessageBinding;
import app.binding.DialogReviewBinding;
import app.binding.FeedFilterBinding;
import app.binding.LanguageRowBinding;
import databinding.IncludedLanguageSelectorBinding;
import databinding.ItemUserFeedbackBinding;
import databinding.OptionRowBinding;
import databinding.PrevAnswerLoadBinding;
import databinding.ProfileItemBinding;
import databinding.ProfileNativeLanguageFormBinding;
import databinding.RowProfileQualityPointBinding;

/**
 * The part of the app's data binding mapper for the list rows and dialogs that reach their
 * bindings through DataBindingUtil or a groupie item (profile language and quality-point rows, the
 * liker row, option row, earlier-answers row, a poll chooser's language row, the review reminder,
 * premium-cancel and feed filter dialogs): each layout's views are mapped into the slots of its
 * binding, as the generated mapper does.
 */
public class RowLayoutsBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.row_profile_quality_point) {
            return new RowProfileQualityPointBinding(component, view);
        } else if (layoutId == R.layout.profile_native_language_form) {
            return new ProfileNativeLanguageFormBinding(component, view);
        } else if (layoutId == R.layout.profile_study_language_form) {
            return new ProfileItemBinding(component, view);
        } else if (layoutId == R.layout.row_native_language_card) {
            return new IncludedLanguageSelectorBinding(component, view);
        } else if (layoutId == R.layout.item_user_feedback) {
            return new ItemUserFeedbackBinding(component, view);
        } else if (layoutId == R.layout.row_profile_other_option) {
            return new OptionRowBinding(component, view);
        } else if (layoutId == R.layout.row_question_detail_prev_answer_load) {
            return new PrevAnswerLoadBinding(component, view);
        } else if (layoutId == R.layout.dialog_premium_cancel_confirm) {
            return DialogMessageBinding.bind(view);
        } else if (layoutId == R.layout.fragment_filter_select_dialog) {
            return new FeedFilterBinding(view);
        }
        ViewDataBinding binding;
        if (layoutId == R.layout.dialog_review_reminder) {
            Object[] b = slots(component, view, 6, DialogReviewBinding.VIEW_IDS);
            binding = new DialogReviewBinding(component, view, (ImageButton) b[4], (ImageButton) b[5]);
        } else if (layoutId == R.layout.poll_results_row_chooser_native) {
            Object[] b = slots(component, view, 5, LanguageRowBinding.idIndexes);
            binding = new LanguageRowBinding(component, view, (TextView) b[3], (TextView) b[4], (View) b[1]);
        } else {
            return null;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    private static Object[] slots(DataBindingComponent component, View root, int count, SparseIntArray ids) {
        return ViewDataBinding.mapBindings(component, root, count, null, ids);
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
    public String convertBrIdToString(int localId) {
        return null;
    }
}
