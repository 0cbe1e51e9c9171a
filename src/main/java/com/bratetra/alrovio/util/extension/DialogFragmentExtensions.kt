package com.bratetra.alrovio.util.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Adds the dialog at once (showNow) without throwing when the manager's state is already saved;
 * the dialog may then be lost on restore.
 */
fun DialogFragment.showNowAllowingStateLoss(manager: FragmentManager, tag: String?) {
    manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
}
