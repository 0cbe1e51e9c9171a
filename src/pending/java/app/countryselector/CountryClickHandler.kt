/*
 * Handles a tap on a country row in one of two ways, chosen by mediaType. When mediaType is 0, it
 * reaches the fragment through the adapter's items and asks it to open the country selector with
 * the use case's country ids. It passes the row id and code 2004 when the row has an id, or null
 * and 2005 when it has none. Any other mediaType hands the view to ViewUtils.bindClickDispatch.
 */
package app.countryselector

import android.view.View
import app.async.DispatchTask
import app.profileedit.CountryItem
import app.ui.animation.MixedAdapter
import executors.ViewUtils
import sa.CoinHistoryKind

class CountryClickHandler(
        val adapter: MixedAdapter,
        val data: CountryItem,
        val mediaType:Int
): View.OnClickListener {
    override fun onClick(v: View?) {

        if (mediaType == 0) {
            val fragment = adapter.items as InterestedCountryFragment
            val presenter = fragment.presenter
            val useCase = presenter.useCase as CoinHistoryKind
            val countryId = data.id
            if (countryId != null) {
                (presenter.view as InterestedCountryFragment)
                        .openCountrySelector(useCase.getCountryIds(), countryId.toLong().toInt(), 2004)
            } else {
                (presenter.view as InterestedCountryFragment)
                        .openCountrySelector(useCase.getCountryIds(), null, 2005)
            }
        } else {
            // The view is force-unwrapped here, so a null view throws on this path only.
            ViewUtils.bindClickDispatch(v!!, DispatchTask(adapter, data, 27))
        }
    }

}
