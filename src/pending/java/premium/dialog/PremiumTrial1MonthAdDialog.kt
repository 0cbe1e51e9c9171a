/*
 * Shows a full-width, title-less promotional dialog whose view comes from an ActivityCallback
 * model. onCreate reads the opening source and an ad type index from arguments and takes an API
 * client from the application component. onViewCreated then maps the index to an AdType name,
 * wires OK to the model followed by a dismiss, and wires cancel to a plain dismiss. It also marks
 * a stored id as shown through the API when one exists, and logs an impression.
 */
package premium.dialog

import com.bratetra.alrovio.di.component.newApiClient
import app.ad.AdType
import tracking.Analytics
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import api.ApiService
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.analytics.PremiumCampaignLogs
import app.analytics.EventLogger
import util.AttachmentHelper

class PremiumTrial1MonthAdDialog : DialogFragment() {

    /**
     * The model is created on first access in onCreateView, so that same instance later handles
     * the OK click.
     */
    val modelLazy = lazy { ActivityCallback() }
    private val model by modelLazy
    lateinit var apiClient: ApiService

    var openFrom = ""

    var typeIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys keep the defaults "" and 0, and with no arguments bundle both defaults
            // stay.
            openFrom = it.getString("openFrom", "")
            typeIndex = it.getInt("typeInt", 0)
        }
        val component: ApplicationComponent = AppController.getInstance().appComponent()
        apiClient = component.newApiClient
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        // Only outside touches are blocked; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return model.onCreateView(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        val lp = dialog?.window?.attributes
        val displayMetrics = resources.displayMetrics
        lp?.width = displayMetrics.widthPixels
        dialog?.window?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // typeIndex must lie within AdType's range, or this throws; the enum name is
        // what gets logged.
        val type = AdType.values()[typeIndex].name
        view.findViewById<View>(R.id.ok_button).setOnClickListener {
            model.onLimitWarningOkButtonClick(type)
            dismiss()
        }

        view.findViewById<View>(R.id.cancel_button).setOnClickListener { dismiss() }

        val id = PremiumPref.getPremiumTrial1MonthAdAlreadyShowedId()
        // A stored id of 0 or less skips the call. The launch runs on GlobalScope, so it is not
        // awaited and is not cancelled when the dialog closes.
        if (id > 0) {
            GlobalScope.launch { apiClient.markWelroDorShowed(id) }
        }

        // The impression carries "imp", the opening source, an empty field and the AdType name.
        Analytics.send(PremiumCampaignLogs(
                PremiumCampaignLogs.Params(
                        "imp",
                        openFrom,
                        "",
                        type
                )
        ))
        EventLogger.log(4, openFrom, type)
        AttachmentHelper.attach(this, null)
    }

}
