/*
 * Returns a value chosen by kind. Kind 0 shows the quality-point description dialog and yields
 * Unit, and kind 1 yields whether the viewer id equals the profile id. Kinds 2 and 3 yield the
 * block and follow view model factories, and any other kind yields a new ProfileMenuHandler.
 */
package app.profile

import android.os.Bundle
import com.bratetra.alrovio.R
import dialog.ProgressDialogFragment

class ProfileSupplier(
    private val fragment: ProfileFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val dialog = ProgressDialogFragment()
                val args = Bundle()
                args.putInt("title", R.string.about_qualityPoint_title)
                args.putInt("message", R.string.about_qualityPoint_description)
                args.putInt("header_image_res", R.drawable.ic_qp)
                dialog.arguments = args
                // show returns Unit, so Unit is this branch's result.
                dialog.show(fragment.requireActivity().supportFragmentManager, "QualityPointDescriptionDialog")
            }
            1 -> {
                fragment.viewerId == fragment.profileId
            }
            2 -> {
                fragment.blockViewModelFactory
            }
            3 -> {
                fragment.followViewModelFactory
            }
            else -> {
                ProfileMenuHandler(fragment)
            }
        }
    }
}
