/*
 * Shows a recording tutorial dialog in one of two variants, QUESTION or ANSWER, and records when
 * each variant has been seen through PreferencesManager flags A and B. A caller creates the dialog
 * with newInstance and then calls showIfNeeded, which decides from the saved flags and the app's
 * install data whether to show it. Before showing, showIfNeeded sets type; onSaveInstanceState and
 * onCreate keep type across recreation under KEY_TYPE. onDismiss reads type to choose which flag
 * to set, so type must be set before the dialog closes. onShow starts the header image's
 * animation.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.databinding.DialogRecordingTutorialBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
class RecordingTutorialDialog : DialogFragment(),
    DialogInterface.OnDismissListener,
    DialogInterface.OnShowListener {

    /**
     * Lateinit; reading it in onDismiss before showIfNeeded or a restore has set it throws.
     */
    lateinit var type: ViewType
    lateinit var binding: DialogRecordingTutorialBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(activity).also {
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
            it.setOnShowListener(this)
            it.setOnDismissListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework recreates the fragment without its fields, so the variant is restored here
        // from the saved name.
        savedInstanceState?.getString(KEY_TYPE)?.let { type = ViewType.valueOf(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard skips saving when the dialog was never set up with a type, which avoids the
        // lateinit exception.
        if (::type.isInitialized) {
            outState.putString(KEY_TYPE, type.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogRecordingTutorialBinding.inflate(inflater, container, false)
        binding.okButton.setOnClickListener {
            requireDialog().dismiss()
        }

        // A back key release goes through the OK button so it closes the dialog the same way, and
        // returning true consumes that event; every other key event returns false.
        requireDialog().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                binding.okButton.performClick()
                true
            } else {
                false
            }
        }

        return binding.root
    }

    /**
     * This only does something when the header background is an AnimationDrawable; the safe cast
     * makes any other background a no-op.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        val headerImage = binding.headerImage
        (headerImage.background as? AnimationDrawable)?.start()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // QUESTION sets flag A and every other type (ANSWER) sets flag B, which are the same flags
        // showIfNeeded checks.
        when (type) {
            ViewType.QUESTION -> PreferencesManager.setIsRecordingTutorialAFinish(true)
            else -> PreferencesManager.setIsRecordingTutorialBFinish(true)
        }
        super.onDismiss(dialogInterface)
    }

    fun showIfNeeded(manager: FragmentManager, type: ViewType, questionUserId: Long? = null) {
        // The recording tutorial is only offered after the general tutorial is finished.
        if (!PreferencesManager.isTutorialFinish()) {
            return
        }
        val app = AppController.instance
        val pnm = app.packageManager
        val pInfo = pnm.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        val installTime = pInfo.firstInstallTime
        val updateTime = pInfo.lastUpdateTime
        // すでにチュートリアル終了済みにする。
        if (installTime == updateTime) {
            PreferencesManager.setIsRecordingTutorialAFinish(true)
            PreferencesManager.setIsRecordingTutorialBFinish(true)
            return
        }
        when (type) {
            ViewType.QUESTION -> {
                // すでにチュートリアル終了済み、もしくは自分の質問でもう一方のチュートリアルが終了済みの場合
                if (PreferencesManager.isRecordingTutorialAFinish()) {
                    return
                }
                // The other variant's flag only counts when the question belongs to the current
                // user. For example, QUESTION with questionUserId equal to currentUser.id and flag
                // B set returns without showing; a null id or another user's id falls through and
                // shows the dialog.
                if (questionUserId != null) {
                    val currentUser = UserModel.currentUser
                    if (currentUser != null
                            && currentUser.id == questionUserId
                            && PreferencesManager.isRecordingTutorialBFinish()) {
                        return
                    }
                }
            }
            else -> {
                // すでにチュートリアル終了済み、もしくは自分の質問でもう一方のチュートリアルが終了済みの場合
                if (PreferencesManager.isRecordingTutorialBFinish()) {
                    return
                }
                if (questionUserId != null) {
                    val currentUser = UserModel.currentUser
                    if (currentUser != null
                            && currentUser.id == questionUserId
                            && PreferencesManager.isRecordingTutorialAFinish()) {
                        return
                    }
                }
            }
        }
        // The type is assigned before showing so that onSaveInstanceState and onDismiss can read
        // it.
        this.type = type
        showAllowingStateLoss(manager, TAG)
    }

    companion object {

        val TAG: String = RecordingTutorialDialog::class.java.simpleName

        /**
         * This is the Bundle key that holds type.name, which ViewType.valueOf turns back into the
         * variant.
         */
        private const val KEY_TYPE = "type"

        fun newInstance(): RecordingTutorialDialog {
            return RecordingTutorialDialog()
        }

        enum class ViewType {
            QUESTION, ANSWER
        }
    }
}
