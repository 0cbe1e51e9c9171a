/*
 * Shows a title-less dialog that edits a question filter passed in through the fragment arguments.
 * createFragment puts the filter and an isCountry flag into the arguments. onCreate reads the
 * filter back, and onCreateView inflates the layout, loads the filter into the filter view and
 * wires its cancel and ok buttons. The interesting button is hidden when isCountry is set. onStart
 * then widens the window to almost the full screen width.
 */
package app.feed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.FeedFilterBinding
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import executors.gone
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import kotlin.properties.Delegates

class FilterSelectDialogFragment : DialogFragment() {

    companion object {
        fun createFragment(
            filter: QuestionFilter,
            isCountry: Boolean,
        ): FilterSelectDialogFragment {
            val fragment = FilterSelectDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("filter", filter)
            bundle.putBoolean("isCountry", isCountry)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it, so onCreateView depends
     * on the lifecycle calling onCreate first.
     */
    private var param: QuestionFilter by Delegates.notNull()
    lateinit var binding: FeedFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! fails fast when the arguments lack a "filter" parcelable, which happens if the
        // fragment was not built through createFragment.
        param = BundleCompat.getParcelable(requireArguments(), "filter", QuestionFilter::class.java)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity()).apply {
            // requestFeature must run before the dialog's content is set, which is why it is
            // called while the dialog is being created.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent; the DialogFragment attaches the returned root to the dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_select_dialog, null, false)
        binding.filterDetailView.apply {
            setFilterStatus(param)
            // Both buttons use the same listener class, told apart by the int: 0 for cancel and 1
            // for ok.
            cancelButton.setOnClickListener(FilterDialogClickListener(this@FilterSelectDialogFragment, 0))
            okButton.setOnClickListener(FilterDialogClickListener(this@FilterSelectDialogFragment, 1))
        }
        if (requireArguments().getBoolean("isCountry")) {
            binding.filterDetailView.binding.interestingButton.gone()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateDialog, so the dialog exists here.
        val dialog = dialog!!
        val params = dialog.window?.attributes
        // For example, a 1080 px wide screen gives 1080 × 0.99 = 1069.2, truncated to 1069 px.
        params?.width = (resources.displayMetrics.widthPixels * 0.99).toInt()
        dialog.window?.attributes = params
    }
}
