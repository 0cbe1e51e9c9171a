package app.factory

/**
 * The lazy initializer of ui.welrodor.CampaignLandingWeekDialog's lazyHelper (kind 26, the one kind
 * its caller passes), written from that call: the dialog reads no member of the value (onCreateView
 * only runs its inflation with it as receiver), and this version holds no class of that job, so the
 * value is Unit.
 */
class ErrorBlock(val kind: Int) : () -> Any {
    override fun invoke(): Any = Unit
}
