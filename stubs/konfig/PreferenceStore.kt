/*
 * Stand-in for the remote-config ("Konfig") library's store type: an object whose properties are
 * feature flags read from Firebase Remote Config. No remote config service is reachable here, so
 * every key reads the in-app default that its delegate names, as Remote Config does before its
 * first fetch.
 */
package konfig

interface PreferenceStore
