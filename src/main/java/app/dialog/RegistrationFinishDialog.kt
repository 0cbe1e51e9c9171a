/*
 * Shows a non-cancelable completion dialog, then closes the host activity, starting the tutorial
 * first when the view model's state asks for it. onCreate builds the factory, observes the state
 * and asks the view model to check the tutorial status. If the state becomes NAVIGATE_TO_TUTORIAL
 * while observed, the activity finishes at once. Otherwise the button dismisses the dialog, and
 * onDismiss reads the latest state to decide whether to open the tutorial before finishing.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.ButtonBinding3
import app.callbacks.ObserverFunctionAdapter
import app.tutorial.DialogEvent
import app.tutorial.TutorialIntents
import app.tutorial.TutorialViewModel
import com.bratetra.alrovio.AppController
import viewmodel.ViewModelFactory
import javax.inject.Provider

class RegistrationFinishDialog : DialogFragment() {
    var adapter: ViewModelFactory? = null
    lateinit var binding: ButtonBinding3
    val viewModel: TutorialViewModel by viewModels { adapter!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate( savedInstanceState)

        // This must be set before viewModel is first read, because the lazy delegate calls
        // adapter!! and would throw on null.
        adapter = ViewModelFactory(Provider { TutorialViewModel() })
        viewModel.state.observe(this, ObserverFunctionAdapter { if (it is DialogEvent && it === DialogEvent.NAVIGATE_TO_TUTORIAL) requireActivity().finish() })
        viewModel.checkTutorialStatus()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment's own flag, which it applies to the dialog once built, keeps back from
        // closing it.
        isCancelable = false
        return Dialog(requireActivity()).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            binding = ButtonBinding3.inflate(LayoutInflater.from(this@RegistrationFinishDialog.requireContext()), null, false)
            setContentView(binding.root)
            binding.actionButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val eventCause = viewModel.state.value
        if (eventCause != null && eventCause == DialogEvent.NAVIGATE_TO_TUTORIAL) {
            requireContext().let { startActivity(TutorialIntents.newIntent(it)) }
            requireActivity().finish()
        } else {
            requireActivity().finish()
        }
    }
}
