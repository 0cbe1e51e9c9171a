/*
 * Holds the question composer's views and two included layouts: attachments in slot 3 and the
 * attachment bar in slot 4. mapBindings fills a sixteen-slot array using sIncludes, and the
 * private constructor casts the slots into fields. It then registers both includes as contained
 * bindings. invalidateAll, hasPendingBindings and executeBindings each handle this binding's
 * dirtyFlags under the lock first, then attachments, then the bar. The composer itself declares no
 * variables, so its own pass only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.FloatingHintView;

/**
 * Binding of fragment_question_create: the question composer: the question rows, the supplement, the template and tutorial hints, the add
 * button, the attachments and the attachment bar
 */
public class FragmentQuestionCreateBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots. setIncludes(0, ...) says the root, slot 0, contains the two includes,
        // whose bindings go into slots 3 and 4 in the order the names are listed.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"question_compose_attachments", "question_compose_attachment_bar"}, new int[] {3, 4}, new int[] {R.layout.question_compose_attachments, R.layout.question_compose_attachment_bar});
        sViewsWithIds = new SparseIntArray();
        // The content layout and question container take slots 1 and 2, and the remaining ids take
        // 5 to 15. The header (5) and footer (15) slots are filled but not kept.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.question_container, 2);
        sViewsWithIds.put(R.id.header_container, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.tutorial_hint_layout, 7);
        sViewsWithIds.put(R.id.tutorial_hint_button, 8);
        sViewsWithIds.put(R.id.attention, 9);
        sViewsWithIds.put(R.id.template_button, 10);
        sViewsWithIds.put(R.id.supplement_label, 11);
        sViewsWithIds.put(R.id.supplementEditText, 12);
        sViewsWithIds.put(R.id.add_button, 13);
        sViewsWithIds.put(R.id.question_post_button_hint, 14);
        sViewsWithIds.put(R.id.footer_container, 15);
    }

    @NonNull
    public final Button addButton;
    @NonNull
    public final QuestionComposeAttachmentBarBinding attachmentBar;
    @NonNull
    public final TextView attention;
    @NonNull
    public final QuestionComposeAttachmentsBinding attachments;
    @NonNull
    public final LinearLayout tutorialHintLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FloatingHintView questionPostButtonHint;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout tutorialHintButton;
    @NonNull
    public final TextView templateButton;
    @NonNull
    public final EditText supplementEditText;
    @NonNull
    public final TextView supplementLabel;
    @NonNull
    public final LinearLayout questionContainer;

    public long dirtyFlags = -1L;

    public FragmentQuestionCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 must exceed the highest index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentQuestionCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not the slot order. For example, the first,
        // addButton, comes from slot 13, and the next two come from slots 4 and 9. Several
        // parameters share the types LinearLayout and TextView, such as tutorialHintLayout from 7
        // and tutorialHintButton from 8, so a swapped index would compile and bind the wrong view.
        this(bindingComponent, root, (Button) bindings[13], (QuestionComposeAttachmentBarBinding) bindings[4], (TextView) bindings[9], (QuestionComposeAttachmentsBinding) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[1], (FloatingHintView) bindings[14], (ScrollView) bindings[6], (LinearLayout) bindings[8], (TextView) bindings[10], (EditText) bindings[12], (TextView) bindings[11], (LinearLayout) bindings[2]);
        // Registers each include with this binding as its container, skipping any slot that stayed
        // empty.
        if (this.attachments != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.attachments);
        }
        if (this.attachmentBar != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.attachmentBar);
        }
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentQuestionCreateBinding(DataBindingComponent bindingComponent, View root, Button addButton, QuestionComposeAttachmentBarBinding attachmentBar, TextView attention, QuestionComposeAttachmentsBinding attachments, LinearLayout tutorialHintLayout, LinearLayout contentLayout, FloatingHintView questionPostButtonHint, ScrollView scrollView, LinearLayout tutorialHintButton, TextView templateButton, EditText supplementEditText, TextView supplementLabel, LinearLayout questionContainer) {
        // Zero local fields: nothing is observed, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.addButton = addButton;
        this.attachmentBar = attachmentBar;
        this.attention = attention;
        this.attachments = attachments;
        this.tutorialHintLayout = tutorialHintLayout;
        this.contentLayout = contentLayout;
        this.questionPostButtonHint = questionPostButtonHint;
        this.scrollView = scrollView;
        this.tutorialHintButton = tutorialHintButton;
        this.templateButton = templateButton;
        this.supplementEditText = supplementEditText;
        this.supplementLabel = supplementLabel;
        this.questionContainer = questionContainer;
    }

    @NonNull
    public static FragmentQuestionCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_question_create, root, attachToRoot);
    }

    @NonNull
    public static FragmentQuestionCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is created without a parent and left unattached, so no parent layout params are
        // applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_question_create, null, false);
    }

    @NonNull
    public static FragmentQuestionCreateBinding bind(@NonNull View view) {
        return new FragmentQuestionCreateBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidates both includes before requesting this binding's rebind, so all three start
        // the next pass dirty.
        if (attachments != null) {
            attachments.invalidateAll();
        }
        if (attachmentBar != null) {
            attachmentBar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding first, then attachments, then the bar, stopping at the first one
        // with pending work.
        if (attachments != null && attachments.hasPendingBindings()) {
            return true;
        }
        if (attachmentBar != null && attachmentBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the children run, so a hasPendingBindings call made
            // during their pass sees this binding as clean.
            dirtyFlags = 0;
        }
        if (attachments != null) {
            // Each include's bind pass runs inside this one, attachments before the bar.
            executeBindingsOn(attachments);
        }
        if (attachmentBar != null) {
            executeBindingsOn(attachmentBar);
        }
    }
}
