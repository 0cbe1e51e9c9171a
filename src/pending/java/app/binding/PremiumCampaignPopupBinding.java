/*
 * Binds a premium campaign popup whose content comes from resources, not variables: a close icon,
 * a background color, the title's text, color and top padding, and the message text and
 * visibility. executeBindings acts on dirty bits. Any bit in 0x7 applies the icon, background and
 * title; 0x6 sets the visibility of the trial text, main text, detail button and message. 0x5 sets
 * the message text, and 0x4 turns on outline clipping. invalidateAll stores 0x4, which falls
 * within each of these masks, so a requested rebind takes every one of these branches.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.BindingAdapters;

import com.bratetra.alrovio.R;

public final class PremiumCampaignPopupBinding extends ImageTwoTextBinding {

    public static final SparseIntArray sViewIdMap;
    /**
     * -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.trial_text_view, 9);
        sViewIdMap.put(R.id.main_text_view, 10);
        sViewIdMap.put(R.id.detail_button, 11);
    }

    public final LinearLayout contentLayout;
    public final LinearLayout backgroundLayout;
    public final TextView trialTextView;
    public final TextView mainTextView;
    public final TextView detailButton;

    public PremiumCampaignPopupBinding(View root) {
        // Twelve slots: the root frame at 0, tagged views at 1 to 8 and id-mapped views at 9 to
        // 11.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 12, null, sViewIdMap));
    }

    private PremiumCampaignPopupBinding(View root, Object[] bindings) {
        // Slot 4 goes to the parent as the image, 3 as the title and 5 as the message; the
        // remaining views are kept as fields here.
        super(root, (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], null);
        this.image.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.backgroundLayout = (LinearLayout) bindings[2];
        this.backgroundLayout.setTag(null);
        this.trialTextView = (TextView) bindings[6];
        this.trialTextView.setTag(null);
        this.mainTextView = (TextView) bindings[7];
        this.mainTextView.setTag(null);
        this.detailButton = (TextView) bindings[8];
        this.detailButton.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String defaultTitle = null;
        String msg;
        boolean showMessage;
        if ((dirtyFlags & 0x7) != 0L) {
            if ((dirtyFlags & 0x5) != 0L) {
                dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x40) != 0L) {
                dirtyFlags |= 0x800L;
            }
            if ((dirtyFlags & 0x7) != 0L) {
                dirtyFlags |= 0x2000L;
            }
            // With invalidateAll's 0x4, 0x4 & 0x5 is non-zero, so the message text becomes the
            // campaign title A string.
            msg = (dirtyFlags & 0x5) != 0L ? this.message.getResources().getString(R.string.premium_campaign_popup_top_title_A) : null;
            // showMessage is true whenever bit 0x2 or 0x4 is dirty, and false otherwise.
            if ((dirtyFlags & 0x6) != 0L) {
                showMessage = true;
            } else {
                showMessage = false;
            }
            if ((dirtyFlags & 0x7) != 0L) {
                dirtyFlags |= 0x20L;
            }
        } else {
            showMessage = false;
            msg = null;
        }
        if ((0x40L & dirtyFlags) != 0L) {
            this.title.getResources().getString(R.string.premium_campaign_popup_top_title_A);
        }
        long bitMask = dirtyFlags & 0x7;
        Drawable drawable;
        int backgroundColor;
        int titleColor;
        float f;
        if (bitMask != 0L) {
            if (bitMask != 0L) {
                dirtyFlags |= 0x28208L;
            }
            // Resources are fetched only on a dirty pass; otherwise the zero and null defaults
            // stay, and the guarded block below leaves the views alone.
            drawable = qu.e_2.H(this.image.getContext(), R.drawable.ic_close_ask_question_campaign_dialog_white);
            backgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.backgroundLayout, R.color.premium_sale_yellow);
            titleColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.title, R.color.white);
            f = this.title.getResources().getDimension(R.dimen.zero);
        } else {
            backgroundColor = 0;
            titleColor = 0;
            drawable = null;
            f = 0f;
        }
        long titleMask = dirtyFlags & 0x7;
        // The title receives the B string, while the message receives the A string.
        String mainText = titleMask != 0L ? this.title.getResources().getString(R.string.premium_campaign_popup_top_title_B) : defaultTitle;
        if (titleMask != 0L) {
            this.image.setImageDrawable(drawable);
            this.backgroundLayout.setBackground(new ColorDrawable(backgroundColor));
            a6.a_2.b0(this.title, mainText);
            this.title.setTextColor(titleColor);
            View titleView = this.title;
            // Round to whole pixels; a non-zero dimension never becomes zero.
            int paddingTop = (int) (0.5F + f);
            // Example: f = 0.4 gives (int) 0.9 = 0, which is raised to 1; f = -0.3 gives (int) 0.2
            // = 0, which becomes -1; f = 2.6 gives 3.
            if (paddingTop == 0) {
                if (f == 0.0F) {
                    paddingTop = 0;
                } else if (f > 0.0F) {
                    paddingTop = 1;
                } else {
                    paddingTop = -1;
                }
            }
            // Only the top padding changes; the other three sides are read back from the view, so
            // they keep their current values.
            titleView.setPadding(titleView.getPaddingLeft(), paddingTop, titleView.getPaddingRight(), titleView.getPaddingBottom());
        }
        // Of the dirty bits, only 0x4 gates clipping, so a full rebind requested by invalidateAll
        // reaches it.
        if ((0x4 & dirtyFlags) != 0L && androidx.databinding.ViewDataBinding.m >= 21) {
            this.contentLayout.setClipToOutline(true);
        }
        if ((dirtyFlags & 0x6) != 0L) {
            // The trial text, main text and detail button are always hidden; only the message's
            // visibility follows showMessage.
            BindingAdapters.setVisible(this.trialTextView, false);
            BindingAdapters.setVisible(this.mainTextView, false);
            BindingAdapters.setVisible(this.detailButton, false);
            BindingAdapters.setVisible(this.message, showMessage);
        }
        if ((dirtyFlags & 0x5) != 0L) {
            a6.a_2.b0(this.message, msg);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
