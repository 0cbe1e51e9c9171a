/*
 * Records the tapped row of a single-choice dialog by replacing the shared list's contents with
 * only that row's index.
 */
package com.bratetra.alrovio.ui.setting

import android.content.DialogInterface
import java.util.ArrayList

class TrekSettingActivityClickTrekNativeLanguageClosure1x1(private val checkedItems: ArrayList<Int>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        checkedItems.clear()
        checkedItems.add(which)
    }
}
