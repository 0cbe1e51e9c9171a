/*
 * Function object that passes every chooser it is invoked with straight to the fragment's
 * onClickChooserList handler.
 */
package app.chooser

import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserFirstCallback(
        private val fragment: PollResultsFragment) : (ChooserListResponseEntity.Chooser) -> Unit {
    override fun invoke(choosers: ChooserListResponseEntity.Chooser) {
        fragment.onClickChooserList(choosers)
    }
}
