/*
 * Hosts the premium landing screen and decides which premium fragment to show based on where it
 * was opened from. Each static factory builds an intent that names its caller under the VIA extra.
 * All but the premium one also log a matching event to Firebase and Flurry. On first creation,
 * onCreate reads that extra and the current user's premium status, then places either
 * IntroducePremiumFragment or PremiumSettingFragment into fragment_container. The lifecycle
 * overrides report timing marks to Firebase performance tracing before calling super.
 */
package com.bratetra.alrovio.ui.Setting.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.a.a.x;
import com.flurry.android.FlurryAgent;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.realm.User;
import com.bratetra.alrovio.domain.model.UserModel;
import com.bratetra.alrovio.ui.Bases.BaseActivity;
import com.bratetra.alrovio.util.CrashLogger;

public class IntroducePremiumActivity extends BaseActivity {

    /**
     * Key of the string extra carrying the entry point; onCreate reads it to choose a fragment and
     * passes it to that fragment's newInstance.
     */
    public static final String VIA = "via";

    /**
     * Only "ticket" and "premium" change which fragment onCreate picks; the other values just
     * travel with the intent.
     */
    public static final String VIA_SETTING = "setting";
    public static final String VIA_TICKET = "ticket";
    public static final String VIA_BOOKMARK = "bookmark";
    public static final String VIA_AUDIO = "audio";
    public static final String VIA_QUESTION = "question";
    public static final String VIA_AD_CLOSE = "ad_close";
    public static final String VIA_PREMIUM = "premium";

    /**
     * The analytics event is logged when the intent is built, not when the activity starts, so it
     * fires even if the caller never launches the intent.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, IntroducePremiumActivity.class);
        intent.putExtra(VIA, VIA_SETTING);
        FirebaseEvent.sendEvent("show_landing_page_from_setting");
        FlurryAgent.logEvent("show_landing_page_from_setting");
        return intent;
    }

    public static Intent createIntentFromTicket(Context context) {
        Intent intent =  new Intent(context, IntroducePremiumActivity.class);
        intent.putExtra(VIA, VIA_TICKET);
        FirebaseEvent.sendEvent("show_landing_page_from_ticket");
        FlurryAgent.logEvent("show_landing_page_from_ticket");
        return intent;
    }

    public static Intent createIntentFromBookmark(Context context) {
        Intent intent =  new Intent(context, IntroducePremiumActivity.class);
        intent.putExtra(VIA, VIA_BOOKMARK);
        FirebaseEvent.sendEvent("show_landing_page_from_bookmark");
        FlurryAgent.logEvent("show_landing_page_from_bookmark");
        return intent;
    }

    public static Intent createIntentFromAudio(Context context) {
        Intent intent =  new Intent(context, IntroducePremiumActivity.class);
        intent.putExtra(VIA, VIA_AUDIO);
        FirebaseEvent.sendEvent("show_landing_page_from_audio");
        FlurryAgent.logEvent("show_landing_page_from_audio");
        return intent;
    }

    public static Intent createIntentFromQuestion(Context context) {
        Intent intent =  new Intent(context, IntroducePremiumActivity.class);
        intent.putExtra(VIA, VIA_QUESTION);
        FirebaseEvent.sendEvent("show_landing_page_from_question");
        FlurryAgent.logEvent("show_landing_page_from_question");
        return intent;
    }

    public static Intent createIntentFromAdClose(Context context) {
        Intent intent =  new Intent(context, IntroducePremiumActivity.class);
        intent.putExtra(VIA, VIA_AD_CLOSE);
        FirebaseEvent.sendEvent("show_landing_page_from_ad_close");
        FlurryAgent.logEvent("show_landing_page_from_ad_close");
        return intent;
    }

    /**
     * Unlike the other factories, this one logs no landing-page event.
     */
    public static Intent createIntentFromPremium(Context context) {
        Intent intent =  new Intent(context, IntroducePremiumActivity.class);
        intent.putExtra(VIA, VIA_PREMIUM);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override records its start-trace timestamp before calling super, so the
        // time spent in super is included in the measured span.
        AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.ui.Setting.premium.IntroducePremiumActivity");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_introduce_premiun);

        // On recreation the fragment manager restores the fragment already in fragment_container,
        // so replacing it again is skipped.
        if (savedInstanceState == null) {
            try {
                User user = UserModel.INSTANCE.getCurrentUser();
                String extra = getIntent().getStringExtra(VIA);
                // A via of "ticket" always gets the intro fragment without touching user.
                // Otherwise a premium user with via "setting" gets PremiumSettingFragment. A
                // missing via or "premium" falls through to the intro fragment, as does any
                // non-premium user.
                if (!TextUtils.isEmpty(extra) && extra.equals("ticket")) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, IntroducePremiumFragment.newInstance(extra)).commit();
                } else if (user.isPremium() && (!TextUtils.isEmpty(extra) && !extra.equals(VIA_PREMIUM))) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, PremiumSettingFragment.newInstance(extra)).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, IntroducePremiumFragment.newInstance(extra)).commit();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                x data = new x();
                if (UserModel.INSTANCE.getCurrentUser() != null) {
                    data.a("PARAMETER", "getCurrentUser", "OK");
                } else {
                    data.a("PARAMETER", "getCurrentUser", "null");
                }
                CrashLogger.getInstance().sendWithData(e, data);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        new StringBuilder("onActivityResult(requestCode=").append(requestCode).append(", resultCode=").append(resultCode).append(", data=").append(data).append(")");
        // The result is handed on unchanged to BaseActivity.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.ui.Setting.premium.IntroducePremiumActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.ui.Setting.premium.IntroducePremiumActivity");
        super.onStart();
    }
}
