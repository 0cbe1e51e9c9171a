package blockuser

import app.blockuser.NotificationSettingViewModel

/**
 * The block check's result for the question's user, posted to BlockViewModel.state:
 * hasPremiumFeatures is the flag the question detail keeps for it (the "isBlock" it hands on).
 */
data class BlockEventPremium(val hasPremiumFeatures: Boolean) : NotificationSettingViewModel()

/** The block state changed: the question detail loads its answers again. */
data object BlockEventRefresh : NotificationSettingViewModel()

/** Nothing to act on. */
data object BlockEventIdle : NotificationSettingViewModel()
