/*
 * Parameterless actions for the premium settings screen, chosen by kind. Kind 0 supplies the
 * fragment's view model factory to the viewModels delegate. Kind 3 hides the ticket frame and goes
 * back. Every other kind hides the frame and shows the common error toast. The fragment and its
 * callbacks build each instance with a fixed kind, so an instance always runs the same branch.
 */
package premium.setting

import android.view.View
import com.bratetra.alrovio.R

/** Argument-less callback of [PremiumSettingFragment]; [kind] selects the action to run. */
class PremiumSettingCallback0 : () -> Any {
    val fragment: PremiumSettingFragment

    val kind: Int

    constructor(fragment: PremiumSettingFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun invoke(): Any =
            when (kind) {
                0 -> {
                    // Reading viewModelFactory throws if onCreate has not yet assigned it.
                    fragment.viewModelFactory
                }
                1 -> {
                    with(fragment) {
                        binding.ticketFrame.visibility = View.GONE
                        showToast(getString(R.string.error_common_message))
                    }
                }
                2 -> {
                    with(fragment) {
                        binding.ticketFrame.visibility = View.GONE
                        showToast(getString(R.string.error_common_message))
                    }
                }
                3 -> {
                    with(fragment) {
                        binding.ticketFrame.visibility = View.GONE
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
                else -> {
                    with(fragment) {
                        binding.ticketFrame.visibility = View.GONE
                        showToast(getString(R.string.error_common_message))
                    }
                }
            }
}
