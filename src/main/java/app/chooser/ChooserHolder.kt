package app.chooser

import com.bratetra.alrovio.data.entity.ChooserListResponseEntity.Chooser

/**
 * The poll-results screen and the one choice row whose deletion the user asked for; the delete
 * confirmation dialog holds it and, on Yes, deletes that choice through the screen's presenter.
 */
class ChooserHolder(val contract: PollResultsFragment, val chooser: Chooser)
