package monitoring

import timber.log.Timber

/**
 * The Timber tree that AppController plants at start: the app's log calls go to Logcat, tagged
 * with the calling class.
 */
class AppLogTree : Timber.DebugTree()
