/*
 * Several unrelated interface implementations share one class that keeps no fields, so no override
 * depends on another having run first. The two reveal animations mirror each other. One grows a
 * circle from the given point out to the view's longer side, and the other shrinks it back to
 * nothing. Each reports its run to a listener built from the caller's object. The settings method
 * ignores its JSON and returns the fixed defaults built in the companion. The companion also turns
 * a protocol list into length-prefixed names.
 */
package app.worker

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.View
import android.view.ViewAnimationUtils
import app.billing2.CoinPurchaseSource
import app.services.AppComponentFactory
import app.signup.AnswerMapFunction
import com.google.firebase.perf.config.RemoteConfigManager
import com.bratetra.alrovio.ui.coin.CoinActivity
import com.bratetra.alrovio.ui.coin.data.FlowContext
import org.json.JSONObject
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import java.io.EOFException

// The parts of app.worker.CoinIntents (an R8 merge of the app's coin intent factory with library
// internals) that only library code reaches: Firebase Performance's remote config provider, the
// MaterialShowcaseView reveal animations, OkHttp's ALPN protocol encoding and Crashlytics' default
// settings. Moved here as they stand; the class is renamed CoinIntentsLibraryParts; this file stays
// out of the build.
class CoinIntentsLibraryParts : su.c_2,
    tf.d_2,
    xr.b_2<Any>,
    zf.b_2 {

    /**
     * Returns the RemoteConfigManager singleton after passing that same instance to a6.a_2.g
     * inside apply.
     */
    override fun get(): Any {
        return RemoteConfigManager.getInstance().apply {
            a6.a_2.g(this)
        }
    }


    /**
     * Both a and f have empty bodies, so calling them through their interfaces has no effect.
     */
    override fun a() {

    }

    override fun b(): String? {
        return null
    }

    override fun c(view: View, point: Point, l: Long, sender: AppComponentFactory) {
        // The end radius is the longer side: a view 400 wide and 900 high gives 900, and on equal
        // sides the height is used.
        val maxRadius =
            if (view.width > view.height) {
                view.width
            } else {
                view.height
            }
        // The radius runs from 0 at the point up to maxRadius, so the view appears outward from
        // that point, given in the view's own coordinates.
        val circularReveal =
            ViewAnimationUtils.createCircularReveal(
                view,
                point.x,
                point.y,
                0.0f,
                maxRadius.toFloat()
            )
        // l is the duration in milliseconds.
        circularReveal.duration = l
        circularReveal.addListener(su.a_2(sender, 0))
        circularReveal.start()
    }

    override fun d(view: MaterialShowcaseView, point: Point, l: Long, binding: AnswerMapFunction) {
        val maxRadius =
            if (view.width > view.height) {
                view.width
            } else {
                view.height
            }
        // Same radius choice as c, but run from maxRadius down to 0, so the showcase view shrinks
        // into the point.
        val circularReveal =
            ViewAnimationUtils.createCircularReveal(
                view,
                point.x,
                point.y,
                maxRadius.toFloat(),
                0.0f
            )
        circularReveal.duration = l
        circularReveal.addListener(su.b_2(binding, 0))
        circularReveal.start()
    }


    /**
     * The JSON is not read; SupplementCategoryLibraryParts.e parses it and falls back to these
     * same values.
     */
    override fun e(logger: za.f_2, json: JSONObject): zf.a_2 {
        return createDefaultSettings(logger)
    }

    override fun f(l: Long, s: String) {

    }

    companion object {
        fun protocolNames(protocols: List<lt.m0_2>): List<String> {
            // HTTP_1_0 is dropped and the order is kept: [HTTP_1_0, HTTP_2, HTTP_1_1] yields the c
            // strings of the last two.
            return protocols.filter { it != lt.m0_2.HTTP_1_0 }.map { it.c }
        }

        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<lt.m0_2>): ByteArray {
            val result = bu.i_2()
            // Each name goes in as its length through Z followed by the name through r0, and E is
            // then given result.e to read the bytes out.
            for (protocol in protocolNames(protocols)) {
                result.Z(protocol.length)
                result.r0(protocol)
            }
            return result.E(result.e)
        }

        fun createDefaultSettings(logger: za.f_2): zf.a_2 {
            // 8 and the flags true, false, false match the fallbacks
            // SupplementCategoryLibraryParts.e uses when its JSON lacks those keys.
            val sessionSettings = kh.o_2(8)

            val featureSettings = d7.h_2(true, false, false)

            // Expiry is one hour from now in milliseconds, the same as cache_duration's
            // 3600-second fallback times 1000.
            val defaultOnDemandSettings = System.currentTimeMillis() + 3600 * 1000
            val defaultOnDemandUploadRatePerMin = 10.0
            val defaultOnDemandBackoffBase = 1.2
            val defaultOnDemandBackoffStepDurationSeconds = 60

            return zf.a_2(
                defaultOnDemandSettings,
                sessionSettings,
                featureSettings,
                defaultOnDemandUploadRatePerMin,
                defaultOnDemandBackoffBase,
                defaultOnDemandBackoffStepDurationSeconds
            )
        }
    }
}
