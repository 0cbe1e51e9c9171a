package com.bratetra.alrovio.kotlin

import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager

fun DialogFragment.showAllowingStateLoss(manager: FragmentManager?, tag: String = "Dialog") {
    if (manager != null) {
        // Unlike commit(), this does not throw after the state is saved, but the dialog may be
        // lost on restore.
        manager.beginTransaction()?.add(this, tag)?.commitAllowingStateLoss()
    }
}
