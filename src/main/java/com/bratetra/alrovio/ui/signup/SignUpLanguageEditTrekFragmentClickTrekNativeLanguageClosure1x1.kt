/*
 * Dialog item listener that writes the clicked index into the list it shares with the
 * confirm-button listener.
 */
package com.bratetra.alrovio.ui.signup

import android.content.DialogInterface

/**
 * 選択された項目だけをチェック済みリストに保持します。
 */
class SignUpLanguageEditTrekFragmentClickTrekNativeLanguageClosure1x1(private val checkedItems: ArrayList<Int>) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Clearing first keeps only the latest pick.
        checkedItems.clear()
        checkedItems.add(i)
    }
}
