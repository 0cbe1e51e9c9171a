package com.bratetra.alrovio.ui.common.util.permission

import androidx.fragment.app.FragmentManager

object PermissionHelperFactory {
    private const val TAG = "PermissionHelper"

    /** The helper already in fragmentManager (kept across recreation), else a new one added to it. */
    @JvmStatic
    fun create(fragmentManager: FragmentManager): PermissionHelper {
        (fragmentManager.findFragmentByTag(TAG) as? PermissionHelper)?.let { return it }
        val helper = PermissionHelper()
        fragmentManager.beginTransaction().add(helper, TAG).commitNowAllowingStateLoss()
        return helper
    }
}
