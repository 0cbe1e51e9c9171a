/*
 * Applies the index held in the shared list when this dialog button is pressed. It stores the
 * index and the matching language on the activity and shows that language's label. It asks the
 * presenter to update the membership only when the language differs from the one set before.
 */
package com.bratetra.alrovio.ui.setting

import android.content.DialogInterface
import timber.log.Timber
import java.util.ArrayList

class TrekSettingActivityClickTrekNativeLanguageInlinedLetLambda1(private val checkedItems: ArrayList<Int>, private val activity: TrekSettingActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // With an empty list the dialog closes and nothing on the activity changes.
        if (checkedItems.isNotEmpty()) {
            Timber.d("checkedItem: ${checkedItems[0]}")
            activity.defaultLanguageIndex = checkedItems[0]
            activity.defaultLanguages?.let {
                var changed = false

                // The comparison runs before the overwrite below, so choosing the current language
                // again skips the presenter call.
                if (activity.defaultLanguageInfo != it[activity.defaultLanguageIndex]) {
                    Timber.d("変更された")
                    changed = true
                } else {
                    Timber.d("変わっていない")
                }

                activity.defaultLanguageInfo = it[activity.defaultLanguageIndex]
                activity.binding.textMembershipTrekLanguage.setText(activity.defaultLanguageInfo!!.phoneticResId)

                if (changed) {
                    activity.presenter.updateMembership(activity.defaultLanguageInfo!!.longId)
                }
            }
        }
    }
}
