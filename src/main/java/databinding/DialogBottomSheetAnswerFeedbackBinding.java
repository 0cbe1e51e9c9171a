package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.user_image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.voting_button_group, 4);
        sViewsWithIds.put(R.id.like_button, 5);
        sViewsWithIds.put(R.id.disagree_button, 6);
        sViewsWithIds.put(R.id.done_button, 7);
        sViewsWithIds.put(R.id.progress_container, 8);
    }

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout votingButtonGroup;
    @NonNull
    public final Button likeButton;
    @NonNull
    public final Button disagreeButton;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final FrameLayout progressContainer;

    public long dirtyFlags = -1L;

    public DialogBottomSheetAnswerFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogBottomSheetAnswerFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageButton) bindings[1];
        this.userImage = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        this.votingButtonGroup = (LinearLayout) bindings[4];
        this.likeButton = (Button) bindings[5];
        this.disagreeButton = (Button) bindings[6];
        this.doneButton = (Button) bindings[7];
        this.progressContainer = (FrameLayout) bindings[8];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
