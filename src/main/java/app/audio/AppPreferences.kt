/*
 * Reads and writes small app-wide settings kept in several private SharedPreferences files, all
 * reached through AppController.instance, and also gives the package version code and sets the
 * Crashlytics user id. Every call reopens its file by name, so the methods share no state of their
 * own and can be called in any order. Writes go through apply, which updates the in-memory values
 * at once and saves to disk in the background.
 */
package app.audio

import android.content.Context
import android.content.pm.PackageManager
import com.bratetra.alrovio.AppController
import com.google.firebase.crashlytics.FirebaseCrashlytics

@Suppress("NAME_SHADOWING")
abstract class AppPreferences {
    companion object {
        /**
         * Default that getLastLoginUserId returns when no user was ever saved, so that method
         * yields -1L rather than null.
         */
        const val NO_USER_ID = -1

        /**
         * Name of the file that isRecordingSettingsOn reads key_recording_settings from; the flag
         * is false when that key was never written.
         */
        const val debugPrefsName = "debugOpt"
        /**
         * Reads versionCode of this app's own package and rethrows the declared
         * NameNotFoundException as an unchecked RuntimeException, so callers have no checked
         * failure to handle.
         */
        fun getVersionCode(): Int =
            try {
                val packageInfo =
                    AppController.instance.packageManager.getPackageInfo(AppController.instance.packageName, 0)
                packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException("パッケージが見つかりません:$e")
            }

        /** 最後にログインしたユーザーを記憶する */
        fun saveLastLoginUser(userId: Long) {
            // クラッシュレポートにユーザーIDを設定する
            val crashReporter = FirebaseCrashlytics.getInstance()
            // Crashlytics takes the id as a string, so the Long is converted before it is attached
            // to later crash reports.
            val id = userId.toString()
            crashReporter.setUserId(id)
            AppController.instance
                .getSharedPreferences("PreferenceLastLoginUser", Context.MODE_PRIVATE)
                .edit()
                .putLong("userId", userId)
                .apply()
        }

        /** 最後にログインしたユーザーを取得する */
        fun getLastLoginUserId(): Long? =
            AppController.instance
                .getSharedPreferences("PreferenceLastLoginUser", Context.MODE_PRIVATE)
                .getLong("userId", NO_USER_ID.toLong())

        /**
         * GDMの識別子を取得する。
         */
        fun getGcmRegId(): String =
            AppController.instance
                .getSharedPreferences("PreferenceGcm", Context.MODE_PRIVATE)
                .getString("gdmRegId", "")!!.let {
                    if (getVersionCode() != getVersionCode() || it == "") ""
                    else it
                }

        /**
         * チュートリアルが終了しているかどうか
         */
        fun isTutorialFinished(): Boolean =
            AppController.instance
                .getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE)
                .getBoolean("isFinish", false)

        /**
         * Writes only isFinish; setTutorialStatus keeps tutorialStatus under a separate key in the
         * same file.
         */
        fun setTutorialFinished(isFinish: Boolean) {
            AppController.instance
                .getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isFinish", isFinish)
                .apply()
        }

        fun setTutorialStatus(status: Int) {
            AppController.instance
                .getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE)
                .edit()
                .putInt("tutorialStatus", status)
                .apply()
        }

        /**
         * Counts views of the quick-point dialog and derives isQuickPointDescribed from the new
         * count. From a stored 0 the count becomes 1 and the flag false. From a stored 1 the count
         * reaches 2, is capped at 3 and the flag becomes true. Every later call keeps 3 and true.
         */
        fun incrementQuickPointCount() {
            var quickpointViewCount = AppController.instance.applicationContext.getSharedPreferences(
                "pref_quick_point_described",
                Context.MODE_PRIVATE
            ).getInt("KEY_quick_point_dialog_view_count", 0)

            var isQuickPointOpen = false
            quickpointViewCount++
            if (quickpointViewCount >= 2) {
                quickpointViewCount = 3
                isQuickPointOpen = true
            }

            AppController.instance.applicationContext.getSharedPreferences(
                "pref_quick_point_described",
                Context.MODE_PRIVATE
            )
                .edit()
                .putInt("KEY_quick_point_dialog_view_count", quickpointViewCount)
                .apply()
            AppController.instance.applicationContext.getSharedPreferences(
                "pref_quick_point_described",
                Context.MODE_PRIVATE
            )
                .edit()
                .putBoolean("isQuickPointDescribed", isQuickPointOpen)
                .apply()
        }

        /**
         * 国のダイアログを表示済みにする
         */
        fun markCountryDialogShown() {
            // Marks only the first dialog; resetCountryQuestion sets this flag back to false.
            AppController.instance.getSharedPreferences(
                "PreferenceCountryQuestion",
                Context.MODE_PRIVATE
            )
                .edit()
                .putBoolean("countryDialogShownFlag", true).apply()
        }

        /**
         * countryPromoteDialogShownFlag is not among the keys that resetCountryQuestion clears, so
         * once set it stays true.
         */
        fun markCountryPromoteShown() {
            AppController.instance.getSharedPreferences(
                "PreferenceCountryQuestion",
                Context.MODE_PRIVATE
            )
                .edit()
                .putBoolean("countryPromoteDialogShownFlag", true).apply()
        }

        /**
         * 国の質問ダイアログのフラグをリセットして、もう一度出せるようにする
         */
        fun resetCountryQuestion() {
            // All four writes share one editor; each apply commits everything put on it so far,
            // which leaves all four keys reset.
            val editor = AppController.instance
                .getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE)
                .edit()
            editor.putBoolean("countryDialogShownFlag", false).apply()
            editor.putBoolean("countryRequirementDialogShownFlag", false).apply()
            editor.putBoolean("neverShowFlag", false).apply()
            editor.putInt("isShownTwiTimes", 0).apply()
        }

        /**
         * @return 録音設定が有効かどうか
         */
        val isRecordingSettingsOn: Boolean
            get() = AppController.instance
                .getSharedPreferences(debugPrefsName, Context.MODE_PRIVATE)
                .getBoolean("key_recording_settings", false)
    }
}
