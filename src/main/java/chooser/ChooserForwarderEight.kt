package chooser

import app.chooser.PollResultsFragment
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserForwarderEight(private val receiver: PollResultsFragment) : Function1<ChooserListResponseEntity.Chooser, Unit> {

    /**
     * Passes the picked chooser on to onClickDeleteChooserButton, nothing more.
     */
    override operator fun invoke(p: ChooserListResponseEntity.Chooser) {
        receiver.onClickDeleteChooserButton(p)
    }
}
