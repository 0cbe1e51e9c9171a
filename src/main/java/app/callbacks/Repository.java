/*
 * Maps an int variant, fixed at construction, to one zero-argument computation that invoke runs,
 * so one class can serve as many different Kotlin Function0 callbacks. Results come from app
 * preferences, cached master data, remote config, the user's language, a random source or newly
 * built objects. Apart from variant, invoke keeps no state of its own between calls.
 */
package app.callbacks;

import app.alrovio.support.SharedHelper;
import app.audio.AppPrefs;
import app.audio.AudioRecorder;
import app.dialog.ReviewReminderDialog2;

import com.bratetra.alrovio.data.entity.MasterDataEntity;
import com.bratetra.alrovio.data.preference.DiamondPref;
import com.bratetra.alrovio.data.preference.MasterDataPref;
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig;
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class Repository implements Function0 {
    // Selects which value this provider produces
    public final int variant;

    public Repository(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        // Stays 0 when any link of a master data chain is missing, so variant 20 and the default
        // branch report 0 instead of failing on null.
        int result = 0;
        Unit unit = Unit.INSTANCE;
        // Variants 0, 1, 16 and 17 return Unit and so act as no-op callbacks. The library variants
        // (3 to 8, 10, 11, 14, 15, 18 and 19) are in RepositoryLibraryParts.java and fall to default here.
        switch (variant) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                return Boolean.valueOf(AppPrefs.INSTANCE.isTutorialFinished());
            case 9:
                // A new empty TreeSet on each call, so no two callers share one.
                return new java.util.TreeSet();
            case 12:
                return FeedKonfig.INSTANCE.getQuickPointLabelColor();
            case 13:
                return LivestreamingKonfig.INSTANCE.getHiddenGiftIds();
            case 16:
                return unit;
            case 17:
                return unit;
            case 20:
                MasterDataEntity maserData = MasterDataPref.INSTANCE.getMaserData();
                MasterDataEntity.Features features;
                MasterDataEntity.DiamondPayout diamondPayout;
                // Short-circuit chain: a null master data, features or diamond payout skips the
                // assignment and leaves result at 0.
                if (maserData != null && (features = maserData.getFeatures()) != null && (diamondPayout = features.getDiamondPayout()) != null) {
                    result = diamondPayout.getMinimumAmount();
                }
                return Integer.valueOf(result);
            case 21:
                return Float.valueOf(DiamondPref.INSTANCE.getDiamond().getTotalDiamonds());
            case 22:
                // Cases 22 to 25 each pick the Japanese link when SharedHelper.isJapanese is true
                // and the other link otherwise.
                return SharedHelper.isJapanese() ? "https://docs.example/terms-ja" : "https://docs.example/terms-of-use";
            case 23:
                return SharedHelper.isJapanese() ? "https://docs.example/premium-terms-ja" : "https://docs.example/premium-terms-of-use";
            case 24:
                return SharedHelper.isJapanese() ? "https://docs.example/privacy-ja" : "https://docs.example/privacy-policy";
            case 25:
                return SharedHelper.isJapanese() ? "https://docs.example/commercial-transactions-ja" : "https://docs.example/commercial-transactions";
            case 26:
                // nextInt(2147418112) yields 0 to 2147418111; adding 0x10000 (65536) gives 65536
                // to 2147483647, so the top value is exactly Integer.MAX_VALUE and the sum never
                // overflows.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 0x10000);
            case 27:
                return new AudioRecorder();
            case 28:
                return new ReviewReminderDialog2();
            default:
                // Every variant without its own case lands here and gets the audio answer playback
                // limit count, or 0 when the chain is incomplete.
                MasterDataEntity playbackData = MasterDataPref.INSTANCE.getMaserData();
                MasterDataEntity.Features playbackFeatures;
                MasterDataEntity.AudioAnswerPlayback audioAnswerPlayback;
                if (playbackData != null && (playbackFeatures = playbackData.getFeatures()) != null && (audioAnswerPlayback = playbackFeatures.getAudioAnswerPlayback()) != null) {
                    result = audioAnswerPlayback.getLimitCount();
                }
                return Integer.valueOf(result);
        }
    }
}
