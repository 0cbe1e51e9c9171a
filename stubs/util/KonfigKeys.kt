/*
 * Stand-in for the remote-config library's key delegates as imported from `util` (the same
 * delegates as konfigdelegate's): the active Remote Config value, else the in-app default.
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
