package app.chooser

import com.bratetra.alrovio.data.entity.ChooserListResponseEntity.Chooser

/**
 * The poll results: the voters of each keyword (natural, a little unnatural, unnatural, not
 * understood) and whether that keyword's section is expanded.
 */
class PollResultsViewState {
    var naturalChoosers: List<Chooser> = ArrayList()
    var aLittleUnnaturalChoosers: List<Chooser> = ArrayList()
    var unnaturalChoosers: List<Chooser> = ArrayList()
    var notUnderstandChoosers: List<Chooser> = ArrayList()
    var naturalHighlighted = false
    var aLittleUnnaturalHighlighted = false
    var unnaturalHighlighted = false
    var notUnderstandHighlighted = false
}
