/*
 * Reads and writes the app's SharedPreferences through the AppController singleton, so it can only
 * be used once that instance exists. Each property or method opens its preferences file by name on
 * every call and holds no state of its own. The last-login user, tutorial flags and country-dialog
 * flags each live in their own file. Writes use apply(), so they are queued and not synchronous.
 */
package app.audio

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bratetra.alrovio.AppController

/**
 * SharedPreferencesアクセス用ヘルパー
 */
object AppPrefs {
    /**
     * Name of the preferences file that holds debug options, read by isRecordingSettingsEnabled.
     */
    const val debugPrefsName: String = "debugOpt"
    /**
     * Stored or returned when no user has logged in; lastLoginUserId falls back to it.
     */
    const val invalidUserId: Int = -1

    /** 現在のVersionCodeを取得する */
    @Suppress("DEPRECATION")
    val versionCode: Int
        get() {
            // A missing package is not expected for the app's own name, so it is rethrown
            // unchecked instead of being handled.
            try {
                val appController = AppController.instance
                return appController.packageManager.getPackageInfo(appController.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException("パッケージが見つかりません:" + e)
            }
        }

    /** 最後にログインしたユーザーのID */
    val lastLoginUserId: Long?
        get() {
            val appController = AppController.instance
            val prefs = appController.getSharedPreferences("PreferenceLastLoginUser", Context.MODE_PRIVATE)
            // getLong yields a primitive, so this getter never returns null despite its type; with
            // nothing saved it returns -1.
            return prefs.getLong("userId", invalidUserId.toLong())
        }

    /** GCMレジストレーションID */
    val gcmRegId: String
        get() {
            val appController = AppController.instance
            val prefs = appController.getSharedPreferences("PreferenceGcm", Context.MODE_PRIVATE)
            // A missing entry falls back to the default, so the result comes out the same as a
            // stored empty value.
            val gcmRegId = prefs.getString("gdmRegId", "")!!
            val currentVersionCode = versionCode
            return if (currentVersionCode != versionCode || gcmRegId == "") {
                ""
            } else {
                gcmRegId
            }
        }

    /** チュートリアル済み？ */
    val isTutorialFinished: Boolean
        get() {
            val appController = AppController.instance
            val prefs = appController.getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE)
            return prefs.getBoolean("isFinish", false)
        }

    /** 録音設定して有効とするか? */
    val isRecordingSettingsEnabled: Boolean
        get() {
            val appController = AppController.instance
            // Kept in the debug options file rather than a feature file, and off unless that flag
            // was set.
            val prefs = appController.getSharedPreferences(debugPrefsName, Context.MODE_PRIVATE)
            return prefs.getBoolean("key_recording_settings", false)
        }

    /** LL国籍ダイアログ再表示 */
    fun resetCountryQuestion() {
        val appController = AppController.instance
        val prefs = appController.getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE)
        // All four keys go through one editor; each apply() commits whatever has been put so far,
        // so the last call carries all four.
        val editor = prefs.edit()
        editor.putBoolean("countryDialogShownFlag", false).apply()
        editor.putBoolean("countryRequirementDialogShownFlag", false).apply()
        editor.putBoolean("neverShowFlag", false).apply()
        // countryPromoteDialogShownFlag, set by markCountryPromoteDialogShown, is not among the
        // keys reset here.
        editor.putInt("isShownTwiTimes", 0).apply()
    }

    fun markCountryDialogShown() {
        val appController = AppController.instance
        appController
            .getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("countryDialogShownFlag", true)
            .apply()
    }

    fun markCountryPromoteDialogShown() {
        val appController = AppController.instance
        appController
            .getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("countryPromoteDialogShownFlag", true)
            .apply()
    }

    fun saveLastLoginUserId(userId: Long) {
        // Also tags later Crashlytics reports with this id before it is persisted.
        FirebaseCrashlytics.getInstance().setUserId(userId.toString())

        val appController = AppController.instance
        appController
            .getSharedPreferences("PreferenceLastLoginUser", Context.MODE_PRIVATE)
            .edit()
            .putLong("userId", userId)
            .apply()
    }

    fun setTutorialStatus(status: Int) {
        val appController = AppController.instance
        val prefs = appController.getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // Stored in the same file as isFinish, but nothing here reads this key.
        editor.putInt("tutorialStatus", status)
        editor.apply()
    }

    fun updateQuickPointViewCount() {
        val appController = AppController.instance
        // Count trace over calls: stored 0 becomes 1, then 1 becomes 3, then 3 stays 3, because
        // any next value of 2 or more is clamped to 3.
        val descriptionShownCount =
            appController.applicationContext
                .getSharedPreferences("pref_quick_point_described", Context.MODE_PRIVATE)
                .getInt("KEY_quick_point_dialog_view_count", 0)
                .let {
                    if (it + 1 >= 2) 3 else it + 1
                }.also {
                    appController.applicationContext
                        .getSharedPreferences("pref_quick_point_described", Context.MODE_PRIVATE)
                        .edit().apply {
                            putInt("KEY_quick_point_dialog_view_count", it)
                            apply()
                        }
                }



        appController.applicationContext
            .getSharedPreferences("pref_quick_point_described", Context.MODE_PRIVATE)
            .edit().apply {
                // Given the clamp above, the flag is false after the first call and true from the
                // second call on.
                putBoolean("isQuickPointDescribed",descriptionShownCount >= 3)

                apply()
            }

    }

    fun setTutorialFinished(isFinish: Boolean) {
        val appController = AppController.instance
        val prefs = appController.getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // This is the key isTutorialFinished reads.
        editor.putBoolean("isFinish", isFinish)
        editor.apply()
    }
}
