/*
 * A bottom sheet offering two ways to change the profile image. onCreateView inflates the list
 * layout into binding, and onViewCreated then fills its recycler with two ProfileMenuItem rows
 * through a StickerMenuAdapter. A tap comes back through onClickMenu, which posts a fragment
 * result to the host and closes the sheet, so the sheet holds no state beyond the binding.
 */
package app.profile2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import app.profile.StickerMenuAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratetra.alrovio.R
import databinding.DialogBottomSheetWithListBinding

class ProfileImageEditMenuDialog : BottomSheetDialogFragment() {

  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
   * onViewCreated relies on that call order.
   */
  lateinit var binding: DialogBottomSheetWithListBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_with_list, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val menuItems = listOf(
      ProfileMenuItem(ProfileMenuAction.TAKE_A_PHOTO, R.drawable.ic_camera, R.string.edit_profile_take_photo),
      ProfileMenuItem(ProfileMenuAction.SELECT_FROM_GALLERY, R.drawable.ic_image, R.string.edit_profile_choose_from_album)
    )
    binding.recyclerView.run {
      // Passing onClickMenu as a function reference routes every row tap to the result code in
      // this dialog.
      adapter = StickerMenuAdapter(menuItems).apply { listener = ::onClickMenu }
      layoutManager = LinearLayoutManager(context)
      // Orientation 1 is the vertical constant, so the dividers go between stacked rows.
      addItemDecoration(
        DividerItemDecoration(
          activity,
          1
        )
      )
    }
  }

  /**
   * A tapped row answers the host under "request_key_image_edit_menu": "select_result" 4373 for
   * taking a photo, 4372 for picking from the gallery (the codes the profile's result handler reads);
   * then the sheet closes.
   */
  fun onClickMenu(action: ProfileMenuAction) {
    when (action) {
      ProfileMenuAction.TAKE_A_PHOTO -> setFragmentResult("request_key_image_edit_menu", bundleOf("select_result" to 4373))
      ProfileMenuAction.SELECT_FROM_GALLERY -> setFragmentResult("request_key_image_edit_menu", bundleOf("select_result" to 4372))
    }
    // Dismisses only after the result is set, so the host receives it even as the sheet closes.
    dismiss()
  }
}
