/*
 * A builder function over a ConfigSpec: with kind 17 it copies the spec's minimum fetch interval
 * onto Firebase's settings builder, and any other kind throws IllegalArgumentException naming the
 * kind.
 */
package blocks

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import configdsl.ConfigSpec

/** Applies a [ConfigSpec] to Firebase's settings builder; kind 17 is AppController's. */
class SettingsBlock(private val spec: ConfigSpec, private val kind: Int) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        when (kind) {
            17 -> builder.setMinimumFetchIntervalInSeconds(spec.minimumFetchIntervalInSeconds)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
