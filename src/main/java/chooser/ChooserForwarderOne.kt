/*
 * Turns PollResultsFragment.onClickChooserList into a Function1, so a caller can hand over a
 * Chooser without knowing the fragment.
 */
package chooser

import app.chooser.PollResultsFragment
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserForwarderOne(private val receiver: PollResultsFragment) : Function1<ChooserListResponseEntity.Chooser, Unit> {

    override operator fun invoke(p: ChooserListResponseEntity.Chooser) {
        receiver.onClickChooserList(p)
    }
}
