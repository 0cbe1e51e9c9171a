/*
 * Wraps an ExoPlayer-typed object and reuses a few untyped fields for three separate jobs, chosen
 * by whichever constructor built the instance. Built from an AppHandle, it works out whether
 * Crashlytics automatic data collection is on: a stored preference wins, then the manifest
 * meta-data flag, then the app-wide default. Once collection is found enabled, it completes a
 * task. Built from audio attributes, an AudioManager and a CameraSession, it forwards nearly every
 * player call to the session and starts playback only after audio focus is granted. Built from
 * MainActivity, readSplashAttributes fills the fields from the theme, and installSplashScreen then
 * styles the splash view from them.
 */
package app.playback

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.BaseBundle
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.ImageView

import androidx.media.AudioAttributesCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.image.ImageOutput

import com.google.android.gms.tasks.TaskCompletionSource
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.MainActivity

import app.billing.CameraSession
import app.util6.AudioFocusListener
import app.lanvono.LibsFragmentFunction
import app.session.AcknowledgeCallback
import app.core3.CardHost
import app.drawing.PathDrawable
import splashscreen.SplashLayoutListener
import splashview.SplashViewHolder
import firebase.installations.SearchConstants
import executors.AppHandle
import logging.Logger3
import resources.FileCopier

import media.AudioSettings
import media.CommandSet
import media.DeviceDetails
import media.MediaDetails
import media.PlaybackParams
import media.PlaybackState
import media.PlayerListener
import media.ResultItem
import media.ShareEventParams
import media.SharedCounter
import media.StateItem
import media.TrackList
import text.CueList

import kotlin.Lazy

/**
 * Every player override casts player to CameraSession, so those methods work only on instances
 * made with the three-argument constructor; on any other instance the first forwarded call throws
 * ClassCastException.
 */
@Suppress("unused")
open class ForwardingPlayer : ExoPlayer {

    /**
     * Holds the MainActivity, the Context, the AppHandle or the AudioAttributesCompat passed to
     * the constructor; each reader casts it back to the type its path expects.
     */
    val host: Any?

    var audioManager: Any? = null

    /**
     * Holds the CameraSession that receives forwarded calls, the TaskCompletionSource completed
     * when collection is enabled, or the splash background color read from the theme.
     */
    var player: Any? = null

    /**
     * Holds the resolved collection preference as Boolean?, the AudioFocusListener, or the splash
     * icon Drawable; each use casts it to the type its own constructor stored.
     */
    var splashIcon: Any? = null

    /**
     * Holds the Lazy that builds the AudioFocusRequest, a TaskCompletionSource, or the
     * exit-animation listener stored by installSplashScreen.
     */
    var splashLazy: Any? = null

    /**
     * In the Crashlytics path it is true only when the preference came from the manifest. In the
     * splash path it records whether the icon size is the with-background dimension. S also sets
     * it to true once audio focus is granted.
     */
    var dataCollectionFromManifest: Boolean = false

    /**
     * Splash path: readSplashAttributes, applySplashTheme and installSplashScreen all cast host
     * back to MainActivity.
     */
    constructor(activity: MainActivity) {
        host = activity
    }

    constructor(context: Context) {
        host = context
        val defaults: PlaybackConfig = PlaybackConfig.DEFAULT
    }

    /**
     * Resolution order: a value in the crashlytics SharedPreferences file wins, then the manifest
     * meta-data flag. With neither, splashIcon stays null, and isCrashlyticsEnabled falls back to
     * the app default each time it is read.
     */
    constructor(firebaseApp: AppHandle) {
        // A fresh object that serves only as the lock around the task completion at the end of
        // this constructor.
        audioManager = Any()
        // Completed with a null result once collection is found enabled; trySetResult returns
        // false instead of throwing if the task is already complete.
        player = TaskCompletionSource<Void>()
        dataCollectionFromManifest = false
        splashLazy = TaskCompletionSource<Void>()
        firebaseApp.checkActive()
        val context: Context = firebaseApp.applicationContext
        this.host = firebaseApp
        val crashlyticsName: String = SearchConstants.NAME
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences("com.google.firebase.crashlytics", 0)
        var enabled: Boolean?
        if (sharedPrefs.contains(MANIFEST_METADATA_COLLECTION_FLAG)) {
            // A stored value takes precedence over the manifest, so the manifest marker stays
            // false on this branch.
            dataCollectionFromManifest = false
            enabled = sharedPrefs.getBoolean(MANIFEST_METADATA_COLLECTION_FLAG, true)
        } else {
            enabled = null
        }
        if (enabled == null) {
            // Reached only when nothing is stored; readManifestValue gives null when the key is
            // absent or the package lookup fails.
            val manifestValue = readManifestValue(context)
            if (manifestValue == null) {
                dataCollectionFromManifest = false
                enabled = null
            } else {
                dataCollectionFromManifest = true
                // Example: a manifest flag of false gives enabled = false, and the log names the
                // manifest flag as the cause.
                enabled = manifestValue == true
            }
        }
        // null here means no explicit choice, which isCrashlyticsEnabled treats as deferring to
        // the app default.
        splashIcon = enabled
        // Locks on the object created above, not on this; isCrashlyticsEnabled also locks on this,
        // so both locks are held while it runs.
        synchronized(audioManager!!) {
            // Reading the property also writes the debug log line as a side effect.
            if (isCrashlyticsEnabled) {
                (player as TaskCompletionSource<Void>).trySetResult(null)
            }
        }
    }

    /**
     * Audio path: splashIcon becomes the focus listener, and splashLazy defers building the focus
     * request until S first needs it.
     */
    constructor(
        audioAttributes: AudioAttributesCompat,
        audioManager: AudioManager,
        player: CameraSession
    ) {
        host = audioAttributes
        this.audioManager = audioManager
        this.player = player
        splashIcon = AudioFocusListener(this, 1)
        // Kotlin's lazy uses synchronized initialization by default, so the request is built only
        // once even if the first accesses happen concurrently.
        splashLazy = lazy<Any>(LibsFragmentFunction(this, 2))
    }

    /**
     * An explicit stored or manifest value wins. Otherwise host supplies the app default, and an
     * IllegalStateException from that call counts as disabled. Every read logs the outcome.
     */
    val isCrashlyticsEnabled: Boolean
        @Synchronized get() {
            val enabled: Boolean
            val crashlyticsPreference: Boolean? = splashIcon as Boolean?
            enabled = if (crashlyticsPreference != null) {
                crashlyticsPreference
            } else {
                try {
                    (host as AppHandle).isDataCollectionDefaultEnabled()
                } catch (ignored: IllegalStateException) {
                    false
                }
            }

            logCollectionState(enabled)

            return enabled
        }

    fun logCollectionState(enabled: Boolean) {
        val state = if (enabled) "ENABLED" else "DISABLED"
        // The cause comes from splashIcon: null means no explicit value, so the global setting
        // decided. Otherwise the manifest flag or an API call decided.
        val causedBy = if (splashIcon as Boolean? == null) {
            "global Firebase setting"
        } else if (dataCollectionFromManifest) {
            "firebase_crashlytics_collection_enabled manifest flag"
        } else {
            "API"
        }
        val sb = com.google.android.gms.internal.measurement.a_2.i(
            "Crashlytics automatic data collection ",
            state,
            " by ",
            causedBy,
            "."
        )
        // Nothing is written unless TAG is loggable at DEBUG, but the message is built on every
        // call either way.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, sb, null)
        }
    }

    /**
     * Getters that read a session property call verifyApplicationThread first; the other overrides
     * call the matching session method and return its result unchanged.
     */
    override fun getPlaylistMetadata(): MediaDetails {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).playlistMetadata
    }

    override fun z(): Float {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).volume
    }

    override fun c(volume: Float) {
        (player as CameraSession).c(volume)
    }

    override fun q(playWhenReady: Boolean) {
        (player as CameraSession).q(playWhenReady)
    }

    override fun u(): Long {
        return (player as CameraSession).u()
    }

    override fun W(): Long {
        return (player as CameraSession).W()
    }

    override fun U(): Long {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).seekForwardIncrementMs
    }

    override fun k(): Long {
        return (player as CameraSession).k()
    }

    override fun t(): Long {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).maxSeekToPreviousPositionMs
    }

    override fun Z(): Long {
        return (player as CameraSession).Z()
    }

    override fun m0(skip: Boolean) {
        (player as CameraSession).verifyApplicationThread()
    }

    override fun D0(): Boolean {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).shuffleModeEnabled
    }

    override fun R0(): Boolean {
        return (player as CameraSession).R0()
    }

    override fun X(index: Int, mediaItems: MutableList<ResultItem>) {
        (player as CameraSession).X(index, mediaItems)
    }

    override fun y() {
        (player as CameraSession).y()
    }

    override fun h0() {
        (player as CameraSession).h0()
    }

    /**
     * The arguments reach seekTo in the order value, then index, with false as the third argument.
     */
    override fun l(index: Int, value: Long) {
        (player as CameraSession).seekTo(value, index, false)
    }

    override fun O(surfaceHolder: SurfaceHolder) {
        (player as CameraSession).O(surfaceHolder)
    }

    override fun B(value: Int, index: Boolean) {
        (player as CameraSession).verifyApplicationThread()
    }

    override fun s0(): Boolean {
        return (player as CameraSession).s0()
    }

    override fun F(fromIndex: Int, toIndex: Int) {
        (player as CameraSession).verifyApplicationThread()
    }

    override fun G0(): Long {
        return (player as CameraSession).G0()
    }

    override fun t0(): Int {
        return (player as CameraSession).t0()
    }

    override fun stop() {
        (player as CameraSession).stop()
    }

    override fun c0(): Int {
        return (player as CameraSession).c0()
    }

    override fun L0() {
        (player as CameraSession).L0()
    }

    override fun getCurrentPosition(): Long {
        return (player as CameraSession).getCurrentPosition()
    }

    override fun getDuration(): Long {
        return (player as CameraSession).getDuration()
    }

    override fun w0(): Int {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).repeatMode
    }

    override fun Y() {
        (player as CameraSession).Y()
    }

    override fun j0(): Int {
        return (player as CameraSession).j0()
    }

    override fun j(): Long {
        return (player as CameraSession).j()
    }

    override fun setScrubbingModeEnabled(scrubbingModeEnabled: Boolean) {
        (player as CameraSession).setScrubbingModeEnabled(scrubbingModeEnabled)
    }

    override fun T(repeatMode: Int) {
        (player as CameraSession).T(repeatMode)
    }

    override fun n0(mediaItem: ResultItem) {
        (player as CameraSession).n0(mediaItem)
    }

    override fun A() {
        (player as CameraSession).A()
    }

    override fun A0() {
        (player as CameraSession).A0()
    }

    override fun H0(maxBufferMs: Int) {
        (player as CameraSession).verifyApplicationThread()
    }

    override fun isScrubbingModeEnabled(): Boolean {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).scrubbingModeEnabled
    }

    override fun i0(): Int {
        return (player as CameraSession).i0()
    }

    override fun b0() {
        (player as CameraSession).b0()
    }

    override fun C0() {
        (player as CameraSession).verifyApplicationThread()
    }

    override fun D() {
        (player as CameraSession).verifyApplicationThread()
    }

    override fun G(index: Int) {
        (player as CameraSession).verifyApplicationThread()
    }

    override fun h(): Int {
        (player as CameraSession).verifyApplicationThread()
        return 0
    }

    override fun d0(maxBufferMs: Int) {
        (player as CameraSession).verifyApplicationThread()
    }

    override fun w(textureView: TextureView) {
        (player as CameraSession).w(textureView)
    }

    override fun a() {
        (player as CameraSession).a()
    }

    override fun a0(): Boolean {
        return (player as CameraSession).a0()
    }

    override fun getAudioAttributes(): AudioSettings {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).audioAttributes
    }

    override fun V(audioAttributes: AudioSettings, handleAudioFocus: Boolean) {
        (player as CameraSession).V(audioAttributes, handleAudioFocus)
    }

    override fun o0(surfaceView: SurfaceView) {
        (player as CameraSession).o0(surfaceView)
    }

    override fun getDeviceInfo(): DeviceDetails {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).deviceInfo
    }

    override fun isPlaying(): Boolean {
        return (player as CameraSession).isPlaying()
    }

    override fun i(): Boolean {
        return (player as CameraSession).i()
    }

    override fun M0(toAdd: MediaDetails) {
        (player as CameraSession).M0(toAdd)
    }

    override fun v0(parameters: SharedCounter) {
        (player as CameraSession).v0(parameters)
    }

    override fun Q0(): Long {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).seekBackIncrementMs
    }

    override fun Q() {
        (player as CameraSession).Q()
    }

    override fun k0(index: Int): Boolean {
        return (player as CameraSession).k0(index)
    }

    override fun I(surfaceView: SurfaceView) {
        (player as CameraSession).I(surfaceView)
    }

    override fun s(listener: PlayerListener) {
        (player as CameraSession).s(listener)
    }

    override fun getCurrentTracks(): TrackList {
        return (player as CameraSession).getCurrentTracks()
    }

    override fun getCurrentTimeline(): ShareEventParams {
        return (player as CameraSession).getCurrentTimeline()
    }

    override fun getVideoSize(): StateItem {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).videoSize
    }

    override fun n(): Boolean {
        return (player as CameraSession).n()
    }

    override fun E(mediaItems: ResultItem, startPositionMs: Long) {
        (player as CameraSession).E(mediaItems, startPositionMs)
    }

    override fun r(): Int {
        return (player as CameraSession).r()
    }

    override fun getTrackSelectionParameters(): SharedCounter {
        return (player as CameraSession).getTrackSelectionParameters()
    }

    override fun K(first: Int) {
        (player as CameraSession).K(first)
    }

    override fun L(value: Long) {
        (player as CameraSession).L(value)
    }

    override fun p(): ResultItem {
        return (player as CameraSession).p()
    }

    override fun o() {
        (player as CameraSession).o()
    }

    override fun v(): Int {
        return (player as CameraSession).v()
    }

    override fun pause() {
        (player as CameraSession).pause()
    }

    override fun R(): PlaybackState {
        return (player as CameraSession).R()
    }

    override fun d(): Boolean {
        return (player as CameraSession).d()
    }

    override fun K0(textureView: TextureView) {
        (player as CameraSession).K0(textureView)
    }

    override fun p0(listener: PlayerListener) {
        (player as CameraSession).p0(listener)
    }

    override fun J(index: Int, numberOfItems: Int, mediaItems: MutableList<ResultItem>) {
        (player as CameraSession).J(index, numberOfItems, mediaItems)
    }

    override fun N(positionMs: Long, index: Int, mediaItems: MutableList<ResultItem>) {
        (player as CameraSession).N(positionMs, index, mediaItems)
    }

    override fun O0(mediaItems: MutableList<ResultItem>) {
        (player as CameraSession).O0(mediaItems)
    }

    override fun M(from: Int, to: Int) {
        (player as CameraSession).M(from, to)
    }

    override fun B0(mediaItem: ResultItem) {
        (player as CameraSession).B0(mediaItem)
    }

    override fun getAvailableCommands(): CommandSet {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).availableCommands
    }

    override fun setImageOutput(imageOutput: ImageOutput?) {
        (player as CameraSession).setImageOutput(imageOutput)
    }

    override fun q0(index: Int, toIndex: Int) {
        (player as CameraSession).q0(index, toIndex)
    }

    override fun r0(index: Int, newIndex: Int, toIndex: Int) {
        (player as CameraSession).r0(index, newIndex, toIndex)
    }

    override fun g(playbackParameters: PlaybackParams) {
        (player as CameraSession).g(playbackParameters)
    }

    override fun getCurrentCues(): CueList {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).currentCues
    }

    override fun y0(): Boolean {
        (player as CameraSession).verifyApplicationThread()
        return false
    }

    override fun u0(mediaItems: MutableList<ResultItem>) {
        (player as CameraSession).u0(mediaItems)
    }

    override fun F0(index: Int, mediaItem: ResultItem) {
        (player as CameraSession).F0(index, mediaItem)
    }

    override fun l0(d: Int) {
        (player as CameraSession).l0(d)
    }

    override fun getMediaMetadata(): MediaDetails {
        (player as CameraSession).verifyApplicationThread()
        return (player as CameraSession).mediaMetadata
    }

    override fun getPlaybackParameters(): PlaybackParams {
        return (player as CameraSession).getPlaybackParameters()
    }

    override fun P(volume: Float) {
        (player as CameraSession).P(volume)
    }

    override fun I0() {
        (player as CameraSession).I0()
    }

    override fun getApplicationLooper(): Looper {
        return (player as CameraSession).applicationLooper
    }

    override fun J0() {
        (player as CameraSession).J0()
    }

    /**
     * Starting playback does not go to the session directly. It requests focus with the lazily
     * built request, and only on AUDIOFOCUS_REQUEST_GRANTED (1) sets the flag and hands
     * AUDIOFOCUS_GAIN (1) to the listener. Stopping forwards S(false) first and then releases
     * focus.
     */
    override fun S(playWhenReady: Boolean) {
        val focusRequest = splashLazy as Lazy<*>
        val audio = audioManager as AudioManager
        if (playWhenReady) {
            // The first use builds the request through the Lazy; the same request instance is
            // later given to abandonAudioFocusRequest, which must receive the request used to gain
            // focus.
            val request = audio.requestAudioFocus(focusRequest.value as AudioFocusRequest)
            if (request == 1) {
                dataCollectionFromManifest = true
                (splashIcon as AudioFocusListener).onAudioFocusChange(1)
            } else {
                // Both failed and delayed focus results end here, so playback is not started by
                // this call.
                Logger3.instance.log("Playback not started: Audio focus request denied")
            }
        } else {
            (player as CameraSession).S(false)
            // Focus is released only after the session has received S(false).
            audio.abandonAudioFocusRequest(focusRequest.value as AudioFocusRequest)
        }
    }

    /**
     * Precondition: readSplashAttributes must run first, because this reads the background
     * resource id from audioManager, the color from player, the icon from splashIcon and the
     * icon-background choice from dataCollectionFromManifest. It also overwrites splashLazy with
     * the listener.
     */
    fun installSplashScreen(
        exitAnimationListener: AcknowledgeCallback
    ) {
        splashLazy = exitAnimationListener

        val activity = host as MainActivity
        // The host's impl must be a SplashViewHolder, or the cast on the next line throws.
        val splashScreenView = CardHost(activity)
        val backgroundResId = audioManager as Int?
        val backgroundColor = player as Int?
        val splashView: View = (splashScreenView.impl as SplashViewHolder).getView()
        // Background priority: a non-zero resource id first, then a color, then the window decor
        // background. Example: a theme that gives a color literal yields resourceId 0, so the
        // color branch runs.
        if (backgroundResId != null && backgroundResId != 0) {
            splashView.setBackgroundResource(backgroundResId)
        } else if (backgroundColor != null) {
            splashView.setBackgroundColor(backgroundColor)
        } else {
            splashView.background = activity.window.decorView.background
        }

        // If no icon was resolved, the icon view keeps whatever its layout gives it.
        val icon = splashIcon as Drawable?
        if (icon != null) {
            val iconView = splashView.findViewById<ImageView>(R.id.splashscreen_icon_view)
            // drawables are drawn at two thirds of the icon size
            val dimension: Float
            // Example: a with-background size of 240 px gives a drawable size of 240 × 0.6666667 ≈
            // 160 px.
            if (dataCollectionFromManifest) {
                val background = FileCopier.getDrawable(R.drawable.icon_background, iconView.context)
                dimension = iconView.resources
                    .getDimension(R.dimen.splashscreen_icon_size_with_background) * 0.6666667f
                // A missing background drawable leaves the icon view's background as it was, yet
                // the icon still uses the with-background size.
                if (background != null) {
                    iconView.background = PathDrawable(background, dimension)
                }
            } else {
                dimension = iconView.resources
                    .getDimension(R.dimen.splashscreen_icon_size_no_background) * 0.6666667f
            }
            iconView.setImageDrawable(PathDrawable(icon, dimension))
        }

        // Registered only after the background and icon are set; the listener receives this
        // instance and the splash host.
        splashView.addOnLayoutChangeListener(
            SplashLayoutListener(
                this,
                splashScreenView
            )
        )
    }

    /**
     * Switches the activity to the theme named by postSplashScreenTheme. A missing attribute or a
     * resource id of 0 keeps the current theme.
     */
    fun applySplashTheme(
        themeToApply: Resources.Theme,
        typedValue: TypedValue
    ) {
        // Overwrites typedValue, so callers must already have copied anything they need from it.
        if (themeToApply.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                (host as MainActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * One TypedValue is reused for every lookup, so each result is copied into fields right after
     * its resolveAttribute succeeds. Attributes that do not resolve leave their fields unchanged,
     * which is null on a fresh instance.
     */
    fun readSplashAttributes() {
        val splashScreenAttrs = TypedValue()

        val topActivity: Context = host as MainActivity

        val activityTheme: Resources.Theme = topActivity.theme
        if (activityTheme.resolveAttribute(
                R.attr.windowSplashScreenBackground,
                splashScreenAttrs,
                true
            )
        ) {
            // resourceId is 0 when the attribute is a plain color; installSplashScreen then uses
            // data as the color.
            audioManager = splashScreenAttrs.resourceId
            player = splashScreenAttrs.data
        }

        if (activityTheme.resolveAttribute(
                R.attr.windowSplashScreenAnimatedIcon,
                splashScreenAttrs,
                true
            )
        ) {
            // The drawable may be null, in which case installSplashScreen skips the icon entirely.
            splashIcon = FileCopier.getDrawable(
                splashScreenAttrs.resourceId,
                topActivity
            )
        }

        if (activityTheme.resolveAttribute(
                R.attr.splashScreenIconSize,
                splashScreenAttrs,
                true
            )
        ) {
            // Only an exact match on the with-background dimen counts; any other size resource
            // means the icon gets no background.
            dataCollectionFromManifest =
                splashScreenAttrs.resourceId == R.dimen.splashscreen_icon_size_with_background
        }

        // Runs last because it overwrites the shared TypedValue, whose earlier results are already
        // saved in fields.
        applySplashTheme(activityTheme, splashScreenAttrs)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private const val MANIFEST_METADATA_COLLECTION_FLAG: String =
            "firebase_crashlytics_collection_enabled"

        /**
         * Returns the flag when the meta-data contains the key. It returns null when the package
         * manager, the app info or the meta-data is missing, the key is absent, or the lookup
         * throws NameNotFoundException.
         */
        private fun readManifestValue(context: Context): Boolean? {
            try {
                val manager: PackageManager? = context.packageManager
                if (manager != null) {
                    val info: ApplicationInfo? =
                        manager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    if (info != null) {
                        val metaData: BaseBundle? = info.metaData
                        if (metaData != null && metaData.containsKey(MANIFEST_METADATA_COLLECTION_FLAG)) {
                            // Bundle.getBoolean returns false when the stored value is not a
                            // boolean.
                            return info.metaData.getBoolean(MANIFEST_METADATA_COLLECTION_FLAG)
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(TAG, "Could not read data collection permission from manifest", e)
            }
            return null
        }
    }
}
