/*
 * Click handler for a notification settings screen that toggles one boolean flag per instance,
 * chosen by kind. Each click reads the current value from the screen's mail or push settings
 * object and writes back its negation. It then subscribes one of the screen's listeners to a
 * single. Mail toggles use blackColorSingle with infoListener, and push toggles use
 * primaryColorSingle with answerListener. Because of this, a second click with the same kind flips
 * the flag back.
 */
package app.notification.settings;

import android.view.View;

/**
 * Holds no state beyond kind and screen, so one click depends on earlier clicks only through the
 * settings values themselves.
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Selects the toggle in onClick: 0 to 24 map to specific cases, and every other value,
     * including negatives, toggles the push info flag.
     */
    public final int kind;

    /**
     * Screen whose getMailSettings and getPushSettings results are changed in place, and whose
     * singles and listeners are used after each toggle.
     */
    public final NotificationSettingsScreen screen;

    /**
     * Kind is not range-checked here; an out-of-range kind shows up only as the default case in
     * onClick.
     */
    public SettingsClickListener(NotificationSettingsScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    // Each kind flips one mail or push notification setting and hands the settings to its listener.
    @Override
    public final void onClick(View view) {
        // Every case has the same shape: read, negate, write, subscribe, return. The write comes
        // before subscribe, so the listener is attached only after the flag has changed, and a new
        // subscription is made on each click. Example: kind 5 with push answer true sets it to
        // false, then subscribes answerListener to primaryColorSingle.
        switch (kind) {
            // Kind 0: mail info flag, the mail counterpart of the push info flag in the default
            // case.
            case 0: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setInfo(!settingsScreen.getMailSettings().getInfo());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 1: push pointHistory, paired with the mail pointHistoryActivity flag of kind 2.
            case 1: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setPointHistory(!settingsScreen.getPushSettings().getPointHistory());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 2: mail pointHistoryActivity, the mail side of kind 1.
            case 2: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setPointHistoryActivity(!settingsScreen.getMailSettings().getPointHistoryActivity());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 3: push choice; its mail counterpart choiceActivity is kind 4.
            case 3: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setChoice(!settingsScreen.getPushSettings().getChoice());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 4: mail choiceActivity, followed by blackColorSingle and infoListener like
            // every mail case.
            case 4: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setChoiceActivity(!settingsScreen.getMailSettings().getChoiceActivity());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 5: push answer, followed by primaryColorSingle and answerListener like every
            // push case.
            case 5: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setAnswer(!settingsScreen.getPushSettings().getAnswer());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 6: push answerSuggestion, with no mail case in this switch.
            case 6: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setAnswerSuggestion(!settingsScreen.getPushSettings().getAnswerSuggestion());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 7: push pleaseRespond, also without a mail case here.
            case 7: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setPleaseRespond(!settingsScreen.getPushSettings().getPleaseRespond());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 8: push receivedGift; the mail gift flag, giftActivity, is kind 9.
            case 8: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setReceivedGift(!settingsScreen.getPushSettings().getReceivedGift());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 9: mail giftActivity, the mail side of kind 8.
            case 9: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setGiftActivity(!settingsScreen.getMailSettings().getGiftActivity());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 10: push createdQuestionToFollower; the mail flag of the same name is kind 11.
            case 10: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setCreatedQuestionToFollower(!settingsScreen.getPushSettings().getCreatedQuestionToFollower());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 11: mail createdQuestionToFollower, which shares its name with the push flag of
            // kind 10.
            case 11: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setCreatedQuestionToFollower(!settingsScreen.getMailSettings().getCreatedQuestionToFollower());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 12: mail answerActivity, which matches by name the push answer flag of kind 5.
            case 12: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setAnswerActivity(!settingsScreen.getMailSettings().getAnswerActivity());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 13: push mention; mail mentionActivity follows as kind 14.
            case 13: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setMention(!settingsScreen.getPushSettings().getMention());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 14: mail mentionActivity, counterpart of kind 13.
            case 14: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setMentionActivity(!settingsScreen.getMailSettings().getMentionActivity());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 15: push questionersAnswer; its mail flag questionersAnswerActivity is kind 16.
            case 15: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setQuestionersAnswer(!settingsScreen.getPushSettings().getQuestionersAnswer());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 16: mail questionersAnswerActivity, counterpart of kind 15.
            case 16: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setQuestionersAnswerActivity(!settingsScreen.getMailSettings().getQuestionersAnswerActivity());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 17: push othersAnswer; mail othersAnswerActivity is kind 18.
            case 17: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setOthersAnswer(!settingsScreen.getPushSettings().getOthersAnswer());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 18: mail othersAnswerActivity, counterpart of kind 17.
            case 18: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setOthersAnswerActivity(!settingsScreen.getMailSettings().getOthersAnswerActivity());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 19: push like; the mail likeActivity flag is kind 21, not 20.
            case 19: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setLike(!settingsScreen.getPushSettings().getLike());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 20: push aiAnswer, placed between the two like flags and without a mail case.
            case 20: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setAiAnswer(!settingsScreen.getPushSettings().getAiAnswer());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 21: mail likeActivity, counterpart of kind 19.
            case 21: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setLikeActivity(!settingsScreen.getMailSettings().getLikeActivity());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 22: push cylaVan; mail cylaVanActivity is kind 23.
            case 22: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setCylaVan(!settingsScreen.getPushSettings().getCylaVan());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Kind 23: mail cylaVanActivity, counterpart of kind 22.
            case 23: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getMailSettings().setCylaVanActivity(!settingsScreen.getMailSettings().getCylaVanActivity());
                settingsScreen.blackColorSingle.subscribe(settingsScreen.infoListener);
                return;
            }
            // Kind 24: push remind, the last explicit case.
            case 24: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setRemind(!settingsScreen.getPushSettings().getRemind());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
            // Any kind not matched above, such as 25 or -1, lands here and toggles the push info
            // flag, the push side of kind 0.
            default: {
                NotificationSettingsScreen settingsScreen = this.screen;
                settingsScreen.getPushSettings().setInfo(!settingsScreen.getPushSettings().getInfo());
                settingsScreen.primaryColorSingle.subscribe(settingsScreen.answerListener);
                return;
            }
        }
    }
}
