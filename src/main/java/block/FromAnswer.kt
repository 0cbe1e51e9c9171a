package block

import app.blockuser.NotificationSettingViewModel

/** The block state handed to the block confirmation dialog when it is opened from an answer's menu. */
data object FromAnswer : NotificationSettingViewModel()
