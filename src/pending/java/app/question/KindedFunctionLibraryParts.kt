package app.question

import com.bratetra.alrovio.data.remoteconfig.ChainCodeKonfig
import com.bratetra.alrovio.data.remoteconfig.DisagreeKonfig
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig
import com.bratetra.alrovio.data.remoteconfig.RandomFeedKonfig
import com.bratetra.alrovio.data.remoteconfig.SearchKonfig
import com.bratetra.alrovio.data.remoteconfig.SignupKonfig
import com.bratetra.alrovio.data.remoteconfig.TutorialKonfig
import com.bratetra.alrovio.data.remoteconfig.UpdateKonfig

// Library code moved out of KindedFunction (R8 merge): the kinds that no own file passes (Compose
// geometry and unit converters, remote-config settings, library predicates), as they stood. Kind 7
// is passed only by app/work2/SwitchSupplier's case 26 over the library's x0.a0_2. Stays out of
// the build.
class KindedFunctionLibraryParts(val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        7 -> {
            value as x0.a0_2
            true
        }
    }
}
