/*
 * Wraps PollResultsFragment.onClickDeleteChooserButton as a one-argument function, handing each
 * Chooser it receives to the fragment unchanged.
 */
package chooser

import app.chooser.PollResultsFragment
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserForwarderFour(private val receiver: PollResultsFragment) : Function1<ChooserListResponseEntity.Chooser, Unit> {

    override operator fun invoke(p: ChooserListResponseEntity.Chooser) {
        receiver.onClickDeleteChooserButton(p)
    }
}
