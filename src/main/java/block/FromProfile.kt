package block

import app.blockuser.NotificationSettingViewModel

/** The block state handed to the block confirmation dialog when it is opened from a profile's menu. */
data object FromProfile : NotificationSettingViewModel()
