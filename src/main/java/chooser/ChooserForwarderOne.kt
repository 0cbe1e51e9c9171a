package chooser

import app.chooser.PollResultsFragment as InfoHostFragment
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserForwarderOne(private val receiver: InfoHostFragment) : Function1<ChooserListResponseEntity.Chooser, Unit> {

    /**
     * Hands each picked chooser to the host's first-chooser handler unchanged.
     */
    override operator fun invoke(p: ChooserListResponseEntity.Chooser) {
        receiver.onClickChooserList(p)
    }
}
