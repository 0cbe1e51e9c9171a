package app.callbacks2

import androidx.recyclerview.widget.RecyclerView
import app.changepassword.BlockUsersFragment
import app.changepassword.BlockUserAdapter
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserEntity
import androidx.work.WorkInfo

/**
 * One function object serves many callbacks. `tag` picks the branch, and that branch casts
 * `target`, `argument` and `param` to the types it expects. A tag paired with the wrong objects
 * throws ClassCastException.
 */
class CallbackDispatcher(
    val target: Any?,
    val argument: Any?,
    val tag: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (tag) {
            20 -> {
                val fragment = target as BlockUsersFragment
                val recyclerView = argument as RecyclerView
                val workInfo = param as WorkInfo
                if (workInfo.state.ordinal == 2) {
                    // The id falls back to 0 when the key is missing.
                    val userId = workInfo.outputData.getLong("userId", 0L)
                    val blockUserAdapter = fragment.binding.recyclerView.adapter as BlockUserAdapter
                    val users = blockUserAdapter.blockUserList
                    val unblocked = blockUserAdapter.blockUserList.firstOrNull { user -> user.id == userId }
                    (users as MutableCollection<UserEntity?>).remove(unblocked)
                    blockUserAdapter.notifyDataSetChanged()
                    AbstractAppHelper.showToastResId(R.string.flash_messages_unblocked_user, recyclerView.context)
                }
                Unit
            }
            else -> Unit
        }
    }
}
