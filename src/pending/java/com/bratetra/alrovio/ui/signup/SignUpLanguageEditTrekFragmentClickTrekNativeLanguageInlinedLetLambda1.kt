/*
 * Confirm-button handler for the native-language dialog. It reads the index the item listener left
 * at position 0 of checkedItems and stores it and the matching language on the fragment. It then
 * rewrites the attention label and the selector text. Nothing changes when checkedItems is empty
 * or the fragment has no language list.
 */
package com.bratetra.alrovio.ui.signup

import android.content.DialogInterface
import cn.AppLog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.LanguageInfoManager

/**
 * ネイティブ言語選択ダイアログの決定ボタンのクリックを処理します。
 */
class SignUpLanguageEditTrekFragmentClickTrekNativeLanguageInlinedLetLambda1(private val checkedItems: ArrayList<Int>,
                                           private val fragment: SignUpLanguageEditTrekFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        if (checkedItems.isNotEmpty()) {
            AppLog.tree.d("checkedItem: ${checkedItems[0]}")
            fragment.defaultLanguageIndex = checkedItems[0]
            val defaultLanguages = fragment.defaultLanguages
            if (defaultLanguages != null) {
                // The stored index must be within the fragment's language list, or this lookup
                // throws.
                val trekLanguageForNative = defaultLanguages[fragment.defaultLanguageIndex]
                fragment.defaultLanguageInfo = trekLanguageForNative
                val trekLanguageCode =
                    LanguageInfoManager.getTrekLanguageInfo(fragment.defaultLanguageInfo!!.longId)!!
                val str =
                    fragment.getString(R.string.sign_up_label_attention_trek_language, fragment.getString(trekLanguageCode.phoneticResId))
                fragment.binding.trekNativeLanguage.text = fragment.fromHtml(str)
                fragment.binding.nativeLanguageSelectLanguage.setText(fragment.getString(fragment.defaultLanguageInfo!!.resourceId))
            }
        }
    }
}
