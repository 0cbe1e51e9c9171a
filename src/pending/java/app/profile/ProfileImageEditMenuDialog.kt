/*
 * Shows a bottom sheet listing two profile-image choices: taking a photo or picking from the
 * gallery. onCreateView inflates the list layout into binding, and onViewCreated then fills the
 * list with StickerMenuAdapter menu rows. Their listener is an ActionDispatcher that names
 * onClickMenu. onClickMenu forwards the choice to the target fragment as an activity result and
 * closes the sheet.
 */
package app.profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.ActionDispatcher
import com.bratetra.alrovio.R
import databinding.DialogBottomSheetWithListBinding

// Bottom sheet offering to take a photo or pick one from the gallery for the profile image.
class ProfileImageEditMenuDialog : kd.e_2() {

    /**
     * Set in onCreateView; reading it earlier throws, as it is lateinit.
     */
    private lateinit var binding: DialogBottomSheetWithListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_bottom_sheet_with_list,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // List order is row order: camera first, gallery second, each pairing an action with its
        // icon and label resources.
        val menu = listOf(
            ProfileUpdateTask(
                ProfileImageMenuAction.TAKE_A_PHOTO,
                R.drawable.ic_camera,
                R.string.edit_profile_take_photo
            ),
            ProfileUpdateTask(
                ProfileImageMenuAction.SELECT_FROM_GALLERY,
                R.drawable.ic_image,
                R.string.edit_profile_choose_from_album
            )
        )

        // The dispatcher replaces the adapter's no-op default listener before the adapter is
        // attached to the list. It is given this dialog, its class, and the name and signature of
        // onClickMenu.
        binding.recyclerView.let { rv ->
            rv.adapter = StickerMenuAdapter(menu).also { adapter ->
                adapter.listener = ActionDispatcher(
                    1,
                    this,
                    ProfileImageEditMenuDialog::class.java,
                    "onClickMenu",
                    "onClickMenu(Lcom/bratetra/alrovio/ui/home/profile/ProfileImageEditMenuDialog\$Action;)V",
                    0,
                    2
                )
            }
            rv.layoutManager = LinearLayoutManager(rv.context)
            // Draws a divider between rows of the vertical list.
            rv.addItemDecoration(
                DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            )
        }
    }

    /**
     * A tapped row answers the target fragment's onActivityResult with request code 4373 for taking
     * a photo or 4372 for picking from the gallery (the codes that ProfileImageDialog reads); then
     * the sheet closes.
     */
    fun onClickMenu(action: ProfileImageMenuAction) {
        when (action) {
            ProfileImageMenuAction.TAKE_A_PHOTO -> targetFragment?.onActivityResult(4373, Activity.RESULT_OK, null)
            ProfileImageMenuAction.SELECT_FROM_GALLERY -> targetFragment?.onActivityResult(4372, Activity.RESULT_OK, null)
        }
        // Runs after either branch; with no target fragment the ?. skips the result and the sheet
        // still closes.
        dismiss()
    }
}
