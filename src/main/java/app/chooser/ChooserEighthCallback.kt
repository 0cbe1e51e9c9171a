/*
 * Function object that forwards each chooser it receives to the fragment's delete-button handler,
 * onClickDeleteChooserButton.
 */
package app.chooser

import com.bratetra.alrovio.data.entity.ChooserListResponseEntity

class ChooserEighthCallback(
        private val fragment: PollResultsFragment) : (ChooserListResponseEntity.Chooser) -> Unit {
    override fun invoke(choosers: ChooserListResponseEntity.Chooser) {
        fragment.onClickDeleteChooserButton(choosers)
    }
}
