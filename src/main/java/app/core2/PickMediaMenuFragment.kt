package app.core2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratetra.alrovio.R

/**
 * The profile editor's image menu. It answers its host under "request_key_image_edit_menu" with the
 * chosen index under "content" (0 take a photo: the host asks for the camera, 2 the album's picked
 * image, its result intent under [MEDIA_INPUT], 3 delete the image), then closes.
 */
class PickMediaMenuFragment : BottomSheetDialogFragment() {
    companion object {
        val TAG: String = PickMediaMenuFragment::class.java.simpleName
        const val MEDIA_INPUT = "media_input"
    }

    /** Registered as a field, before the fragment is created; a cancelled pick closes the menu. */
    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) answer(2, it.data) else dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pick_media_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.pick_media_take_photo).setOnClickListener { answer(0, null) }
        view.findViewById<View>(R.id.pick_media_album).setOnClickListener {
            // Any failure to start the picker is swallowed, as the editor does for its own picker.
            try {
                albumLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
            } catch (e: Throwable) {
            }
        }
        view.findViewById<View>(R.id.pick_media_delete).setOnClickListener { answer(3, null) }
    }

    private fun answer(index: Int, intent: Intent?) {
        setFragmentResult("request_key_image_edit_menu", bundleOf("content" to index, MEDIA_INPUT to intent))
        dismissAllowingStateLoss()
    }
}
