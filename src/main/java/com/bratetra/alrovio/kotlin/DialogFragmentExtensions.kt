/*
 * Adds this dialog in a transaction committed with state loss allowed, and a null manager shows
 * nothing.
 */
package com.bratetra.alrovio.kotlin

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showAllowingStateLoss(manager: FragmentManager?, tag: String = "Dialog") {
    if (manager != null) {
        manager.beginTransaction()?.add(this, tag)?.commitAllowingStateLoss()
    }
}
