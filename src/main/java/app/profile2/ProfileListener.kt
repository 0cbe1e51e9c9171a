package app.profile2

/**
 * The host of ProfileFragment (HomeActivity), which onAttach casts its context to: asked to refresh
 * its tabs.
 */
interface ProfileListener {
    fun onRefreshRequested()
}
