/*
 * Stand-in for the remote-config library's Double key delegate. Its no-argument form is the
 * "question_detail_top_percentage_answer_boundary" key with the default 10.0 (as the app's own
 * RemoteConfigDelegate declares it). With no remote config service, the default is what it reads.
 */
package konfig

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceKey(
    val name: String = "question_detail_top_percentage_answer_boundary",
    val defaultValue: Double = 10.0
) : ReadOnlyProperty<PreferenceStore, Double> {
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Double = defaultValue
}
