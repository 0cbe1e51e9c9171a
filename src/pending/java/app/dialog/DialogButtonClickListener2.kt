/*
 * Handles the button clicks for email selection and support-address copying. The action code picks
 * the case, and payload and owner are cast to the types that case needs. Actions 0 and 1 share a
 * reference: selecting a row writes the chosen email into it, and confirming publishes its value
 * as a fragment result.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.alrovio.DeviceIdProvider
import app.worker.AdapterUtils
import com.bratetra.alrovio.R
import kotlin.jvm.internal.Ref

class DialogButtonClickListener2 : DialogInterface.OnClickListener {
    private val action: Int

    // The selected-address holder, or the dialog builder when copying the support address
    private val payload: Any

    // The email selection fragment, or the hosting activity when copying the support address
    private val owner: Any

    constructor(payload: Any, owner: Any, action: Int) {
        this.action = action
        this.payload = payload
        this.owner = owner
    }

    /**
     * Always action 1, with the fragment as owner and the shared reference as payload.
     */
    constructor(fragment: EmailAddressSelectDialogFragment, emailRef: Ref.ObjectRef<*>) {
        this.action = 1
        this.owner = fragment
        this.payload = emailRef
    }

    override fun onClick(dialog: DialogInterface, which: Int) {

        when (action) {
            // which is the tapped row; an index outside emails stores null.
            0 -> {
                (payload as Ref.ObjectRef<String?>).element =
                    (owner as EmailAddressSelectDialogFragment).emails.getOrNull(which)
            }

            // Publishes the reference's value, possibly null, under email, with
            // EmailAddressSelectDialogFragment as the result key.
            1 -> AdapterUtils.setFragmentResult(DeviceIdProvider.bundleOf(Pair("email", (payload as Ref.ObjectRef<*>).element)), owner as EmailAddressSelectDialogFragment, "EmailAddressSelectDialogFragment")

            else -> {
                val builder = payload as l.e_2
                val activity = owner as FragmentActivity
                // The clipboard comes from the payload's context, while the toast uses the
                // activity.
                val clipboard = builder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", "support@app.example")
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.support_mail_copy_address), Toast.LENGTH_SHORT).show()
                // Only this branch dismisses the dialog itself.
                dialog.dismiss()
            }
        }
    }

}
