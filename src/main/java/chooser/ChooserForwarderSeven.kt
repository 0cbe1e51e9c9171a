package chooser

import app.chooser.PollResultsFragment
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserForwarderSeven(private val receiver: PollResultsFragment) : Function1<ChooserListResponseEntity.Chooser, Unit> {

    /**
     * Passes the picked chooser on to onClickChooserList, nothing more.
     */
    override operator fun invoke(p: ChooserListResponseEntity.Chooser) {
        receiver.onClickChooserList(p)
    }
}
