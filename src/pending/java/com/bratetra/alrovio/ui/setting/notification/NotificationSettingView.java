/*
 * Drives a notification settings screen of twelve icon toggles, six for push and six for mail,
 * each tied to one boolean on a push or mail settings object held in fields. initView must run
 * first: it looks up the icons and progress bar in the root view, gives every icon the icomoon
 * typeface and a glyph string, and wires each click to one update method. Each update method flips
 * one flag on the held settings object, then hands the matching observer to the matching
 * observable's b. The observable's code emits the held object, and the observer wraps it in a
 * response object and passes it to the parent fragment. The coloring methods paint icons in the on
 * or off color from a settings object, while showLoading and hideLoading switch the progress bar
 * and icon clickability.
 */
package com.bratetra.alrovio.ui.Setting.notification;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.MailNotificationSettings;
import com.bratetra.alrovio.data.entity.response.MailSettingResponse;
import com.bratetra.alrovio.data.entity.response.PushNotificationSettings;
import com.bratetra.alrovio.data.entity.response.PushSettingResponse;
import com.bratetra.alrovio.util.Optional;

import java.util.ArrayList;
import java.util.List;

import rx.c.b_2;
import rx.e_2;
import rx.j;

public class NotificationSettingView {
    /**
     * Receives toggled settings through updatePushSettings and updateMailSettings; if it is null,
     * the resulting NullPointerException is caught and printed in onPushSettingsUpdated and
     * onMailSettingsUpdated.
     */
    private NotificationSettingFragment parent;
    private View view;
    /**
     * Application-wide context from AppController, used in initView to load the font asset and the
     * glyph strings.
     */
    private Context context = AppController.getInstance();
    /**
     * Resolved once when the object is built; an icon whose flag is true gets this color, and a
     * false flag gets mColorOff.
     */
    private int mColorOn = ContextCompat.getColor(AppController.getInstance(), R.color.primary);
    private int mColorOff = ContextCompat.getColor(AppController.getInstance(), R.color.black400);
    /**
     * Stays null until initView fills it with all twelve icons, so the typeface loop and the
     * loading methods reach every icon through this one list.
     */
    private List<TextView> icons;
    /**
     * Push Icons
     */
    private TextView icSpAnswer;
    private TextView icSpMention;
    private TextView icSpLike;
    private TextView icSpFa;
    private TextView icSpInfo;
    private TextView icSpQuickPoints;

    /**
     * Mail Icons
     */
    private TextView icMailAnswer;
    private TextView icMailMention;
    private TextView icMailLike;
    private TextView icMailFa;
    private TextView icMailInfo;
    private TextView icMailQuickPoints;

    private ProgressBar loadingProgress;

    /**
     * The push toggles mutate this object in place, so setPushSettings must have stored a non-null
     * object before any push icon is clicked; the update methods dereference it without a check.
     */
    private PushNotificationSettings mPushSettings;

    /**
     * Mail counterpart of mPushSettings, with the same rule: setMailSettings must have run before
     * any mail icon is clicked.
     */
    private MailNotificationSettings mMailSettings;

    /**
     * The lambda reads mPushSettings each time it runs, so it passes to onNext the object as it
     * stands after the latest toggle, then calls onCompleted.
     */
    public e_2<PushNotificationSettings> pushNotificationSettingsObservable = e_2
            .a((j<? super PushNotificationSettings> subscriber) -> {
                subscriber.onNext(mPushSettings);
                subscriber.onCompleted();
            });

    /**
     * Routes each emitted push settings object to onPushSettingsUpdated; every push update method
     * passes this field to the observable's b.
     */
    public b_2<PushNotificationSettings> pushNotificationSettingsObserver = this::onPushSettingsUpdated;

    /**
     * Uses emitMailSettings in the role the inline lambda plays for push settings.
     */
    public e_2<MailNotificationSettings> mailNotificationSettingsObservable = e_2
            .a(this::emitMailSettings);


    public b_2<MailNotificationSettings> mailNotificationSettingsObserver = this::onMailSettingsUpdated;

    /**
     * Only stores the two references; no views are looked up until initView runs.
     */
    public NotificationSettingView(NotificationSettingFragment parent, View rootView) {
        this.parent = parent;
        this.view = rootView;
    }

    public void initView() {
        icons = new ArrayList<>();
        // The font is loaded from assets on each initView call and applied to every icon in the
        // loop below.
        Typeface icomoonTf = Typeface.createFromAsset(context.getAssets(), "icomoon.ttf");

        // set toolbar title if there is a toolbar
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        icSpAnswer = (TextView) view.findViewById(R.id.ic_sp_answer);
        icMailAnswer = (TextView) view.findViewById(R.id.ic_mail_answer);
        icSpMention = (TextView) view.findViewById(R.id.ic_sp_mention);
        icMailMention = (TextView) view.findViewById(R.id.ic_mail_mention);
        icSpLike = (TextView) view.findViewById(R.id.ic_sp_like);
        icMailLike = (TextView) view.findViewById(R.id.ic_mail_like);
        icSpFa = (TextView) view.findViewById(R.id.ic_sp_fa);
        icMailFa = (TextView) view.findViewById(R.id.ic_mail_fa);
        icSpInfo = (TextView) view.findViewById(R.id.ic_sp_info);
        icMailInfo = (TextView) view.findViewById(R.id.ic_mail_info);
        icSpQuickPoints = (TextView) view.findViewById(R.id.ic_sp_quick_points);
        icMailQuickPoints = (TextView) view.findViewById(R.id.ic_mail_quick_points);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loadingProgress);

        // Every icon must be in this list to get the typeface, its glyph and the clickability
        // changes made by showLoading and hideLoading.
        icons.add(icSpAnswer);
        icons.add(icMailAnswer);
        icons.add(icSpMention);
        icons.add(icMailMention);
        icons.add(icSpLike);
        icons.add(icMailLike);
        icons.add(icSpFa);
        icons.add(icMailFa);
        icons.add(icSpInfo);
        icons.add(icMailInfo);
        icons.add(icSpQuickPoints);
        icons.add(icMailQuickPoints);

        for (TextView icon : icons) {
            icon.setTypeface(icomoonTf);
            // Each push icon (ic_sp_*) gets the R.string.ic_sp glyph and each mail icon
            // (ic_mail_*) gets R.string.ic_mail; an id not listed here keeps its layout text but
            // still gets the typeface.
            switch (icon.getId()) {
                case R.id.ic_sp_answer:
                    icon.setText(context.getString(R.string.ic_sp));
                    break;
                case R.id.ic_mail_answer:
                    icon.setText(context.getString(R.string.ic_mail));
                    break;
                case R.id.ic_sp_mention:
                    icon.setText(context.getString(R.string.ic_sp));
                    break;
                case R.id.ic_mail_mention:
                    icon.setText(context.getString(R.string.ic_mail));
                    break;
                case R.id.ic_sp_like:
                    icon.setText(context.getString(R.string.ic_sp));
                    break;
                case R.id.ic_mail_like:
                    icon.setText(context.getString(R.string.ic_mail));
                    break;
                case R.id.ic_sp_fa:
                    icon.setText(context.getString(R.string.ic_sp));
                    break;
                case R.id.ic_mail_fa:
                    icon.setText(context.getString(R.string.ic_mail));
                    break;
                case R.id.ic_sp_info:
                    icon.setText(context.getString(R.string.ic_sp));
                    break;
                case R.id.ic_mail_info:
                    icon.setText(context.getString(R.string.ic_mail));
                    break;
                case R.id.ic_sp_quick_points:
                    icon.setText(context.getString(R.string.ic_sp));
                    break;
                case R.id.ic_mail_quick_points:
                    icon.setText(context.getString(R.string.ic_mail));
                    break;
            }
        }

        if (null != toolbar) {
            toolbar.setTitle(R.string.common_notifications);
        }
        // Each click flips one flag: icSpFa flips CylaVan and icSpQuickPoints flips PointHistory,
        // with the mail icons using the mail counterparts; the method references and the lambdas
        // differ only in style, since each ends in a single update call.
        icSpAnswer.setOnClickListener(this::onSpAnswerClicked);
        icMailAnswer.setOnClickListener(this::onMailAnswerClicked);
        icSpMention.setOnClickListener(this::onSpMentionClicked);
        icMailMention.setOnClickListener(this::onMailMentionClicked);
        icSpLike.setOnClickListener(this::onSpLikeClicked);
        icMailLike.setOnClickListener(v -> updateMailLikeNotification());
        icSpFa.setOnClickListener(v -> updateFANotification());
        icMailFa.setOnClickListener(v -> updateMailFANotification());
        icSpInfo.setOnClickListener(v -> updateInfoNotification());
        icMailInfo.setOnClickListener(v -> updateMailInfoNotification());
        icSpQuickPoints.setOnClickListener(v -> updateQuickPointNotification());
        icMailQuickPoints.setOnClickListener(v -> updateMailQuickPointNotification());
    }

    /**
     * The View argument is ignored; it exists only to match the click listener signature, and the
     * four handlers below follow the same pattern.
     */
    void onSpAnswerClicked(View v) {
        updateAnswerNotification();
    }

    void onMailAnswerClicked(View v) {
        updateMailAnswerNotification();
    }

    void onSpMentionClicked(View v) {
        updateMentionNotification();
    }

    void onMailMentionClicked(View v) {
        updateMailMentionNotification();
    }

    void onSpLikeClicked(View v) {
        updateLikeNotification();
    }

    /**
     * Hides the loading state first so the icons become clickable again, then colors both groups;
     * it does not store the settings, so setPushSettings and setMailSettings are still needed
     * before clicks can toggle anything.
     */
    public void setNotificationSettingsToIcons(PushNotificationSettings pushSettings,
                                               MailNotificationSettings mailSetting) {
        hideLoading();
        setPushStatusToIcons(pushSettings);
        setMailStatusToIcons(mailSetting);
    }

    /**
     * Makes every icon unclickable so no toggle fires during loading; if called before initView,
     * loadingProgress is null, the exception is caught and printed, and no icon is changed.
     */
    public void showLoading() {
        try {
            loadingProgress.setVisibility(View.VISIBLE);
            for (TextView t : icons) {
                t.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses showLoading; before initView it likewise only prints the caught exception.
     */
    public void hideLoading() {
        try {
            loadingProgress.setVisibility(View.GONE);
            for (TextView t : icons) {
                t.setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colors the six push icons from the given flags, passing -1 as the fallback to
     * Optional.orElse; for example, getAnswer() true and getMention() false paint icSpAnswer in
     * mColorOn and icSpMention in mColorOff.
     */
    public void setPushStatusToIcons(PushNotificationSettings pushSetting) {

        int colorOn = Optional.orElse(Optional.ofNullable(mColorOn), -1);
        int colorOff = Optional.orElse(Optional.ofNullable(mColorOff), -1);
        Optional.ofNullable(pushSetting).b(t -> {
            // Each catch means an icon field still null, as before initView, is skipped without a
            // message, and the remaining icons are still colored.
            if (t.getAnswer()) {
                try {
                    icSpAnswer.setTextColor(colorOn);
                } catch (NullPointerException e) {
                }
            } else {
                try {
                    icSpAnswer.setTextColor(colorOff);
                } catch (NullPointerException e) {
                }
            }

            if (t.getMention()) {
                try {
                    icSpMention.setTextColor(colorOn);
                } catch (NullPointerException e) {
                }
            } else {
                try {
                    icSpMention.setTextColor(colorOff);
                } catch (NullPointerException e) {
                }
            }

            if (t.getLike()) {
                try {
                    icSpLike.setTextColor(colorOn);
                } catch (NullPointerException e) {
                }
            } else {
                try {
                    icSpLike.setTextColor(colorOff);
                } catch (NullPointerException e) {
                }
            }

            // The CylaVan flag drives the Fa icon.
            if (t.getCylaVan()) {
                try {
                    icSpFa.setTextColor(colorOn);
                } catch (NullPointerException e) {
                }
            } else {
                try {
                    icSpFa.setTextColor(colorOff);
                } catch (NullPointerException e) {
                }
            }

            if (t.getInfo()) {
                try {
                    icSpInfo.setTextColor(colorOn);
                } catch (NullPointerException e) {
                }
            } else {
                try {
                    icSpInfo.setTextColor(colorOff);
                } catch (NullPointerException e) {
                }
            }

            // The PointHistory flag drives the QuickPoints icon; this pair catches any Exception,
            // not just NullPointerException.
            if (t.getPointHistory()) {
                try {
                    icSpQuickPoints.setTextColor(colorOn);
                } catch (Exception e) {
                }
            } else {
                try {
                    icSpQuickPoints.setTextColor(colorOff);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Computes the same two colors as the push method and hands them, with the settings, to
     * applyMailColors through Optional's b.
     */
    public void setMailStatusToIcons(MailNotificationSettings mailSetting) {
        int colorOn = Optional.orElse(Optional.ofNullable(mColorOn), -1);
        int colorOff = Optional.orElse(Optional.ofNullable(mColorOff), -1);
        Optional.ofNullable(mailSetting).b(s -> applyMailColors(colorOn, colorOff, s));
    }

    /**
     * The mail getters differ from the push ones: the answer, like and Fa icons read
     * getAnswerActivity, getLikeActivity and getCylaVanActivity, while mention, info and point
     * history keep the push names; failures print a trace, except for the quick points pair, which
     * is silent.
     */
    void applyMailColors(int colorOn, int colorOff, MailNotificationSettings s) {
        //check if null
        if (s != null) {
            if (s.getAnswerActivity()) {
                try {
                    icMailAnswer.setTextColor(colorOn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    icMailAnswer.setTextColor(colorOff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (s.getMention()) {
                try {
                    icMailMention.setTextColor(colorOn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    icMailMention.setTextColor(colorOff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (s.getLikeActivity()) {
                try {
                    icMailLike.setTextColor(colorOn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    icMailLike.setTextColor(colorOff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (s.getCylaVanActivity()) {
                try {
                    icMailFa.setTextColor(colorOn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    icMailFa.setTextColor(colorOff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (s.getInfo()) {
                try {
                    icMailInfo.setTextColor(colorOn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    icMailInfo.setTextColor(colorOff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (s.getPointHistory()) {
                try {
                    icMailQuickPoints.setTextColor(colorOn);
                } catch (Exception e) {
                }
            } else {
                try {
                    icMailQuickPoints.setTextColor(colorOff);
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Returns the held object itself, so a caller sees every toggle made after this call.
     */
    public PushNotificationSettings getPushSettings() {
        return mPushSettings;
    }

    public MailNotificationSettings getMailSettings() {
        return mMailSettings;
    }

    /**
     * Stores the reference as given; the toggles then mutate that same object, so the caller's
     * instance changes too.
     */
    public void setPushSettings(PushNotificationSettings pushSettings) {
        this.mPushSettings = pushSettings;
    }

    public void setMailSettings(MailNotificationSettings mailSettings) {
        this.mMailSettings = mailSettings;
    }

    /**
     * Flips the answer flag, for example from true to false, then gives the observer to the
     * observable's b, so the object now holding false is what the observable's lambda emits to
     * onNext; it does not recolor any icon itself.
     */
    public void updateAnswerNotification() {
        mPushSettings.setAnswer(!mPushSettings.getAnswer());
        pushNotificationSettingsObservable.b(pushNotificationSettingsObserver);
    }

    /**
     * Same pattern as updateAnswerNotification, on the mention flag.
     */
    public void updateMentionNotification() {
        mPushSettings.setMention(!mPushSettings.getMention());
        pushNotificationSettingsObservable.b(pushNotificationSettingsObserver);
    }

    /**
     * Same pattern, on the like flag.
     */
    public void updateLikeNotification() {
        mPushSettings.setLike(!mPushSettings.getLike());
        pushNotificationSettingsObservable.b(pushNotificationSettingsObserver);
    }

    /**
     * The Fa toggle maps to the CylaVan flag.
     */
    public void updateFANotification() {
        mPushSettings.setCylaVan(!mPushSettings.getCylaVan());
        pushNotificationSettingsObservable.b(pushNotificationSettingsObserver);
    }

    public void updateInfoNotification() {
        mPushSettings.setInfo(!mPushSettings.getInfo());
        pushNotificationSettingsObservable.b(pushNotificationSettingsObserver);
    }

    /**
     * The QuickPoints toggle maps to the PointHistory flag.
     */
    public void updateQuickPointNotification() {
        mPushSettings.setPointHistory(!mPushSettings.getPointHistory());
        pushNotificationSettingsObservable.b(pushNotificationSettingsObserver);
    }

    /**
     * Mail counterpart of updateAnswerNotification; it flips answerActivity and sends the change
     * through the mail observable and observer pair.
     */
    public void updateMailAnswerNotification() {
        mMailSettings.setAnswerActivity(!mMailSettings.getAnswerActivity());
        mailNotificationSettingsObservable.b(mailNotificationSettingsObserver);
    }

    public void updateMailMentionNotification() {
        mMailSettings.setMention(!mMailSettings.getMention());
        mailNotificationSettingsObservable.b(mailNotificationSettingsObserver);
    }

    /**
     * The like toggle for mail maps to likeActivity, not to a flag named like.
     */
    public void updateMailLikeNotification() {
        mMailSettings.setLikeActivity(!mMailSettings.getLikeActivity());
        mailNotificationSettingsObservable.b(mailNotificationSettingsObserver);
    }

    /**
     * The mail Fa toggle maps to CylaVanActivity.
     */
    public void updateMailFANotification() {
        mMailSettings.setCylaVanActivity(!mMailSettings.getCylaVanActivity());
        mailNotificationSettingsObservable.b(mailNotificationSettingsObserver);
    }

    public void updateMailInfoNotification() {
        mMailSettings.setInfo(!mMailSettings.getInfo());
        mailNotificationSettingsObservable.b(mailNotificationSettingsObserver);
    }

    /**
     * The mail QuickPoints toggle maps to PointHistory.
     */
    public void updateMailQuickPointNotification() {
        mMailSettings.setPointHistory(!mMailSettings.getPointHistory());
        mailNotificationSettingsObservable.b(mailNotificationSettingsObserver);
    }

    /**
     * Emits one value, the current mMailSettings read at call time, then calls onCompleted.
     */
    void emitMailSettings(j<? super MailNotificationSettings> t) {
        t.onNext(mMailSettings);
        t.onCompleted();
    }

    /**
     * Wraps the settings in a new PushSettingResponse with only pushNotificationSettings set; the
     * catch also swallows any NullPointerException raised inside updatePushSettings, not just one
     * from a null parent.
     */
    void onPushSettingsUpdated(PushNotificationSettings n) {
        PushSettingResponse pushSettingResponse = new PushSettingResponse();
        pushSettingResponse.pushNotificationSettings = n;
        try {
            parent.updatePushSettings(pushSettingResponse);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Mail counterpart: a new MailSettingResponse carries only mailNotificationSettings to
     * parent.updateMailSettings, under the same NullPointerException catch.
     */
    void onMailSettingsUpdated(MailNotificationSettings n) {
        MailSettingResponse mailSettingResponse = new MailSettingResponse();
        mailSettingResponse.mailNotificationSettings = n;
        try {
            parent.updateMailSettings(mailSettingResponse);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

}
