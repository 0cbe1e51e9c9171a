/*
 * Produces one of six lazily needed values for a FeedFragment, with the caseIndex fixed at
 * construction choosing which one each invoke returns. Indexes 0 to 3 return the activity, the
 * "feedInfo" argument, the fragment itself or its presenter. Index 4 works out a Boolean from the
 * user's preferences. Any other index starts a feed load.
 */
package app.feed

import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo

class FeedFragmentThunk(val fragment: FeedFragment, val caseIndex: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (caseIndex) {
        0 -> fragment.requireActivity()
        1 -> fragment.requireArguments().getParcelable<FeedInfo>("feedInfo")
        2 -> fragment
        3 -> fragment.feedPresenter
        4 -> {
            // whether the feed belongs to one of the user's native languages or to the user's country
            val info: FeedInfo? = fragment.feedInfo
            when (info?.kind) {
                FeedKindModel.LANGUAGE -> {
                    val languageId = fragment.feedInfo?.id?.toInt()
                    // languageId comes from the feed id through toInt, so any is false when the id
                    // is null or the user has no native languages.
                    UserPref.user.nativeLanguages.any { languageId != null && it.languageId == languageId }
                }
                FeedKindModel.COUNTRY -> {
                    val countryId = fragment.feedInfo?.id
                    countryId != null && UserPref.user.wellknownCountry.countryId == countryId.toInt()
                }
                else -> false
            }
        }
        else -> {
            // Covers every index other than 0 to 4, negative ones included; when feedInfo is null
            // nothing is loaded and only Unit is returned.
            val info = fragment.feedInfo
            if (info != null) {
                val viewModel = fragment.feedViewModel
                viewModel.loadFeed(info.id, info.kind)
            }
            Unit
        }
    }
}
