package app.question2

import app.feedtype.FeedKind
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import feed.rows.DialogType
import typeoption.CardKind
import typeoption.TypeOptionItem

// Another version's members of UnansweredFeedFragment, moved here as they stood: the empty
// overrides of that version's feed listener (its card kinds, filters, A/B tests, dialog and type
// options), which this version's row listener (app.feed2.QuestionFeedListener) does not have and no
// row of this version calls. Stays out of the build.
class UnansweredFeedFragmentLibraryParts {
    override fun onFeedTypeChanged(type: CardKind) {}

    override fun onFilterChanged(feedKind: FeedKind, filter: QuestionFilter) {}

    override fun onAbTestSelected(abTest: String) {}

    override fun onRetry() {}

    override fun onItemClick(item: DialogType) {

    }

    override fun onItemSelected(item: TypeOptionItem) {

    }
}
