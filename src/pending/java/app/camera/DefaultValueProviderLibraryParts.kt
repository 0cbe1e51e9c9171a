// Library parts of the R8-merged app.camera.DefaultValueProvider, moved here as they stood in its
// invoke (this file stays out of the build): the Compose defaults (composition-local providers,
// slot-table and snapshot defaults) and the child-serializer lazies that the kotlinx-serialization
// plugin generates for the app's @Serializable classes. No own file passes those types (own callers
// pass 1, 2 and 22).
// The class is named DefaultValueProviderLibraryParts here so that it does not clash with the class it came from.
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

class DefaultValueProviderLibraryParts(val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            5 -> return j0_2.a
            6 -> return n1_2()
            7 -> return b2_2(0)
            // If o_2.b returns, this type falls through and invoke returns null.
            8 -> o_2.b("Unexpected call to default provider")
            // error() throws IllegalStateException, so this type never returns.
            9 -> error("CompositionLocal LocalHostDefaultProvider not present")
            14 -> return AnswerDraft.createChildSerializers()
            16 -> return QuestionDraft.createTextsSerializer()
            17 -> return SupplementDraft.createChildSerializers()
            20 -> return LivestreamingKonfig.HiddenGiftModel.createChildSerializers()
            26 -> return CoinProductResponseEntity.CoinProductEntity.createChildSerializers()
        }
        return null
    }
}

// Types 3 and 11 of DefaultValueProvider, which no own file passes (own callers pass 1, 2
// and 22); moved as they stood.
class DefaultValueProviderDialogParts(val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            3 -> return DialogHelper()
            11 -> return StringFormatter.format(6, "Loading...")
        }
        return null
    }
}
