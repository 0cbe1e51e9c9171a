package chooser

import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserForwarderSeven(private val receiver: InfoHostFragment) : Function1<ChooserListResponseEntity.Chooser, Unit> {

    /**
     * Passes the picked chooser on to onFirstChooserPicked, nothing more.
     */
    override operator fun invoke(p: ChooserListResponseEntity.Chooser) {
        receiver.onFirstChooserPicked(p)
    }
}
