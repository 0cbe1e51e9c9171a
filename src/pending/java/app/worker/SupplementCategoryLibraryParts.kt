// Library parts of app.worker.SupplementCategory, moved here as they stood (this file stays out of
// the build; the class is named SupplementCategoryLibraryParts here so that it does not clash). The
// shrinker merged into SupplementCategory the app's dialog factories and interested-country helpers
// (they stand in SupplementCategory.kt) with library internals: Firebase Performance's session
// manager provider, Firebase components' factory wrapping, MaterialShowcaseView's fade animations,
// Crashlytics' settings JSON parser, CardView's compat padding. No own file reaches these.
package app.worker

import android.animation.ObjectAnimator
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import app.dialog.LoadingDialogFragment
import app.feed.FeedFragment
import app.feed.FilterSelectDialogFragment
import app.profileedit.CountryItem
import app.signup.AnswerMapFunction
import app.services.AppComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.perf.session.SessionManager
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import org.json.JSONException
import org.json.JSONObject
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

/**
 * Keeps no fields, so each member works only from its arguments, a library singleton or
 * ProfileCachePref, and one instance can serve every role.
 */
class SupplementCategoryLibraryParts() : su.c_2,
    xr.b_2<Any>,
    zf.b_2 {

    /**
     * Discards its argument, so both constructors yield the same empty instance.
     */
    constructor(ignored: Any?) : this()

    /**
     * Returns the SessionManager singleton after passing that same instance to a6.a_2.g.
     */
    override fun get(): Any {
        return SessionManager.getInstance().apply {
            a6.a_2.g(this)
        }
    }

    /**
     * Returns a new list in the registrar's order with one entry per component, so an empty
     * registrar gives an empty list.
     */
    fun wrapComponents(component: ComponentRegistrar): List<lf.a_2<*>> {

        val wrapped = mutableListOf<lf.a_2<*>>()
        for (c in component.components) {

            val interfaceClass = c.a
            var mC: lf.a_2<*> = c

            // A component whose a is null is added as the same object, unchanged.
            if (interfaceClass != null) {

                val original = c
                // The copy keeps the original's b, c, d, e and g and only swaps in a factory from
                // sg.q_2, which holds the original component and its a.
                val factory = sg.q_2(original, 1, interfaceClass)

                mC = lf.a_2<Any>(
                    interfaceClass,
                    original.b,
                    original.c,
                    original.d,
                    original.e,
                    factory,
                    original.g,
                )
            }

            wrapped.add(mC)
        }

        return wrapped

    }

    override fun c(view: View, point: Point, l: Long, sender: AppComponentFactory) {
        // Fades in from fully transparent to opaque over l milliseconds; the point plays no part
        // in a fade.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
        animator.duration = l
        animator.addListener(su.a_2(sender, 1))
        animator.start()
    }

    override fun d(view: MaterialShowcaseView, point: Point, l: Long, binding: AnswerMapFunction) {
        // Given one value, ObjectAnimator starts from the view's current alpha and ends at 0.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f)
        animator.duration = l
        animator.addListener(su.b_2(binding, 1))
        animator.start()
    }

    @Throws(JSONException::class)
    override fun e(logger: za.f_2, json: JSONObject): zf.a_2 {
        val settingsVersion = json.optInt("settings_version", 0)
        // cache_duration is in seconds with a fallback of 3600 and only matters when expires_at is
        // absent: 600 gives now plus 600000 milliseconds.
        val defaultOnDemandExpirationTime =
            json.optInt("cache_duration", 60 * 60).toLong()
        // optDouble and optInt return the fallback when a key is missing or its value is not a
        // number.
        val defaultOnDemandUploadRatePerMin = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandUploadRatePerMin = defaultOnDemandUploadRatePerMin
        val defaultOnDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffBase = defaultOnDemandBackoffBase
        val defaultOnDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val onDemandBackoffStepDurationSeconds = defaultOnDemandBackoffStepDurationSeconds

        // Without a session key the else branch reads an empty JSONObject, so the limit is always
        // 8. A session key holding a non-object makes getJSONObject throw JSONException.
        val sessionSettings = if (json.has("session")) {
            val sessionData = json.getJSONObject("session")
            val maxCustomExceptionEvents: Int = sessionData.optInt("max_custom_exception_events", 8)
            kh.o_2(maxCustomExceptionEvents)
        } else {
            val sessionData = JSONObject()
            val maxCustomExceptionEvents: Int = sessionData.optInt("max_custom_exception_events", 8)
            kh.o_2(maxCustomExceptionEvents)
        }

        // features is required: getJSONObject throws JSONException when it is missing, which the
        // @Throws declares.
        val featureData = json.getJSONObject("features")
        val collectReports = featureData.optBoolean("collect_reports", true)
        val collectANRs = featureData.optBoolean("collect_anrs", false)
        val collectBuildIds = featureData.optBoolean("collect_build_ids", false)
        val featureSettings = d7.h_2(collectReports, collectANRs, collectBuildIds)

        // expires_at is used as an absolute time just as given; if present but not a number,
        // optLong yields 0.
        val onDemandExpirationTime = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            defaultOnDemandExpirationTime * 1000 + System.currentTimeMillis()
        }

        // Argument order matches CoinIntentsLibraryParts.createDefaultSettings, which builds the
        // same type from fixed values.
        return zf.a_2(
            onDemandExpirationTime,
            sessionSettings,
            featureSettings,
            onDemandUploadRatePerMin,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds,
        )
    }

    companion object {
        /**
         * The filter and flag travel in the arguments bundle, so the framework restores them with
         * the fragment. The feed fragment is set as target with request code 555 so the result can
         * reach it.
         */
        fun newQuestionFilterFragment(
            fragment: FeedFragment,
            filter: QuestionFilter,
            isCountry: Boolean
        ): FilterSelectDialogFragment =
            FilterSelectDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("filter", filter)
                    putBoolean("isCountry", isCountry)
                }
                setTargetFragment(fragment, 555)
            }

        /**
         * The flag test reads as (isNegativeShown and 2) == 0, since infix calls bind tighter than
         * ==. So 2 or 6 give a dialog that cannot be cancelled, and 0 or 5 give one that can.
         */
        fun newInfoDialog(
            isNegativeShown: Int,
            str: String?
        ): LoadingDialogFragment {
            // bit 2 of the flags turns cancelability off
            val isCancelable = isNegativeShown and 2 == 0
            return LoadingDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_dark", true)
                    putBoolean("is_cancelable", isCancelable)
                    // The message key is left out entirely when str is null.
                    str?.let { putString("message", it) }
                }
            }
        }
    }

    /**
     * getInterestedCountries2 sets every countryId from a non-null value, so the !! holds for its
     * items; each Long is narrowed with toInt.
     */
    fun getInterestedCountryIds(): Array<Int> =
        getInterestedCountries2().map { it.countryId?.toInt()!! }.toTypedArray()

    /**
     * Keeps entries whose destroy equals false, so both null and true are dropped. A fresh list of
     * new CountryItems is built on every call.
     */
    fun getInterestedCountries2(): MutableList<CountryItem> =
        ProfileCachePref.profile2.user.interestedCountries.filter { it.destroy == false }.map {
            CountryItem().apply {
                id = it.id?.toLong()
                countryId = it.countryId.toLong()
                it.destroy
            }
        }.toMutableList()

    /**
     * Brings the card background in line with padding and the card's two flags, then sets the
     * delegate's padding from the result.
     */
    fun updateCardPadding(delegate: tm.a_2, padding: Float) {
        val cardBackground = delegate.e as w.a_2
        val useCompatPadding = (delegate.p as CardView).useCompatPadding
        val elevation = (delegate.p as CardView).preventCornerOverlap
        // The background is rebuilt with b(null) and redrawn only when one of the three values
        // differs, so repeated calls with the same input cause no redraw.
        if (padding != cardBackground.e || cardBackground.f != useCompatPadding || cardBackground.g != elevation) {
            cardBackground.e = padding
            cardBackground.f = useCompatPadding
            cardBackground.g = elevation
            cardBackground.b(null)
            cardBackground.invalidateSelf()
        }
        // Without compat padding the content gets zero padding on all four sides.
        if (!(delegate.p as CardView).getUseCompatPadding()) {
            delegate.k(0, 0, 0, 0)
            return
        }
        val cardBackground2 = delegate.e as w.a_2
        // e was just set to padding above, so radius equals the padding argument here.
        val radius = cardBackground2.e
        val vOffset = cardBackground2.a
        // Both sizes are rounded up, so 4.1 becomes 5. Left and right get hPadding, and top and
        // bottom get vPadding.
        val hPadding = Math.ceil(
            w.b_2.a(
                radius,
                vOffset,
                (delegate.p as CardView).preventCornerOverlap
            ).toDouble()
        ).toInt()
        val vPadding = Math.ceil(
            w.b_2.b(
                radius,
                vOffset,
                (delegate.p as CardView).preventCornerOverlap
            ).toDouble()
        ).toInt()
        delegate.k(hPadding, vPadding, hPadding, vPadding)
    }
}
