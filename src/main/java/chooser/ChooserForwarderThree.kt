/*
 * Forwards each Chooser it is invoked with to PollResultsFragment.onClickChooserList, exposing
 * that method as a plain one-argument function.
 */
package chooser

import app.chooser.PollResultsFragment
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserForwarderThree(private val receiver: PollResultsFragment) : Function1<ChooserListResponseEntity.Chooser, Unit> {

    override operator fun invoke(p: ChooserListResponseEntity.Chooser) {
        receiver.onClickChooserList(p)
    }
}
