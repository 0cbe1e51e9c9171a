package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText;

import u5.c_2;
import u5.i_2;

/**
 * Base binding for the answer editor; it observes 3 fields, one for each included child binding.
 */
public abstract class AnswerBaseBinding extends i_2 {
    public static final int defaultViewId = 0;

    public final DynamicalAnswerEditText answerEditText;
    public final ImageButtonRowBinding leftPanel;
    public final CounterControlBinding rightPanel;
    public final LinearLayout container;
    public final AbstractAudioThumbnailBinding footer;

    public AnswerBaseBinding(c_2 bindingComponent, View root, DynamicalAnswerEditText edit, ImageButtonRowBinding imageRow, CounterControlBinding group, LinearLayout base, AbstractAudioThumbnailBinding threadDetail) {
        // The count of 3 matches the three child bindings: leftPanel, rightPanel and footer.
        super(3, root, bindingComponent);

        this.answerEditText = edit;
        this.leftPanel = imageRow;
        this.rightPanel = group;
        this.container = base;
        this.footer = threadDetail;
    }
}
