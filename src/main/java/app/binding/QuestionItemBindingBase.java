/*
 * Holds the text, user name, flag icon and time views of a question item for subclasses to bind.
 * It also holds two mutable values, the question entity and a title.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.data.entity.QuestionEntity;

public abstract class QuestionItemBindingBase extends ViewDataBinding {
    public final ImageView flagIcon;
    /**
     * Not set by the constructor, so it stays null until assigned; the same holds for title.
     */
    public QuestionEntity question;
    public final TextView questionText;
    public String title;
    public final TextView timeText;
    public final TextView userName;

    public QuestionItemBindingBase(DataBindingComponent bindingComponent, View view, TextView questionText, TextView userName, ImageView flagIcon, TextView timeText) {
        super(bindingComponent, view, 0);
        this.questionText = questionText;
        this.userName = userName;
        this.flagIcon = flagIcon;
        this.timeText = timeText;
    }
}
