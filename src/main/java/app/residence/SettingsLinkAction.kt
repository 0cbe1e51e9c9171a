/*
 * A no-argument action bound to ResidenceSettingsFragment: type 0 returns the fragment's
 * presenter, type 1 opens one URL string resource, and any other type opens the privacy URL.
 */
package app.residence

import com.bratetra.alrovio.R
import common.AppContextHolder

class SettingsLinkAction(
    private val fragment: ResidenceSettingsFragment,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            // Supplies the fragment's view model factory
            0 -> fragment.presenter
            1 -> {
                AppContextHolder.openUrl(
                    fragment.requireActivity(),
                    fragment.getString(R.string.url_notion_diamond)
                )
                // Both link branches return Unit so that the when expression still yields a value
                // for the Any result.
                Unit
            }
            else -> {
                AppContextHolder.openUrl(
                    fragment.requireActivity(),
                    fragment.getString(R.string.settings_url_privacy)
                )
                Unit
            }
        }
    }
}
