// Library parts of the R8-merged app.callbacks.Repository, moved here as they stood (this file stays
// out of the build): the variants whose values are library internals (coroutine and Compose
// defaults, the child-serializer lazies that the kotlinx-serialization plugin generates for the
// app's @Serializable classes, task states and an engine config read). No own file passes those
// variants (own callers pass 22 to 25 and the others kept in Repository.java).
// The class is named RepositoryLibraryParts here so that it does not clash with the class it came from.
package app.callbacks;

import app.coroutines.ChatStreamController;
import app.coroutines.CoroutineDefaults;
import app.coroutines.CoroutineScopeSource;
import app.coroutines.ThreadTask;
import app.tasks3.ErrorReporter;
import app.tasks3.TaskState;
import app.engine.EngineConfig;
import app.bridge.ListenerHub;
import app.settings.OthersSettingsFragment;
import app.alrovio.support.SharedHelper;
import app.audio.AppPrefs;
import app.audio.AudioRecorder;
import app.dialog.ReviewReminderDialog2;
import diamond.DiamondFragment;
import app.providers.FirstProvider;
import app.providers.SecondProvider;

import com.bratetra.alrovio.data.entity.MasterDataEntity;
import com.bratetra.alrovio.data.preference.AnswerDraft;
import com.bratetra.alrovio.data.preference.DiamondPref;
import com.bratetra.alrovio.data.preference.CylaVanQuestionsPref;
import com.bratetra.alrovio.data.preference.MasterDataPref;
import com.bratetra.alrovio.data.preference.QuestionDraft;
import com.bratetra.alrovio.data.preference.SupplementDraft;
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig;
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class RepositoryLibraryParts implements Function0 {
    public final int variant;

    public RepositoryLibraryParts(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        switch (variant) {
            case 3:
                TaskState taskState = ThreadTask.instance;
                return CoroutineDefaults.defaults;
            case 4:
                return new ChatStreamController();
            case 5:
                return new CoroutineScopeSource(0);
            case 6:
                // Variant 6 reports the call and then throws, so it never yields a value.
                ErrorReporter.report("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 7:
                // Variant 7 always throws IllegalStateException and never returns.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 8:
                return AnswerDraft.answerSerializer();
            case 10:
                return QuestionDraft.textsSerializer();
            case 11:
                return SupplementDraft.createChildSerializers();
            case 14:
                return LivestreamingKonfig.HiddenGiftModel.getChildSerializers();
            case 15:
                float value = EngineConfig.value;
                return Boolean.TRUE;
            case 18:
                TaskState firstState = FirstProvider.instance;
                return null;
            case 19:
                TaskState secondState = SecondProvider.instance;
                return null;
            default:
                return null;
        }
    }
}
