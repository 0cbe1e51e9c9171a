/*
 * Shows a dialog of actions on another user's profile: a report option and a block option whose
 * label depends on whether that user is already blocked. The user details are read through
 * argument delegates. onCreateView inflates the binding that onViewCreated then fills, so the two
 * must run in that order. Taps on an option go through the adapter's holderFactory callback to
 * onClickMOption.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDialogFragment
import app.profile.OptionClickHandler
import com.bratetra.alrovio.AppController
import databinding.DialogProfileOptionBinding
import com.bratetra.alrovio.R

class ProfileOptionDialog : BaseDialogFragment() {
  val userId by argument<String>()
  val userName by argument<String>()
  val userIcon by argument<String>()
  val isBlocked by argument<Boolean>()
  /**
   * Assigned in onCreateView. Reading it before then throws.
   */
  lateinit var binding: DialogProfileOptionBinding
  var optionHandler: OptionClickHandler? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_profile_option, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    AppController.instance.trackScreenView(javaClass.simpleName)
    val recyclerView = binding.recyclerView
    val options = mutableListOf<MenuOption>()
    options.add(
      MenuOption(
        ProfileOptionAction.REPORT,
        getString(R.string.report_account_report_user, userName),
        R.drawable.ic_bottom_nav_icon_report_red,
        R.color.errorTextRed
      )
    )
    // A null or false isBlocked gives the blocking label, and only true gives the unblocking one.
    // Either way the action stays BLOCK.
    if (isBlocked != true) {
      options.add(
        MenuOption(
          ProfileOptionAction.BLOCK,
          getString(R.string.blocked_account_blocking_user, userName),
          2131231230,
          R.color.text_color_state_list
        )
      )
    } else {
      options.add(
        MenuOption(
          ProfileOptionAction.BLOCK,
          getString(R.string.blocked_account_unblocking_user_icon, userName),
          2131231230,
          R.color.text_color_state_list
        )
      )
    }
    val adapter = MenuAdapter(options = options)
    adapter.holderFactory = { option -> onClickMOption(option) }
    recyclerView.adapter = adapter
    // Dividers are added between the vertically stacked option rows.
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.addItemDecoration(
      DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
    )
  }
}
