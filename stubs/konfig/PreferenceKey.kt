/*
 * Stand-in for the remote-config library's Double key delegate. Its no-argument form is the
 * "question_detail_top_percentage_answer_boundary" key with the default 10.0 (as the app's own
 * RemoteConfigDelegate declares it). It reads Remote Config's active value, else the default.
 */
package konfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceKey(
    val name: String = "question_detail_top_percentage_answer_boundary",
    val defaultValue: Double = 10.0
) : ReadOnlyProperty<PreferenceStore, Double> {
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Double =
        FirebaseRemoteConfig.getInstance().getValue(name).takeIf { it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }
            ?.asString()?.toDoubleOrNull() ?: defaultValue
}
