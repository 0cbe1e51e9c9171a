/*
 * Binds one feed row to a Question. The question's user, languages, text, timestamp, attachment
 * image, audio, answer count and premium level decide what each child view shows and whether it is
 * visible. Callers create the binding through inflate or bind and then call setQuestion, which
 * sets dirty bit 2 and requests a rebind. executeBindings later reads the dirty bits, derives
 * values from the question, and writes them into the views only when bit 2 or the full-invalidate
 * bit 8 is set. An included native-ad binding is invalidated, checked for pending work and
 * executed together with this one, and a change reported by it sets bit 1.
 */
package com.bratetra.alrovio.databinding;

import android.databinding.a.b_2;
import android.databinding.a.c_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.Language;
import com.bratetra.alrovio.data.entity.response.Question;
import com.bratetra.alrovio.data.entity.response.User;
import com.bratetra.alrovio.presentation.view.adapter.feed.FeedRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LayoutFeedRowBinding extends ViewDataBinding {
    /**
     * Sized for the same 24 slots that mapBindings fills in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray sViewsWithIds;
    public final TextView answerCount;
    public final LinearLayout answerForLabel;
    public final TextView answerForPoint;
    public final TextView answerLabel;
    public final RelativeLayout contentContainer;
    public final RelativeLayout feedRow;
    public final FeedRowFacebookNativeAdBinding feedRowNativeAd;
    public final TextView icNative;
    public final ImageView imageView13;
    public final RelativeLayout informationLayout;
    /**
     * Bit 1 means the included ad binding changed, bit 2 means setQuestion was called, and bit 8
     * means invalidateAll. Higher bits are only ORed into a local copy inside executeBindings, to
     * record which side of each derived value was taken.
     */
    private long mDirtyFlags = -1;
    private Question mQuestion;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView10;
    private final ImageView mboundView4;
    private final FrameLayout mboundView9;
    public final LinearLayout mediaContainer;
    public final TextView nativeLanguage;
    public final TextView nativeLanguageLabel;
    public final ImageView questionImage;
    public final TextView questionText;
    public final ImageView soundFeedThumbnail;
    public final TextView timeago;
    public final CircleImageView userImage;
    public final LinearLayout userImageLayout;
    public final TextView userName;

    static {
        // The ad layout sits directly under the root (slot 0), and its binding lands in slot 15 of
        // the bindings array.
        sIncludes.setIncludes(0, new String[]{"feed_row_facebook_native_ad"}, new int[]{15}, new int[]{R.layout.feed_row_facebook_native_ad});
        // Slots 16–23 are views found only by ID; slots 1–14 are the views executeBindings writes
        // to, and each of those has its tag cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_row, 16);
        sViewsWithIds.put(R.id.informationLayout, 17);
        sViewsWithIds.put(R.id.userImageLayout, 18);
        sViewsWithIds.put(R.id.ic_native, 19);
        sViewsWithIds.put(R.id.nativeLanguageLabel, 20);
        sViewsWithIds.put(R.id.media_container, 21);
        sViewsWithIds.put(R.id.answerForLabel, 22);
        sViewsWithIds.put(R.id.answerForPoint, 23);
    }

    public LayoutFeedRowBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 reserves a single observed-field slot, slot 0, which onFieldChange maps to the
        // included ad binding.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds);
        this.answerCount = (TextView) bindings[12];
        this.answerCount.setTag(null);
        this.answerForLabel = (LinearLayout) bindings[22];
        this.answerForPoint = (TextView) bindings[23];
        this.answerLabel = (TextView) bindings[13];
        this.answerLabel.setTag(null);
        this.contentContainer = (RelativeLayout) bindings[5];
        this.contentContainer.setTag(null);
        this.feedRow = (RelativeLayout) bindings[16];
        this.feedRowNativeAd = (FeedRowFacebookNativeAdBinding) bindings[15];
        this.icNative = (TextView) bindings[19];
        this.imageView13 = (ImageView) bindings[14];
        this.imageView13.setTag(null);
        this.informationLayout = (RelativeLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaContainer = (LinearLayout) bindings[21];
        this.nativeLanguage = (TextView) bindings[6];
        this.nativeLanguage.setTag(null);
        this.nativeLanguageLabel = (TextView) bindings[20];
        this.questionImage = (ImageView) bindings[8];
        this.questionImage.setTag(null);
        this.questionText = (TextView) bindings[7];
        this.questionText.setTag(null);
        this.soundFeedThumbnail = (ImageView) bindings[11];
        this.soundFeedThumbnail.setTag(null);
        this.timeago = (TextView) bindings[2];
        this.timeago.setTag(null);
        this.userImage = (CircleImageView) bindings[3];
        this.userImage.setTag(null);
        this.userImageLayout = (LinearLayout) bindings[18];
        this.userName = (TextView) bindings[1];
        this.userName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 8 falls inside the mask 10 that
            // executeBindings tests, so every view is rewritten.
            this.mDirtyFlags = 8;
        }
        // The included binding is invalidated as well, so its views refresh on the same pass.
        this.feedRowNativeAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included ad binding counts as pending here, because executeBindings
        // runs it as its last step.
        if (this.feedRowNativeAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 34 stores the question, and id 43 is reported as handled although nothing is kept;
        // any other id returns false.
        boolean z = true;
        switch (variableId) {
            case 34:
                setQuestion((Question) variable);
                break;
            case 43:
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Nothing is stored, and getView returns null whatever was passed here.
     */
    public void setView(Fragment view) {
    }

    public Fragment getView() {
        return null;
    }

    public void setQuestion(Question Question) {
        this.mQuestion = Question;
        synchronized (this) {
            // Bit 2 lies inside mask 10, so the next pass rebuilds every question-driven view.
            this.mDirtyFlags |= 2;
        }
        // 34 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public Question getQuestion() {
        return this.mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFeedRowNativ((FeedRowFacebookNativeAdBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1. That bit requests a rebind but lies outside mask 10, so the next pass
     * skips this row's own views and only runs the ad binding's pending work.
     */
    private boolean onChangeFeedRowNativ(FeedRowFacebookNativeAdBinding FeedRowNativ, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setQuestion that lands during
            // this pass therefore sets bit 2 again and triggers another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String profileImageUrl = null;
        boolean imageIdNotNull = false;
        String imageUrl = null;
        Drawable labelDrawable = null;
        String userImageUrl = null;
        boolean audioIdNotNull = false;
        // Read once into a local, so the whole pass works from one question.
        Question question = this.mQuestion;
        int labelVisibility = 0;
        // Stays 0 when question is null, which selects the standard background and no premium
        // icon.
        long prior = 0;
        Drawable contentBackground;
        User user;
        List<Language> nativeLanguages;
        Drawable premiumIcon;
        boolean userImageUrlNull;
        boolean imageUrlNotNull;
        boolean answersCountNotNull;
        boolean userIdNull;
        boolean audioUrlNotNull;
        Long answersCount;
        int premiumIconPadding;
        String createdAt;
        // mask 10: the question changed (2) or everything was invalidated (8)
        if ((dirtyFlags & 10) != 0) {
            Boolean firstQuestion;
            String audioUrl;
            // A null question leaves every derived value null. The row then hides the image,
            // audio, label and answer count, uses the placeholder profile image, and shows the
            // unsubscribed-user name.
            if (question != null) {
                audioUrl = question.getAudioUrl();
                imageUrl = question.getImageUrl();
                firstQuestion = question.getFirstQuestion();
                answersCount = question.getAnswersCount();
                user = question.getUser();
                createdAt = question.getCreatedAt();
                prior = question.getPrior();
            } else {
                answersCount = null;
                firstQuestion = null;
                user = null;
                createdAt = null;
                audioUrl = null;
            }
            // Inside this block the repeated mask check always passes, because dirtyFlags only
            // gains bits here; the ORed bits just mark which branch was taken.
            if ((dirtyFlags & 10) != 0) {
                // A null firstQuestion counts as false here.
                if (firstQuestion != null && firstQuestion) {
                    dirtyFlags |= 131072;
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 65536;
                    dirtyFlags |= 4194304;
                }
            }
            audioUrlNotNull = audioUrl != null;
            imageUrlNotNull = imageUrl != null;
            answersCountNotNull = answersCount != null;
            // For prior: 0 gives the plain fukidashi background, no icon and padding 0. 1 gives
            // fukidashi_premium, the premium icon and padding 4. 2 gives fukidashi_premium but no
            // icon and padding 0, since only exactly 1 adds the icon.
            boolean priorIsZero = prior == 0;
            boolean priorIsOne = prior == 1;
            if ((dirtyFlags & 10) != 0) {
                if (audioUrlNotNull) {
                    // Bit 2097152 is what later allows the audio id to be read; without an audio
                    // URL the audio id is never consulted.
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (imageUrlNotNull) {
                    // Bit 32 likewise gates the image-id lookup further down.
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (answersCountNotNull) {
                    // Bit 2147483648L gates the sign test on answersCount, so that comparison only
                    // ever unboxes a non-null Long.
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 1073741824;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (priorIsZero) {
                    dirtyFlags |= 33554432;
                } else {
                    dirtyFlags |= 16777216;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (priorIsOne) {
                    dirtyFlags |= 512;
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 256;
                    dirtyFlags |= 262144;
                }
            }
            if (firstQuestion != null) {
                // When firstQuestion is true, the label is shown with label_qp_double_left. When
                // it is false, the label is hidden but label_qp_left is still prepared. When it is
                // null, the label is hidden and no drawable is set.
                labelDrawable = firstQuestion.booleanValue()
                        ? DataBindingComponent.b(this.imageView13, R.drawable.label_qp_double_left)
                        : DataBindingComponent.b(this.imageView13, R.drawable.label_qp_left);
                labelVisibility = firstQuestion.booleanValue() ? 0 : 8;
            } else {
                labelVisibility = 8;
            }
            Long userId;
            // A missing user leaves userId and userImageUrl null, which later switches to the
            // unsubscribed-user name and the placeholder image.
            if (user != null) {
                userId = user.id;
                userImageUrl = user.imageUrl;
                nativeLanguages = user.nativelanguages();
            } else {
                nativeLanguages = null;
                userId = null;
            }
            if (priorIsZero) {
                contentBackground = DataBindingComponent.b(this.contentContainer, R.drawable.fukidashi);
            } else {
                contentBackground = DataBindingComponent.b(this.contentContainer, R.drawable.fukidashi_premium);
            }
            if (priorIsOne) {
                premiumIcon = DataBindingComponent.b(this.userName, R.drawable.icon_premium);
            } else {
                premiumIcon = null;
            }
            if (priorIsOne) {
                premiumIconPadding = 4;
            } else {
                premiumIconPadding = 0;
            }
            userIdNull = userId == null;
            userImageUrlNull = userImageUrl == null;
            if ((dirtyFlags & 10) != 0) {
                // Bit 67108864 (a user with a non-null id) is the only case in which user.name is
                // read.
                if (userIdNull) {
                    dirtyFlags |= 134217728;
                } else {
                    dirtyFlags |= 67108864;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (userImageUrlNull) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        } else {
            // Reached when only bit 1 is set. None of these defaults reaches a view, because every
            // view write below is gated on mask 10 again.
            userImageUrl = null;
            labelVisibility = 0;
            contentBackground = null;
            user = null;
            premiumIcon = null;
            userImageUrlNull = false;
            imageUrlNotNull = false;
            answersCountNotNull = false;
            imageUrl = null;
            userIdNull = false;
            labelDrawable = null;
            audioUrlNotNull = false;
            premiumIconPadding = 0;
            answersCount = null;
            createdAt = null;
            nativeLanguages = null;
        }
        if ((dirtyFlags & 10) != 0) {
            // A null user image URL falls back to missing_thumb.png for the profile loader.
            profileImageUrl = userImageUrlNull ? "missing_thumb.png" : userImageUrl;
        }
        if ((dirtyFlags & 2097152) != 0) {
            // Runs only when audioUrl was non-null, so the row counts as having audio only if both
            // audioUrl and audioId are non-null.
            audioIdNotNull = (question != null ? question.getAudioId() : null) != null;
        }
        if ((dirtyFlags & 32) != 0) {
            // Images follow the same pairing: imageUrl and imageId must both be non-null for the
            // question image to show.
            imageIdNotNull = (question != null ? question.getImageId() : null) != null;
        }
        // A name is taken only from a user with a non-null id, and user.name itself may still be
        // null.
        String userNameText = (dirtyFlags & 67108864) != 0 && user != null ? user.name : null;
        boolean answersCountNonNegative;
        if ((dirtyFlags & 2147483648L) != 0) {
            // For example, 0 answers shows the count and its label, -1 hides both, and a null
            // count hides them too.
            answersCountNonNegative = answersCount >= 0;
        } else {
            answersCountNonNegative = false;
        }
        int audioVisibility;
        int noAudioVisibility;
        String displayedUserName;
        int answersVisibility;
        int imageVisibility;
        if ((dirtyFlags & 10) != 0) {
            if (!imageUrlNotNull) {
                imageIdNotNull = false;
            }
            if (!audioUrlNotNull) {
                audioIdNotNull = false;
            }
            // A null user id, including one caused by a null user or a null question, shows the
            // localized unsubscribed-user string instead of a name.
            displayedUserName = userIdNull ? this.userName.getResources().getString(R.string.common_unsubscribed_user) : userNameText;
            if (!answersCountNotNull) {
                answersCountNonNegative = false;
            }
            if ((dirtyFlags & 10) != 0) {
                if (imageIdNotNull) {
                    dirtyFlags |= 536870912;
                } else {
                    dirtyFlags |= 268435456;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (audioIdNotNull) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (answersCountNonNegative) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            imageVisibility = imageIdNotNull ? 0 : 8;
            audioVisibility = audioIdNotNull ? 0 : 8;
            // mboundView9 always takes the opposite visibility to the two audio views, so exactly
            // one of the audio and no-audio containers is shown.
            noAudioVisibility = audioIdNotNull ? 8 : 0;
            answersVisibility = answersCountNonNegative ? 0 : 8;
        } else {
            // Placeholder values only; with mask 10 clear, none of them is written to a view.
            imageVisibility = 0;
            displayedUserName = null;
            answersVisibility = 0;
            noAudioVisibility = 0;
            audioVisibility = 0;
        }
        if ((dirtyFlags & 10) != 0) {
            FeedRecyclerAdapter.QuestionViewBindingAdapter.setAnswersCount(this.answerCount, answersCount);
            // The answer count and its label share answersVisibility, so they appear and disappear
            // together.
            this.answerCount.setVisibility(answersVisibility);
            this.answerLabel.setVisibility(answersVisibility);
            c_2.a(this.contentContainer, contentBackground);
            this.imageView13.setImageDrawable(labelDrawable);
            this.mboundView10.setVisibility(audioVisibility);
            this.mboundView4.setVisibility(labelVisibility);
            this.mboundView9.setVisibility(noAudioVisibility);
            FeedRecyclerAdapter.QuestionViewBindingAdapter.setNativeLanguage(this.nativeLanguage, nativeLanguages);
            this.questionImage.setVisibility(imageVisibility);
            // The loader still receives imageUrl even when the view is hidden because the image id
            // was missing.
            FeedRecyclerAdapter.QuestionViewBindingAdapter.loadAttachmentImage(this.questionImage, imageUrl);
            FeedRecyclerAdapter.QuestionViewBindingAdapter.setQuestionContent(this.questionText, question);
            this.soundFeedThumbnail.setVisibility(audioVisibility);
            FeedRecyclerAdapter.QuestionViewBindingAdapter.setTimeAgo(this.timeago, createdAt);
            FeedRecyclerAdapter.QuestionViewBindingAdapter.loadProfileImage(this.userImage, profileImageUrl);
            TextView textView = this.userName;
            // The relative compound-drawable methods need API 17. From 17 on, the premium icon
            // goes into the end slot, and the start, top and bottom drawables already on the text
            // view are kept.
            if (Build.VERSION.SDK_INT < 17) {
                b_2.a(textView, premiumIcon);
            } else {
                b_2.a(premiumIcon);
                Drawable[] compoundDrawables = textView.getCompoundDrawablesRelative();
                textView.setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1], premiumIcon, compoundDrawables[3]);
            }
            // Padding is 4 only for prior 1, spacing the name from the premium icon; otherwise it
            // is 0.
            this.userName.setCompoundDrawablePadding(premiumIconPadding);
            b_2.a(this.userName, premiumIcon);
            b_2.a(this.userName, displayedUserName);
        }
        // Runs even when mask 10 was clear, which is how a change flagged only through bit 1
        // reaches the ad's views.
        this.feedRowNativeAd.executePendingBindings();
    }

    public static LayoutFeedRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFeedRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds, and attachToRoot controls whether the
        // row joins root.
        return (LayoutFeedRowBinding) DataBindingUtil.inflate(inflater, R.layout.layout_feed_row, root, attachToRoot, bindingComponent);
    }

    public static LayoutFeedRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFeedRowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_feed_row, null, false), bindingComponent);
    }

    public static LayoutFeedRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFeedRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without the layout_feed_row tag, including one with no tag, is rejected with a
        // RuntimeException that shows the tag it found.
        if ("layout/layout_feed_row_0".equals(view.getTag())) {
            return new LayoutFeedRowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
