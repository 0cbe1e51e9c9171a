/*
 * Shows a full-width, untitled dialog with a plan name, a user image and a free-trial message, all
 * taken from its arguments. onCreate reads the arguments. onCreateDialog prepares the window,
 * onCreateView inflates the layout, onStart widens the window and onViewCreated fills the views,
 * in the order the fragment lifecycle calls them.
 */
package `in`

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R
import java.time.Period
import rb.loadImage
import uf.attachLifecycleObserversTyped
import app.binding.ProfileBinding

class FreeTrialDialog : DialogFragment() {

    lateinit var planName: String
    lateinit var userIcon: String
    private var freeTrialPeriod: String? = null

    private lateinit var binding: ProfileBinding

    /**
     * Arguments must be set before creation, because planName and userIcon are lateinit and are
     * read in onViewCreated; each falls back to an empty string when its key is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userIcon = it.getString("userIcon", "")
            planName = it.getString("planName", "")
            freeTrialPeriod = it.getString("freeTrialPeriod")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        with(dialog) {
            window?.apply {
                // The feature is requested here, before the content view is attached from
                // onCreateView. The transparent background lets the layout's own background show.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val params = this.dialog?.window?.attributes
        val displayMetrics: DisplayMetrics = this.resources.displayMetrics
        params?.apply {
            // Only the width changes, to the screen width in pixels. This runs in onStart because
            // the dialog window exists by then.
            width = displayMetrics.widthPixels
        }
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.userImage.loadImage(userIcon)
        binding.subtitleText.text = planName
        // Only the days field is read: a period of P7D gives "7", which then replaces every "30"
        // in the trial string. A null or empty period leaves just the cancellation text.
        val period = freeTrialPeriod?.let { if (it.isNotEmpty()) Period.parse(it).days.toString() else null } ?: ""
        val message = if (period.isNotEmpty())
            getString(R.string.premium_campaign_trial_30days_free).replace("30", period)
        else
            ""
        binding.nameText.text = message + getString(R.string.premium_campaign_trial_cancellation)

        binding.actionButton.setOnClickListener {
            this.dismiss()
        }

        attachLifecycleObserversTyped(null)
    }

}
