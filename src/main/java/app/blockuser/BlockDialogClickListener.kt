/*
 * Handles the block dialog's buttons. Cancel only dismisses. The other button either enqueues a
 * TelmeRo block job for userId or observes the work whose id UuidHelper derives from userId. On
 * success it writes blockState, with isBlocked updated, into the shared BlockViewModel and shows a
 * toast; on failure it shows an error toast. The observers are bound to the activity, so they
 * outlive the dialog, which is dismissed as soon as the work is enqueued or observed.
 */
package app.blockuser

import android.content.Context
import android.content.DialogInterface
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.util.AbstractAppHelper
import app.util.UuidHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.worker.block.TelmeRo

// Handles both buttons of the block confirmation dialog
class BlockDialogClickListener(
        private val dialog: BlockConfirmDialogFragment,
        private val type: Int) : DialogInterface.OnClickListener {

    /**
     * Any type other than BUTTON_CANCEL takes the blocking path in onClick.
     */
    companion object {
        const val BUTTON_CANCEL = 0
        const val BUTTON_BLOCK = 1
    }

    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            BUTTON_CANCEL -> {
                dialog.dismiss()
            }
            else -> {
                // These read the fragment's lazy properties at click time, so the arguments and
                // the tagged owner fragment must still be present.
                val blockTarget = dialog.blockState
                val vm = dialog.viewModel
                // The activity, not the dialog, owns the observers, so they keep receiving results
                // after dismiss() below until the activity is destroyed.
                val lifecycleOwner = dialog.requireActivity()
                // getLong returns 0 when "userId" is missing.
                val userId = dialog.requireArguments().getLong("userId")
                if (dialog.isBlock) {
                    // Starts the unblock of userId and observes its work.
                    val workUUID = UuidHelper.toUuid(userId)
                    val workInfo = WorkManager.getInstance(AppController.instance).getWorkInfoByIdLiveData(workUUID)
                    workInfo.observe(lifecycleOwner) { wi: WorkInfo? ->
                        // State ordinal 2 is success, 3 is failure; no WorkInfo once a later block request replaced the work
                        when (wi?.state?.ordinal) {
                            2 -> {
                                // blockTarget is the same object that the fragment holds in
                                // blockState. also flips it in place and returns it, and then it
                                // is set on the main thread, where LiveData delivers observer
                                // callbacks.
                                vm.state.value = blockTarget.also { it.isBlocked = false }
                                (lifecycleOwner as? Context)?.let { context ->
                                    AbstractAppHelper.showToastResId(R.string.flash_messages_unblocked_user, context)
                                }
                            }
                            3 -> {
                                (lifecycleOwner as? Context)?.let { context ->
                                    AbstractAppHelper.showToastResId(R.string.error_common_message, context)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                } else {
                    // These values become TelmeRo's input Data. isCancel is false on this path.
                    val pairs = arrayOf("userId" to userId, "isCancel" to false)
                    val dataBuilder = Data.Builder()
                    for (pair in pairs) {
                        dataBuilder.put(pair.first, pair.second)
                    }
                    val data = dataBuilder.build()
                    val workRequestBuilder = OneTimeWorkRequest.Builder(TelmeRo::class.java)
                    workRequestBuilder.setInputData(data)
                    val workRequest = workRequestBuilder.build()
                    // All block requests share the unique name TelmeRo.TAG. With REPLACE, a
                    // newer request takes the place of one still pending, even for another user.
                    WorkManager
                            .getInstance(AppController.instance)
                            .enqueueUniqueWork(TelmeRo.TAG, ExistingWorkPolicy.REPLACE, workRequest)
                    // Observing by this request's own id, rather than by the unique name, ties the
                    // results to this request only.
                    WorkManager.getInstance(AppController.instance).getWorkInfoByIdLiveData(workRequest.id).observe(lifecycleOwner) { wi: WorkInfo? ->
                        // State ordinal 2 is success, 3 is failure; no WorkInfo once a later block request replaced the work
                        when (wi?.state?.ordinal) {
                            2 -> {
                                // Same in-place update as the other branch, with isBlocked set to
                                // true.
                                vm.state.value = blockTarget.also { it.isBlocked = true }
                                if (lifecycleOwner is Context) {
                                    AbstractAppHelper.showToastResId(R.string.flash_messages_blocked_user, lifecycleOwner)
                                }
                            }
                            3 -> {
                                (lifecycleOwner as? Context)?.let { context ->
                                    AbstractAppHelper.showToastResId(R.string.error_common_message, context)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Runs right after enqueueing or registering the observer, without waiting for the
                // work to finish.
                dialog.dismiss()
            }
        }
    }
}
