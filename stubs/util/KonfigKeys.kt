/*
 * Stand-in for the remote-config library's key delegates as imported from `util` (the same
 * delegates as konfigdelegate's). No remote config service is reachable here, so each key reads
 * the in-app default given with it.
 */
package util

import konfig.PreferenceStore
import kotlin.properties.ReadOnlyProperty

fun booleanKey(name: String, defaultValue: Boolean): ReadOnlyProperty<PreferenceStore, Boolean> =
    konfigdelegate.booleanKey(name, defaultValue)

fun stringKey(name: String, defaultValue: String): ReadOnlyProperty<PreferenceStore, String> =
    konfigdelegate.stringKey(name, defaultValue)

fun intKey(name: String, defaultValue: Int): ReadOnlyProperty<PreferenceStore, Int> =
    konfigdelegate.intKey(name, defaultValue)
