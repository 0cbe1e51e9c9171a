/*
 * A message dialog whose title, text, buttons, key and extra data all come from a serialized
 * Params argument. The buttons are wired to ResultButtonListener with codes 0 and 1. On every
 * dismissal the fragment posts a DialogEvent to loadingState of a BillingViewModel shared through
 * the activity's view model store. The event carries the params key, the current dismissEvent and
 * the data. viewModelFactory is built in onAttach, so the view model must not be read before the
 * fragment is attached.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import viewmodel.ViewModelFactory
import app.di.providers.ServiceModule
import app.questiondetail.LazyProvider
import app.ui.misc.BillingViewModel
import app.ui.misc.DialogButton
import app.ui.misc.DialogEvent
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R

class MessageDialogFragment : DialogFragment() {
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * This is read lazily on first use; a missing or non-Params "params" argument throws at
     * that point.
     */
    private val params: Params by lazy { arguments!!.getSerializable("params") as Params }
    /**
     * The view model is scoped to the activity, so the activity and its other fragments observe
     * the same instance and receive the posted event.
     */
    private val viewModel: BillingViewModel by createViewModelLazy(
        BillingViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    /**
     * This starts as OnDismiss and is reported unchanged unless something assigns another
     * DialogButton before the dialog closes.
     */
    var dismissEvent = DialogButton.OnDismiss

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = AppController.instance.applicationComponent
        viewModelFactory = ViewModelFactory(LazyProvider(ServiceModule(component, 21), 1))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        // The title and the negative button are optional. A null title leaves the dialog untitled,
        // and null negative text gives a one-button dialog.
        params.let {
            it.title?.let { title -> builder.setTitle(title) }
            builder.setMessage(it.message)
            builder.setPositiveButton(it.positiveButtonText, ResultButtonListener(this, 0))
            it.negativeButtonText?.let { button ->
                builder.setNegativeButton(button, ResultButtonListener(this, 1))
            }
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        params.let {
            // Dismissal is reported here whatever closed the dialog. Observers use the key to tell
            // which dialog the event came from.
            viewModel.loadingState.value = DialogEvent(it.key, dismissEvent, it.data)
        }
    }
}
