/*
 * Builds argument bundles for the feed's filter dialog and a dark loading dialog. It also turns
 * the cached profile's interested countries into a CountryItem list and an id array.
 */
package app.worker

import android.os.Bundle
import app.dialog.LoadingDialogFragment
import app.feed.FeedFragment
import app.feed.FilterSelectDialogFragment
import app.profileedit.CountryItem
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter

/**
 * The app's helpers that the shrinker kept in this class: the feed filter and loading dialogs, and
 * the cached profile's interested countries.
 */
class SupplementCategory() {

    companion object {
        /**
         * Stores the filter under "filter" and the flag under "isCountry", then sets the feed
         * fragment as the target with request code 555.
         */
        fun newQuestionFilterFragment(
            fragment: FeedFragment,
            filter: QuestionFilter,
            isCountry: Boolean
        ): FilterSelectDialogFragment =
            FilterSelectDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("filter", filter)
                    putBoolean("isCountry", isCountry)
                }
                setTargetFragment(fragment, 555)
            }

        /**
         * The dialog is always dark. For flags 3, (3 and 2) is 2, so it is not cancelable; for 1
         * the result is 0, so it is. A null str leaves "message" out of the bundle.
         */
        fun newInfoDialog(
            isNegativeShown: Int,
            str: String?
        ): LoadingDialogFragment {
            // bit 2 of the flags turns cancelability off
            val isCancelable = isNegativeShown and 2 == 0
            return LoadingDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_dark", true)
                    putBoolean("is_cancelable", isCancelable)
                    str?.let { putString("message", it) }
                }
            }
        }
    }

    /**
     * Built on getInterestedCountries2, so it has the same filtering and order, with each
     * countryId narrowed to Int.
     */
    fun getInterestedCountryIds(): Array<Int> =
        getInterestedCountries2().map { it.countryId?.toInt()!! }.toTypedArray()

    /**
     * Reads the cached profile on each call and returns a new list. Only entries whose destroy
     * equals false are kept, and their id and countryId are copied as Longs.
     */
    fun getInterestedCountries2(): MutableList<CountryItem> =
        ProfileCachePref.cachedProfile.user.interestedCountries.filter { it.destroy == false }.map {
            CountryItem().apply {
                id = it.id?.toLong()
                countryId = it.countryId.toLong()
                it.destroy
            }
        }.toMutableList()
}
