/*
 * Stand-in for the remote-config library's key delegates (Boolean, String and Int flags of a
 * konfig.PreferenceStore). No remote config service is reachable here, so each key reads the
 * in-app default given with it, as Remote Config does before its first fetch.
 */
package konfigdelegate

import konfig.PreferenceStore
import kotlin.properties.ReadOnlyProperty

fun booleanKey(name: String, defaultValue: Boolean): ReadOnlyProperty<PreferenceStore, Boolean> =
    ReadOnlyProperty { _, _ -> defaultValue }

fun stringKey(name: String, defaultValue: String): ReadOnlyProperty<PreferenceStore, String> =
    ReadOnlyProperty { _, _ -> defaultValue }

fun intKey(name: String, defaultValue: Int): ReadOnlyProperty<PreferenceStore, Int> =
    ReadOnlyProperty { _, _ -> defaultValue }
