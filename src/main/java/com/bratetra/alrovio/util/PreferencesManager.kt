package com.bratetra.alrovio.util

import android.content.Context
import android.content.SharedPreferences
import com.chibatching.kotpref.KotprefModel

/**
 * The app's small local flags and ids: last signed-in user, push registration id, tutorial and
 * dialog progress, the answer being edited and the debug menu's recording switch. Each group keeps
 * the preference file and key that the app's other preference readers (AppPreferences) use, so
 * both see the same values.
 */
object PreferencesManager : KotprefModel() {
    private const val NO_USER_ID = -1L
    /** The position of no answer being edited. */
    private const val NO_POSITION = -1

    private fun prefs(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val lastLoginUser get() = prefs("PreferenceLastLoginUser")
    private val gcm get() = prefs("PreferenceGcm")
    private val tutorial get() = prefs("PreferenceTutorial")
    private val countryQuestion get() = prefs("PreferenceCountryQuestion")
    private val quickPoint get() = prefs("pref_quick_point_described")
    private val debugOptions get() = prefs("debugOpt")

    /** The last signed-in user's id, -1 when none has signed in. */
    @JvmStatic
    fun getLastLoginUserId(): Long = lastLoginUser.getLong("userId", NO_USER_ID)

    /** The push registration id (device token), empty until one is received. */
    @JvmStatic
    fun getRegistrationId(): String = gcm.getString("gdmRegId", "") ?: ""

    @JvmStatic
    fun setGcmRegId(token: String?) {
        gcm.edit().putString("gdmRegId", token ?: "").apply()
    }

    @JvmStatic
    fun isTutorialFinish(): Boolean = tutorial.getBoolean("isFinish", false)

    @JvmStatic
    fun setIsTutorialFinish(finished: Boolean) {
        tutorial.edit().putBoolean("isFinish", finished).apply()
    }

    @JvmStatic
    fun setTutorialFinished() {
        setIsTutorialFinish(true)
    }

    @JvmStatic
    fun setIsTrekTutorialFinish(finished: Boolean) {
        tutorial.edit().putBoolean("isTrekFinish", finished).apply()
    }

    /** How far the tutorial got (its status), 0 before it starts. */
    @JvmStatic
    fun getPassedTutorial(): Int = tutorial.getInt("tutorialStatus", 0)

    @JvmStatic
    fun setPassedTutorial(status: Int) {
        tutorial.edit().putInt("tutorialStatus", status).apply()
    }

    /** Shows the tutorial again: not finished, no step passed. */
    @JvmStatic
    fun resetTutorialStatus() {
        tutorial.edit().putBoolean("isFinish", false).putInt("tutorialStatus", 0).apply()
    }

    @JvmStatic
    fun isRecordingTutorialAFinish(): Boolean = tutorial.getBoolean("isRecordingTutorialAFinish", false)

    @JvmStatic
    fun setIsRecordingTutorialAFinish(finished: Boolean) {
        tutorial.edit().putBoolean("isRecordingTutorialAFinish", finished).apply()
    }

    @JvmStatic
    fun isRecordingTutorialBFinish(): Boolean = tutorial.getBoolean("isRecordingTutorialBFinish", false)

    @JvmStatic
    fun setIsRecordingTutorialBFinish(finished: Boolean) {
        tutorial.edit().putBoolean("isRecordingTutorialBFinish", finished).apply()
    }

    @JvmStatic
    fun setAlreadyShowTheCountryDialog(shown: Boolean) {
        countryQuestion.edit().putBoolean("countryDialogShownFlag", shown).apply()
    }

    @JvmStatic
    fun setCountryPromoteShown(shown: Boolean) {
        countryQuestion.edit().putBoolean("countryPromoteDialogShownFlag", shown).apply()
    }

    @JvmStatic
    fun setCountryRequirementShown(shown: Boolean) {
        countryQuestion.edit().putBoolean("countryRequirementDialogShownFlag", shown).apply()
    }

    /**
     * Lets the country question dialogs show again: clears the shown, requirement and never-show
     * flags and the shown count. The promote dialog's flag stays.
     */
    @JvmStatic
    fun resetCountryDialogFlag() {
        countryQuestion.edit()
            .putBoolean("countryDialogShownFlag", false)
            .putBoolean("countryRequirementDialogShownFlag", false)
            .putBoolean("neverShowFlag", false)
            .putInt("isShownTwiTimes", 0)
            .apply()
    }

    @JvmStatic
    fun setQuickPointDescribed(described: Boolean) {
        quickPoint.edit().putBoolean("isQuickPointDescribed", described).apply()
    }

    /** The debug menu's switch: record with the recorder's default settings. */
    @JvmStatic
    fun recordVoiceWithDefaultSettings(): Boolean = debugOptions.getBoolean("key_recording_settings", false)

    /** The list position of the answer that was edited, -1 when none. */
    @JvmStatic
    fun getEditedAnswerPosition(): Int = getInt("editedAnswerPosition", NO_POSITION)

    @JvmStatic
    fun setUpdatedAnswerPosition(position: Int) {
        putInt("editedAnswerPosition", position)
    }

    @JvmStatic
    fun setEditedAnswerPositionToDefault() {
        putInt("editedAnswerPosition", NO_POSITION)
    }

    /** The language (or country) id last chosen in the composer, 0 when none. */
    @JvmStatic
    fun getPreviousLanguageId(): Int = getInt("previousLanguageId", 0)

    @JvmStatic
    fun setPreviousLanguageId(id: Int) {
        putInt("previousLanguageId", id)
    }

    // Whether each question template's explanation was shown.
    @JvmStatic
    var isTemplateExplainedMyPronounce by booleanPref(false)
    @JvmStatic
    var isTemplateExplainedYouPronounce by booleanPref(false)
    @JvmStatic
    var isTemplateExplainedWhatsSay by booleanPref(false)
    @JvmStatic
    var isTemplateExplainedChoice by booleanPref(false)
    @JvmStatic
    var isTemplateExplainedExample by booleanPref(false)
    @JvmStatic
    var isTemplateExplainedMean by booleanPref(false)
    @JvmStatic
    var isTemplateExplainedDifference by booleanPref(false)
    @JvmStatic
    var isTemplateExplainedFree by booleanPref(false)
    @JvmStatic
    var isTemplateExplainedCountry by booleanPref(false)

    private fun getInt(key: String, default: Int): Int = prefs(kotprefName).getInt(key, default)

    private fun putInt(key: String, value: Int) {
        prefs(kotprefName).edit().putInt(key, value).apply()
    }
}
