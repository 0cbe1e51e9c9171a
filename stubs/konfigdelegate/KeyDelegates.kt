/*
 * Stand-in for the remote-config library's key delegates (Boolean, String and Int flags of a
 * konfig.PreferenceStore): each key reads Firebase Remote Config's active (published) value, and the
 * in-app default given with it where there is none, as Remote Config does before its first fetch.
 */
package konfigdelegate

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import konfig.PreferenceStore
import kotlin.properties.ReadOnlyProperty

private fun <T> key(name: String, defaultValue: T, read: (String) -> T?): ReadOnlyProperty<PreferenceStore, T> =
    ReadOnlyProperty { _, _ ->
        FirebaseRemoteConfig.getInstance().getValue(name).takeIf { it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }
            ?.asString()?.let(read) ?: defaultValue
    }

fun booleanKey(name: String, defaultValue: Boolean): ReadOnlyProperty<PreferenceStore, Boolean> =
    key(name, defaultValue) { it.equals("true", true) || it == "1" }

fun stringKey(name: String, defaultValue: String): ReadOnlyProperty<PreferenceStore, String> = key(name, defaultValue) { it }

fun intKey(name: String, defaultValue: Int): ReadOnlyProperty<PreferenceStore, Int> = key(name, defaultValue) { it.toIntOrNull() }
