/*
 * Shows who asked a question: the asker's name, a premium badge at the end of the name, and an
 * icon shown only for prior questions. setQuestion sets bit 1 and invalidateAll sets bit 2.
 * executeBindings reads both through the mask 3, derives the name, badge, icon visibility and
 * padding from the question, and writes them to the views. A question without a user shows an
 * unsubscribed-user string and no badge.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.QuestionEntity;
import com.bratetra.alrovio.data.entity.UserEntity;
import com.bratetra.alrovio.data.preference.UserPref;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class QuestionUserBinding extends ViewDataBinding {

    /**
     * May be null, in which case executeBindings uses prior 0 and no user.
     */
    public QuestionEntity mQuestion;
    public long mDirtyFlags;
    public final ImageView icon;
    public final TextView nameText;

    public QuestionUserBinding(View view, ImageView icon, TextView nameText, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.icon = icon;
        this.nameText = nameText;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionEntity question = this.mQuestion;
        long questionChanged = dirtyFlags & 3L;
        Drawable premiumDrawable = null;
        boolean userMissing;
        boolean userPresent;
        int drawablePadding;
        UserEntity user;
        int iconVisibility;
        if(questionChanged != 0L) {
            long prior;
            if(question != null) {
                user = question.getUser();
                prior = question.getPrior();
            }
            else {
                prior = 0L;
                user = null;
            }
            userMissing = user == null;
            userPresent = user != null;
            boolean isPrior = prior == 1L;
            if(questionChanged != 0L) {
                // 0x400, set only when a user exists, later allows the name to be read.
                dirtyFlags |= (userMissing ? 0x800L : 0x400L);
            }
            if((dirtyFlags & 3L) != 0L) {
                // 0x20, set only for a present user, later allows the premium lookup.
                dirtyFlags |= (userPresent ? 0x20L : 0x10L);
            }
            if((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= (isPrior ? 136L : 68L);
            }
            // Prior questions show the icon and pad the name text.
            drawablePadding = 4;
            // INVISIBLE keeps the icon's space when hidden.
            iconVisibility = isPrior ? View.VISIBLE : View.INVISIBLE;
            if(!isPrior) {
                drawablePadding = 0;
            }
        }
        else {
            user = null;
            userMissing = false;
            iconVisibility = 0;
            drawablePadding = 0;
            userPresent = false;
        }
        String name = (dirtyFlags & 0x400L) != 0L && user != null ? user.getName() : null;
        // UserPref is asked about premium status only for a present user.
        boolean premium = (dirtyFlags & 0x20L) == 0L ? false : UserPref.INSTANCE.isPremium(user);
        long bindingChanged = dirtyFlags & 3L;
        if(bindingChanged != 0L) {
            if(!userPresent) {
                premium = false;
            }
            if(userMissing) {
                // Example: a question whose user is null shows common_unsubscribed_user in place
                // of a name.
                name = this.nameText.getResources().getString(R.string.common_unsubscribed_user);
            }
            if(bindingChanged != 0L) {
                dirtyFlags |= (premium ? 512L : 256L);
            }
            if(premium) {
                // Only a premium user gets the badge; otherwise the drawable stays null and the
                // end slot is cleared below.
                premiumDrawable = AppCompatResources.getDrawable(this.nameText.getContext(), R.drawable.icon_premium);
            }
        }
        else {
            name = null;
        }
        // Trace: prior 1 with a premium user gives a visible icon, padding 4, the badge and the
        // user's name, while prior 0 gives an invisible icon and padding 0.
        if((dirtyFlags & 3L) != 0L) {
            this.icon.setVisibility(iconVisibility);
            TextView textView = this.nameText;
            if(premiumDrawable != null) {
                // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set to
                // its intrinsic size first.
                premiumDrawable.setBounds(0, 0, premiumDrawable.getIntrinsicWidth(), premiumDrawable.getIntrinsicHeight());
            }
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            // The order is start, top, end, bottom; only the end slot is replaced, so any existing
            // start, top and bottom drawables stay.
            textView.setCompoundDrawablesRelative(drawables[0], drawables[1], premiumDrawable, drawables[3]);
            this.nameText.setCompoundDrawablePadding(drawablePadding);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 is distinct from setQuestion's bit 1, and both pass the mask 3 in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setQuestion(QuestionEntity question) {
        this.mQuestion = question;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property observers, then schedules the rebind that applies the new question.
        this.notifyPropertyChanged(67);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
