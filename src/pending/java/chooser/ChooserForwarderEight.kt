package chooser

import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserForwarderEight(private val receiver: InfoHostFragment) : Function1<ChooserListResponseEntity.Chooser, Unit> {

    /**
     * Passes the picked chooser on to onSecondChooserPicked, nothing more.
     */
    override operator fun invoke(p: ChooserListResponseEntity.Chooser) {
        receiver.onSecondChooserPicked(p)
    }
}
