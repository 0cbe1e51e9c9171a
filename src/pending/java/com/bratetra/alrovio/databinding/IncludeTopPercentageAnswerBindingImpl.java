/*
 * Shows an answer's like and disagree counts and its quality-percentage area, hiding each when it
 * has nothing to show. setAnswer and setIsOwner, or setVariable with ids 1 and 28, store the
 * value, set its dirty bit and request a rebind. Changes inside the registered AnswerViewModel
 * arrive through onFieldChange and set finer bits for likes or disagrees. executeBindings takes
 * and clears the bits under the lock, derives texts and visibilities only for the groups whose
 * bits are set, and then writes them to the views. Bits above 0x10 are markers that live only
 * inside one pass.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel;

public class IncludeTopPercentageAnswerBindingImpl extends IncludeTopPercentageAnswerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are views that are only handed to the base class; slots 1 to 4 are the
        // bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.top_percentage_answer_container, 6);
        sViewsWithIds.put(R.id.answer_user_top_percentage, 7);
    }
    // views
    private final LinearLayout mboundView0;
    // dirty bits: 0x1 answer, 0x2 isOwner, 0x4 answer.numOfLikes, 0x8 answer.numOfDisagreed, 0x10 everything
    private long mDirtyFlags = -1L;

    public IncludeTopPercentageAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeTopPercentageAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the answer, registered as field 0 in setAnswer.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[6]
            );
        this.disagreeCount.setTag(null);
        this.likeCount.setTag(null);
        this.likeDislikeLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topPercentageAnswerArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and each group mask in executeBindings (0x1d, 0x19,
                // 0x15, 0x13) includes it, so the next pass recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1: answer
        if (1 == variableId) {
            setAnswer((AnswerViewModel) variable);
        }
        // 28: isOwner
        else if (28 == variableId) {
            setIsOwner((Boolean) variable);
        }
        else {
            // Ids other than 1 and 28 return false, telling the caller the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(AnswerViewModel Answer) {
        // Moves the change listener from any previous answer to this one as local field 0, so that
        // its later property changes reach onFieldChange.
        updateRegistration(0, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id that setVariable uses for the answer.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsOwner(boolean IsOwner) {
        this.mIsOwner = IsOwner;
        synchronized(this) {
            // Only the owner bit is set, so the next pass redoes just the percentage area and
            // leaves the count views alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnswer((AnswerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnswer(AnswerViewModel Answer, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change affects this binding, so a
            // rebind is scheduled.
            return true;
        }
        // 36: numOfLikes
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 35: numOfDisagreed
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other field ids return false, so unrelated changes on the answer cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during the pass set new bits
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnswerViewModel answer = mAnswer;
        boolean isOwner = mIsOwner;
        String likeCountText = null;
        String disagreeCountText = null;
        int numOfDisagreed = 0;
        boolean hasLikes = false;
        boolean hasDisagrees = false;
        int likeCountVisibility = 0;
        int disagreeCountVisibility = 0;
        int likeDislikeLayoutVisibility = 0;
        int topPercentageAnswerAreaVisibility = 0;
        boolean isNotOwner = false;
        boolean shouldShowQualityPercentage = false;

        // Mask 0x1d covers answer, likes, disagrees and the catch-all, which is every change that
        // can affect the counts.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (answer != null) {
                    // A null answer leaves the count at 0, which hides the disagree count.
                    numOfDisagreed = answer.getNumOfDisagreed();
                }
                hasDisagrees = numOfDisagreed > 0;
                // The count serves as both the plural quantity and the format argument; for
                // example, 3 selects the quantity form for 3 and fills in 3.
                disagreeCountText = disagreeCount.getResources().getQuantityString(R.plurals.question_detail_answer_disagree_count, numOfDisagreed, numOfDisagreed);
                if(hasDisagrees) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                disagreeCountVisibility = ((hasDisagrees) ? (View.VISIBLE) : (View.GONE));
            }

            // Likes are read whenever any answer-related bit is set, even if only disagrees
            // changed, because the combined row visibility needs hasLikes.
            int numOfLikes = 0;
            if (answer != null) {
                numOfLikes = answer.getNumOfLikes();
            }
            hasLikes = numOfLikes > 0;
            if ((dirtyFlags & 0x1dL) != 0) {
                if(hasLikes) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Mask 0x15 limits the like text and visibility to changes of the answer, its likes,
            // or everything.
            if ((dirtyFlags & 0x15L) != 0) {
                if(hasLikes) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                likeCountVisibility = ((hasLikes) ? (View.VISIBLE) : (View.GONE));
                likeCountText = likeCount.getResources().getQuantityString(R.plurals.question_detail_answer_like_count, numOfLikes, numOfLikes);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
                // Mask 0x13 covers answer, owner and catch-all; here 0x40 marks a viewer who is
                // not the owner, and 0x20 marks the owner.
                isNotOwner = !isOwner;
                if(isNotOwner) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // 0x80 means no likes in this pass, so hasDisagrees is re-read from the answer. When
            // only the like count changed, the 0x19 block was skipped and numOfDisagreed is still
            // 0. Example: likes drop to 0 with 3 disagrees; bit 0x4 skips that block, and here
            // hasDisagrees becomes true, so likeDislikeLayout stays visible.
            if ((dirtyFlags & 0x80L) != 0) {
                // without likes the layout depends on the disagree count
                hasDisagrees = ((answer != null) ? (answer.getNumOfDisagreed()) : (numOfDisagreed)) > 0;
                if ((dirtyFlags & 0x19L) != 0) {
                    if(hasDisagrees) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Only a non-owner consults the answer; a null answer keeps the flag false, so the
            // area is hidden.
            if ((dirtyFlags & 0x40L) != 0 && answer != null) {
                shouldShowQualityPercentage = answer.shouldShowQualityPercentage();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
                // the percentage is only shown to other users
                if (!isNotOwner) {
                    shouldShowQualityPercentage = false;
                }
                if(shouldShowQualityPercentage) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // Example: isOwner true gives isNotOwner false, so the flag is forced false and
                // the area is GONE whatever the answer reports.
                topPercentageAnswerAreaVisibility = ((shouldShowQualityPercentage) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                // With likes above 0, the disagree value does not matter. With 0 likes,
                // hasDisagrees comes from the re-read above, so 0 likes and 0 disagrees hide the
                // whole row.
                boolean hasLikesOrDisagrees = hasLikes || hasDisagrees;
                if(hasLikesOrDisagrees) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                likeDislikeLayoutVisibility = ((hasLikesOrDisagrees) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written only for groups whose bits were set, so a change to isOwner alone
        // leaves the count views as they were.
        if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disagreeCount, disagreeCountText);
                    this.disagreeCount.setVisibility(disagreeCountVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, likeCountText);
                    this.likeCount.setVisibility(likeCountVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                    this.likeDislikeLayout.setVisibility(likeDislikeLayoutVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                    this.topPercentageAnswerArea.setVisibility(topPercentageAnswerAreaVisibility);
        }
    }
}
