/*
 * Maps an index fixed at construction to a value that invoke builds on each call. Depending on the
 * index, the value is a fresh recorder, helper or plan-item object, an integer limit read from
 * cached master data, Unit, or null. Some cases first read a static field of another class and
 * throw the value away. In Java that read makes the class initialise before the case returns.
 * Indexes with no case, such as 3, 9 to 11, 18, 20 to 22, 25, any negative index and anything
 * above 28, fall through to null.
 */
package app.answer2;

// Library parts of the R8-merged DefaultValueSupplier, moved here as they stood: the indexes of invoke
// that no own file passes (Compose locals, master-data limits, recorder and dialog-helper factories,
// and the class-initialising static reads of other versions' screens). This file stays out of the
// build.

import com.bratetra.alrovio.data.entity.MasterDataEntity;
import com.bratetra.alrovio.data.preference.MasterDataPref;
import com.bratetra.alrovio.data.preference.UserPref;
import com.bratetra.alrovio.ui.billing.LpTestActivity;
import com.bratetra.alrovio.ui.billing.TermsAndPrivacyPolicyView;
import answer.AnswerAudioFragment;
import app.audio.AudioRecorder;
import app.billing2.PremiumBillingFragment;
import app.billing2.PremiumPlansFragment;
import app.coroutines3.StateCreator;
import app.factory.FollowListFragment;
import app.fragment.args.FragmentArgsFactory;
import app.util.DialogHelper;
import app.job.Dispatcher;
import app.job.Job;
import app.premium.ui.PremiumPlanItem;
import app.state.StateHolder;
import contentpaste.BookmarkAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class DefaultValueSupplierLibraryParts {
    /**
     * Set once in the constructor, so every invoke on one instance takes the same branch and
     * yields the same kind of value.
     */
    public final int index;

    DefaultValueSupplierLibraryParts(int index) {
        this.index = index;
    }

    /**
     * Cases 0, 1, 7 and 26 build a new object on every call, so callers never share one. Cases 2
     * and 5 re-read the preference on every call, so a later change to master data shows up in the
     * next result.
     */
    public final Object invoke() {
        // Shared default for cases 2 and 5. If the master data, its features or the feature entry
        // is null, the result stays 0. For example, master data that has no features gives Integer
        // 0.
        int value = 0;
        switch (this.index) {
            case 0:
                return new AudioRecorder();
            case 1:
                return new DialogHelper();
            case 2: {
                MasterDataEntity masterData = MasterDataPref.INSTANCE.getMaserData();
                if (masterData != null) {
                    MasterDataEntity.Features features = masterData.getFeatures();
                    if (features != null) {
                        MasterDataEntity.AudioAnswerPlayback audioAnswerPlayback = features.getAudioAnswerPlayback();
                        if (audioAnswerPlayback != null) {
                            value = audioAnswerPlayback.getLimitCount();
                        }
                    }
                }
                return Integer.valueOf(value);
            }
            case 4:
                // Index 4 never returns a value; every invoke on it throws.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 5: {
                MasterDataEntity masterData = MasterDataPref.INSTANCE.getMaserData();
                if (masterData != null) {
                    MasterDataEntity.Features features = masterData.getFeatures();
                    if (features != null) {
                        MasterDataEntity.DiamondPayout diamondPayout = features.getDiamondPayout();
                        if (diamondPayout != null) {
                            value = diamondPayout.getMinimumAmount();
                        }
                    }
                }
                return Integer.valueOf(value);
            }
            case 6: {
                // The field read only forces StateHolder to initialise; the value is dropped and
                // the case returns null.
                StateCreator stateCreator = StateHolder.state;
                return null;
            }
            case 7: {
                // The read of AnswerAudioFragment.tag is discarded. The case still returns a new
                // AudioRecorder, like case 0.
                String tag = AnswerAudioFragment.tag;
                return new AudioRecorder();
            }
            case 8:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 19: {
                // Only the class-initialising read of $idx matters here; the result is Unit.
                int testIndex = LpTestActivity.$idx;
                return Unit.INSTANCE;
            }
            case 23: {
                int viewIndex = TermsAndPrivacyPolicyView.$idx;
                return Unit.INSTANCE;
            }
            case 24: {
                int viewIndex = TermsAndPrivacyPolicyView.$idx;
                return Unit.INSTANCE;
            }
            case 26:
                return new PremiumPlanItem();
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
        }
        // Reached for any index that has no case above.
        return null;
    }
}
