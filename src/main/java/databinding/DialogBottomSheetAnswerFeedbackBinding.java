/*
 * Holds typed references to the views of the answer feedback bottom sheet, so its caller can show
 * the answerer's image and the question, wire the like, disagree, done and close buttons, and
 * toggle the progress overlay. Inflation goes through DataBindingUtil to the two-argument
 * constructor, which collects thirteen view slots, casts eleven of them into fields and then
 * requests a first rebind. No expression is bound, so that rebind only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import de.hdodenhof.circleimageview.CircleImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_bottom_sheet_answer_feedback: the answer feedback sheet: the answerer's image and the question, the like and disagree buttons, done, close and the progress overlay.
 */
public class DialogBottomSheetAnswerFeedbackBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers for the views that carry ids; slot 0 is not listed because mapBindings
        // reserves it for the tagged root, which becomes rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.answer_icon, 4);
        sViewsWithIds.put(R.id.voting_button_group, 5);
        sViewsWithIds.put(R.id.like_button, 6);
        sViewsWithIds.put(R.id.answer_scroll_view, 7);
        sViewsWithIds.put(R.id.done_button, 8);
        sViewsWithIds.put(R.id.disagree_button, 9);
        sViewsWithIds.put(R.id.progress_container, 10);
        sViewsWithIds.put(R.id.answer_text, 11);
        sViewsWithIds.put(R.id.answer_container, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView answerIcon;
    @NonNull
    public final CircleImageView userImage;
    @NonNull
    public final TextView title;
    /**
     * A ConstraintLayout Group: changing its visibility changes that of every view it references,
     * so the voting buttons can be hidden together.
     */
    @NonNull
    public final Group votingButtonGroup;
    /**
     * Typed as plain View, so the layout may use any view class for the like and disagree buttons.
     */
    @NonNull
    public final View likeButton;
    @NonNull
    public final View disagreeButton;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final FrameLayout answerContainer;

    public long dirtyFlags = -1L;

    public DialogBottomSheetAnswerFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus the twelve ids numbered 1 to 12 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DialogBottomSheetAnswerFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or a ClassCastException is thrown
        // here. Slots 7 (answer_scroll_view) and 11 (answer_text) are filled by mapBindings but
        // kept in no field.
        this(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[0],
                (View) bindings[9], (FrameLayout) bindings[12], (Button) bindings[8], (FrameLayout) bindings[10],
                (TextView) bindings[2], (View) bindings[6], (CircleImageView) bindings[1], (Group) bindings[5]);
        // Drops the binding tag of the root, which rootLayout holds as slot 0, before setRootTag
        // ties this binding to the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The parameter order differs from the field order, so callers must match this signature
     * position by position; the views are stored as passed.
     */
    public DialogBottomSheetAnswerFeedbackBinding(DataBindingComponent bindingComponent, View root, ImageView closeButton,
            ImageView answerIcon, ConstraintLayout rootLayout, View disagreeButton, FrameLayout answerContainer, Button doneButton,
            FrameLayout progressContainer, TextView title, View likeButton, CircleImageView userImage, Group votingButtonGroup) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.answerIcon = answerIcon;
        this.rootLayout = rootLayout;
        this.disagreeButton = disagreeButton;
        this.answerContainer = answerContainer;
        this.doneButton = doneButton;
        this.progressContainer = progressContainer;
        this.title = title;
        this.likeButton = likeButton;
        this.userImage = userImage;
        this.votingButtonGroup = votingButtonGroup;
    }

    @NonNull
    public static DialogBottomSheetAnswerFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_answer_feedback, root, attachToRoot);
    }

    @NonNull
    public static DialogBottomSheetAnswerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_answer_feedback, null, false);
    }

    @NonNull
    public static DialogBottomSheetAnswerFeedbackBinding bind(@NonNull View view) {
        return new DialogBottomSheetAnswerFeedbackBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered (0 in super), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
