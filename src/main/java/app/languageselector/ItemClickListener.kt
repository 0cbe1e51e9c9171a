/*
 * Handles clicks on an interested-country row: mode 0 reopens the host fragment's country
 * selector, and any other mode posts a dispatch task for the adapter and country onto the clicked
 * view's queue.
 */
package app.languageselector

import android.view.View
import app.dispatch.DispatchTask
import app.profileedit.CountryItem
import app.utils.CompositeHelper

class ItemClickListener(
    val owner: SelectorAdapter,
    val country: CountryItem,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val fragment = owner.host as InterestedCountryFragment
                val callback = fragment.presenter
                val helper = callback.first as CompositeHelper
                // A country without an id opens the selector with no current id and request code
                // 2005; otherwise its id, as an Int, goes with request code 2004.
                val countryId = country.countryId ?: run {
                    (callback.second as InterestedCountryFragment).launchCountrySelector(helper.interestedCountryIds, null, 2005)
                    return
                }
                val countryIds = helper.interestedCountryIds
                (callback.second as InterestedCountryFragment).launchCountrySelector(countryIds, countryId.toInt(), 2004)
            }
            else -> view!!.post(DispatchTask(owner, country, 7)::invoke)
        }
    }
}
