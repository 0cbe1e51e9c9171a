package app.camera

import app.audio.AppPreferences
import app.util.AppUtils
import app.compose.node.b2_2
import app.compose.node.j0_2
import app.compose.node.n1_2
import app.coroutines3.o_2
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.bratetra.alrovio.data.preference.AnswerDraft
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.preference.CylaVanQuestionsPref
import com.bratetra.alrovio.data.preference.QuestionDraft
import com.bratetra.alrovio.data.preference.SupplementDraft
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig
import contentpaste.BookmarkAdapter
import app.util.DialogHelper
import text.StringFormatter

/**
 * Supplies a default value chosen by type; the instance-creating types build a new object on every
 * call.
 */
class DefaultValueProvider(val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> return Unit
            1 -> return Unit
            2 -> return AppPreferences.isTutorialFinished()
            3 -> return DialogHelper()
            4 -> return AppUtils.getAppController()
            5 -> return j0_2.a
            6 -> return n1_2()
            7 -> return b2_2(0)
            // If o_2.b returns, this type falls through and invoke returns null.
            8 -> o_2.b("Unexpected call to default provider")
            // error() throws IllegalStateException, so this type never returns.
            9 -> error("CompositionLocal LocalHostDefaultProvider not present")
            10 -> return BookmarkAdapter()
            11 -> return StringFormatter.format(6, "Loading...")
            12 -> return BookmarkAdapter()
            13 -> return CoinPref.coin
            14 -> return AnswerDraft.createChildSerializers()
            15 -> return CylaVanQuestionsPref.createIdSet()
            16 -> return QuestionDraft.createTextsSerializer()
            17 -> return SupplementDraft.createChildSerializers()
            18 -> return FeedKonfig.createQuickPointLabelColor()
            19 -> return LivestreamingKonfig.createHiddenGiftIds()
            20 -> return LivestreamingKonfig.HiddenGiftModel.createChildSerializers()
            21 -> return true
            22 -> return BookmarkAdapter()
            23 -> return Unit
            24 -> return Unit
            25 -> return false
            26 -> return CoinProductResponseEntity.CoinProductEntity.createChildSerializers()
            27 -> return null
            28 -> return null
            else -> return AppUtils.getAppController().pendingToken!!
        }
        return null
    }
}
