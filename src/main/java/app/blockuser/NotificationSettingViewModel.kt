package app.blockuser

import java.io.Serializable

/**
 * The block state that a screen hands to the block confirmation dialog in its arguments. The
 * dialog's click listener flips [isBlocked] in place once the block or unblock work succeeds and
 * posts the same object to [BlockViewModel.state].
 */
abstract class NotificationSettingViewModel : Serializable {
    var isBlocked: Boolean = false
}
