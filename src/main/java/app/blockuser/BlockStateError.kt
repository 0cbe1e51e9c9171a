/*
 * A NotificationSettingViewModel state that BlockViewModel posts when loading fails.
 */
package app.blockuser

data class BlockStateError(
      val exception: Throwable
) : NotificationSettingViewModel() {

    override fun toString(): String = "Error(exception=$exception)"
}
