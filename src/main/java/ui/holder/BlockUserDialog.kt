/*
 * Shows a bottom sheet for one user with a report row and then a block row whose text depends on
 * the isBlock argument. Its arguments are read lazily from the fragment's Bundle and the rows are
 * handed to a MenuAdapter. When a row is tapped, its Item goes to callback and the sheet closes.
 */
package ui.holder

import com.bratetra.alrovio.AppController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.dialog.MenuAdapter
import com.bratetra.alrovio.R

class BlockUserDialog : BottomSheetDialogFragment() {

    lateinit var binding : RecyclerBinding
    /** The opener's handler of the tapped row's action (Item.REPORT or Item.BLOCK). */
    var callback : ((Item) -> Unit)? = null
    /**
     * Lazy, so the Bundle is read only on first access; that access throws if the "type" entry is
     * missing.
     */
    private val type: UserActionType by lazy { BundleCompat.getSerializable(requireArguments(), "type", UserActionType::class.java)!! }
    /**
     * A missing name becomes an empty string, which is still formatted into both row titles.
     */
    private val userName: String by lazy { requireArguments().getString("userName") ?: "" }
    private val userId: Long by lazy { requireArguments().getLong("userId") }
    /**
     * Read under the key "isBlock"; when it is absent the value is false and the blocking text is
     * shown.
     */
    private val isBlocked: Boolean by lazy { requireArguments().getBoolean("isBlock") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_profile_option, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppController.instance.trackScreenView(javaClass.simpleName)
        val recyclerView = binding.recyclerView
        val options = mutableListOf<DialogOption>().apply {
            add(DialogOption(Item.REPORT, "${getString(R.string.report_account_report_user, userName)}", R.drawable.ic_bottom_nav_icon_report_red, R.color.errorTextRed))
            // Both branches give Item.BLOCK, so the callback gets the same action for blocking and
            // unblocking and must tell them apart itself.
            if (isBlocked){
                add(DialogOption(Item.BLOCK, "${getString(R.string.blocked_account_unblocking_user_icon, userName)}", R.drawable.ic_block, R.color.text_color_state_list))
            } else{
                add(DialogOption(Item.BLOCK, "${getString(R.string.blocked_account_blocking_user, userName)}", R.drawable.ic_block, R.color.text_color_state_list))
            }
        }
        val adapter = MenuAdapter(3, ArrayList<Any>(options)).apply {
            clickHandler = ::onClickMOption
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
    }

    /** Hands the tapped row's action to the opener's callback and closes the sheet. */
    private fun onClickMOption(action: Any): Any? {
        // The cast needs the adapter to pass an Item; with no callback set the sheet still closes.
        callback?.invoke(action as Item)
        dismiss()
        return Unit
    }
}
