/*
 * Sends a click on an InstantProfileDialogFragment to one of three actions, chosen by the type
 * fixed at construction. Type 0 only dismisses the dialog. Type 1 logs an event and passes the
 * shown user's id back to the target fragment. Any other value logs an event and opens
 * ResponseRateDialog as a child of the dialog.
 */
package ui.holder

import android.app.Activity
import android.content.Intent
import android.view.View
import app.analytics.HakariEventLogs
import app.analytics.PopupProfileLogs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.profile2.ResponseRateDialog
import tracking.Analytics

class DialogClickListener(val dialog: InstantProfileDialogFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> onClickAnswer()
            1 -> onClickProfile()
            else -> onClickBadge()
        }
    }

    /**
     * ダイアログを閉じる
     */
    private fun onClickAnswer() {
        dialog.dismiss()
    }

    /**
     * プロフィールをクリックされたときの処理
     * ターゲットフラグメントにユーザーIDを返してダイアログを閉じる
     */
    private fun onClickProfile() {
        try {
            // enviando evento
            if (dialog.openFrom.isNotBlank()) {
                val params = PopupProfileLogs.Params(
                    "go_profile",
                    dialog.openFrom
                )

                val logs = PopupProfileLogs(params)
                Analytics.track(logs)
            }
            // ユーザーIDを返す
            val intent = Intent().apply { putExtra("id", dialog.user.id) }
            val target = dialog.targetFragment
            // Calls the target's onActivityResult directly, and with no target fragment it skips
            // this step but still dismisses.
            target?.onActivityResult(dialog.targetRequestCode, Activity.RESULT_OK, intent)
            dialog.dismiss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * 応答率がクリックされたときの処理
     * 応答率の説明ダイアログを表示
     */
    private fun onClickBadge() {
        val event = HakariEventLogs(HakariEventLogs.Params("instant_profile_show_response_rate_description_dialog", null))
        Analytics.track(event)
        ResponseRateDialog().show(dialog.childFragmentManager, ResponseRateDialog::class.java.simpleName)
    }
}
