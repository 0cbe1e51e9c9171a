/*
 * Resolves one value for a FeedFragment, with the constructor's type code picking which one. Codes
 * 0 to 3 return the host activity, the "feedInfo" argument, the fragment or its presenter. Code 4
 * returns a Boolean telling whether the feed matches the user's saved languages or country. Any
 * other code starts a footer load and yields Unit.
 */
package app.feed

import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel

class FeedFragmentSupplier(val owner: FeedFragment, val type: Int) : () -> Any? {
    override fun invoke() = when (type) {
        0 -> {
            owner.requireActivity()
        }
        1 -> {
            owner.requireArguments().getParcelable<FeedInfo>("feedInfo")
        }
        2 -> {
            owner
        }
        3 -> {
            owner.feedPresenter
        }
        4 -> {
            // Whether the feed belongs to one of the user's native languages or to the user's country
            when (owner.feedInfo?.kind) {
                FeedKindModel.LANGUAGE -> {
                    // If feedInfo is null, languageId is null and no native language can match, so
                    // the result is false.
                    val languageId = owner.feedInfo?.id?.toInt()
                    UserPref.user.nativeLanguages.firstOrNull { it.languageId == languageId } != null
                }
                FeedKindModel.COUNTRY -> {
                    val countryId = owner.feedInfo?.id
                    // The null check on countryId comes before toInt, so a missing feedInfo gives
                    // false.
                    countryId != null && UserPref.user.wellknownCountry.countryId == countryId.toInt()
                }
                else -> false
            }
        }
        else -> {
            // The footer load runs only when feedInfo is set; Unit is returned either way.
            owner.feedInfo?.let { owner.feedViewModel.loadFooter(it.id, it.kind) }
            Unit
        }
    }
}
