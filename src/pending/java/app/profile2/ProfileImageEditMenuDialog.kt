package app.profile2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBottomSheetFragment
import com.bratetra.alrovio.R
import databinding.RecyclerListBinding
import questiondetail.TaskHandler
import recycler.DividerDecoration

/**
 * Bottom sheet offering the two ways to pick a new profile image, shown as a one-column list.
 */
class ProfileImageEditMenuDialog : BaseBottomSheetFragment() {

  lateinit var binding: RecyclerListBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated with attachToRoot false because the fragment returns the root itself.
    binding = RecyclerListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val menuItems = listOf(
      ProfileMenuItem(ProfileAction.TAKE_A_PHOTO, R.drawable.ic_camera, R.string.edit_profile_take_photo),
      ProfileMenuItem(ProfileAction.SELECT_FROM_GALLERY, R.drawable.ic_image, R.string.edit_profile_choose_from_album)
    )
    binding.recyclerView.run {
      // Row taps are routed to onClickMenu; the order of menuItems sets the row order.
      adapter = TaskHandler(menuItems).apply { onClick = ::onClickMenu }
      layoutManager = LinearLayoutManager(context)
      // Adds a divider between rows, with 1 passed to DividerDecoration.
      addItemDecoration(
        DividerDecoration(
          activity,
          1
        )
      )
    }
  }
}
