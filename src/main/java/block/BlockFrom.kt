package block

import app.blockuser.NotificationSettingViewModel

/**
 * The opener that a screen names when it asks BlockViewModel.loadBlockStatus for a user's block
 * state; its [state] is the block state that the screen hands to the block confirmation dialog.
 */
enum class BlockFrom(val state: NotificationSettingViewModel) {
    ANSWER(FromAnswer),
    QUESTION(FromQuestion),
    PROFILE(FromProfile),
}
