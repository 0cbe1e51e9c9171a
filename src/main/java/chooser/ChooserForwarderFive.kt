package chooser

import app.chooser.PollResultsFragment as InfoHostFragment
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserForwarderFive(private val receiver: InfoHostFragment) : Function1<ChooserListResponseEntity.Chooser, Unit> {

    /**
     * Every chooser picked here goes to the host's first-chooser handler.
     */
    override operator fun invoke(p: ChooserListResponseEntity.Chooser) {
        receiver.onClickChooserList(p)
    }
}
