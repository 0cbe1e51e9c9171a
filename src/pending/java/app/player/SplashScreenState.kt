/*
 * Implements ExoPlayer mostly by casting the player field to PlayerEngine and forwarding each
 * call, while other constructors reuse the same untyped fields for unrelated jobs. One job is a
 * Crashlytics data-collection switch, resolved from shared preferences, then manifest meta-data,
 * then the Firebase default. Another is a splash screen whose backdrop, icon and post-splash theme
 * come from the activity theme. What each field holds depends on the constructor used, so methods
 * cast on use and throw ClassCastException when called in the wrong role. In the splash role,
 * readSplashTheme must run before setupSplashScreen, which reads the values it stores.
 */
package app.player

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.widget.ImageView

import androidx.media.AudioAttributesCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.image.ImageOutput

import com.google.android.gms.measurement.internal.a_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.MainActivity

import app.controller.PlayerEngine
import app.core3.ViewHost
import app.instrumentation.DelegatingHandler
import app.setup.MultiCallback
import app.shape.OutlineDrawable
import firebase.FirebaseAppHandle
import focus.FocusChangeHandler
import logging.Logger
import requests.FocusRequestFactory
import ui.events.LayoutChangeListener
import util.ViewUtils

import media.AudioAttributes
import media.Commands
import media.DeviceInfo
import media.KeyedList
import media.MediaItem
import media.MediaMetadata
import media.PlaybackError
import media.PlaybackParameters
import media.PlayerListener
import media.TrackSelectionParameters
import media.Tracks
import media.VideoSize
import text.Cues

open class SplashScreenState : ExoPlayer {

    /**
     * Holds whatever the constructor received: AudioAttributesCompat, FirebaseAppHandle,
     * MainActivity or Context. Later methods cast it to the one they need.
     */
    val host: Any?
    var audioManager: Any? = null
    /**
     * In the audio role this is the PlayerEngine that the delegating methods use. In the Firebase
     * role it is a TaskCompletionSource completed once collection is enabled. In the splash role
     * it is the backdrop color data.
     */
    var player: Any? = null
    /**
     * In the audio role this is the FocusChangeHandler. In the Firebase role it caches the
     * explicit collection setting, where null means none was set. In the splash role it is the
     * animated icon Drawable.
     */
    var listener: Any? = null
    /**
     * Holds a Lazy AudioFocusRequest, a TaskCompletionSource, or the exit MultiCallback stored by
     * setupSplashScreen, depending on the role.
     */
    var focusRequest: Any? = null
    /**
     * Means "focus granted" after U(true), "setting came from the manifest" in the Firebase role,
     * and "icon has a background" in the splash role.
     */
    var collectionFromManifest: Boolean = false

    // Player wrapper that requests audio focus before playback starts
    constructor(attrs: AudioAttributesCompat, audioManager: AudioManager, player: PlayerEngine) {
        this.host = attrs
        this.audioManager = audioManager
        this.player = player
        // This handler is notified with AUDIOFOCUS_GAIN by U(true) only after the focus request is
        // granted.
        this.listener = FocusChangeHandler(this, 0)
        // The request is built lazily on first use in U, and both requestAudioFocus and
        // abandonAudioFocusRequest then get the same instance, which abandoning requires.
        this.focusRequest = lazy(FocusRequestFactory(this, 1))
    }

    // Reads the Crashlytics data collection setting
    constructor(firebaseApp: FirebaseAppHandle) {
        // A plain object used only as the monitor for the synchronized block at the end of this
        // constructor.
        audioManager = Any()
        // Completed with null at the end of construction only when collection turns out to be
        // enabled; otherwise it stays incomplete.
        player = TaskCompletionSource<Any?>()
        collectionFromManifest = false
        focusRequest = TaskCompletionSource<Any?>()

        firebaseApp.checkNotDeleted()
        val applicationContext = firebaseApp.applicationContext
        host = firebaseApp

        // The mode value 0 is Context.MODE_PRIVATE.
        val sharedPreferences =
            applicationContext.getSharedPreferences("com.google.firebase.crashlytics", 0)
        var enabled: Boolean?

        if (sharedPreferences.contains("firebase_crashlytics_collection_enabled")) {
            collectionFromManifest = false
            enabled = sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true)
        } else {
            enabled = null
        }

        if (enabled == null) {
            var manifestValue: Boolean? = null
            try {
                val packageManager = applicationContext.packageManager
                if (packageManager != null) {
                    val packageItemInfo =
                        packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                    if (packageItemInfo != null) {
                        val bundle = packageItemInfo.metaData
                        if (bundle != null && bundle.containsKey("firebase_crashlytics_collection_enabled")) {
                            manifestValue = packageItemInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled")
                        } else {
                            manifestValue = null
                        }
                    } else {
                        manifestValue = null
                    }
                } else {
                    manifestValue = null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("FirebaseCrashlytics", "Could not read data collection permission from manifest", e)
                manifestValue = null
            }

            if (manifestValue != null) {
                collectionFromManifest = true
                // manifestValue is non-null here, so this converts it to a plain Boolean. For
                // example, a manifest flag of false gives enabled false and collectionFromManifest
                // true.
                enabled = java.lang.Boolean.TRUE == manifestValue
            } else {
                collectionFromManifest = false
                enabled = null
            }
        }

        // If neither the preference nor the manifest supplied a value, null is stored here, and
        // checkCollectionEnabled then falls back to the Firebase default.
        this.listener = enabled

        // This block locks the audioManager object, while checkCollectionEnabled also locks this
        // instance through @Synchronized, so both monitors are held during the check.
        synchronized(audioManager!!) {
            val ok = checkCollectionEnabled()
            // trySetResult does not throw if the task is already complete. A disabled result
            // leaves waiters on the task pending.
            if (ok) (player as TaskCompletionSource<Any?>).trySetResult(null)
        }
    }

    // Activity constructor
    constructor(activity: MainActivity) {
        // Only host is set. The splash fields stay null or false until readSplashTheme fills them.
        this.host = activity
    }

    // Context constructor
    constructor(context: Context) {
        this.host = context
        // touches the shared defaults so they are initialized
        val defaults = PlayerDefaults.DEFAULT
    }

    // ExoPlayer delegation

    override fun A(): Float {
        // Getters for plain engine properties call verifyThread before reading; most other methods
        // forward directly to the engine method of the same name.
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.volume
    }

    override fun A0() {
        (player as PlayerEngine).A0()
    }

    override fun B() {
        (player as PlayerEngine).B()
    }

    override fun B0(attrs: AudioAttributes, usePlatformDiagnostics: Boolean) {
        (player as PlayerEngine).B0(attrs, usePlatformDiagnostics)
    }

    override fun C(value: Int, enabled: Boolean) {
        (player as PlayerEngine).verifyThread()
    }

    override fun C0() {
        (player as PlayerEngine).verifyThread()
    }

    override fun D(): DeviceInfo {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.deviceInfo
    }

    override fun D0(): Boolean {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.shuffleModeEnabled
    }

    override fun E() {
        (player as PlayerEngine).verifyThread()
    }

    override fun E0(): TrackSelectionParameters {
        return (player as PlayerEngine).E0()
    }

    override fun F(playerId: Int, handle: Int) {
        (player as PlayerEngine).verifyThread()
    }

    override fun F0(): Long {
        return (player as PlayerEngine).F0()
    }

    override fun G(first: Int) {
        (player as PlayerEngine).verifyThread()
    }

    override fun G0(index: Int) {
        (player as PlayerEngine).verifyThread()
    }

    override fun H(): Int {
        return (player as PlayerEngine).H()
    }

    override fun H0(listener: PlayerListener) {
        (player as PlayerEngine).H0(listener)
    }

    override fun I(view: SurfaceView?) {
        (player as PlayerEngine).I(view)
    }

    override fun I0() {
        (player as PlayerEngine).I0()
    }

    override fun J(mediaItem: MediaItem) {
        (player as PlayerEngine).J(mediaItem)
    }

    override fun J0() {
        (player as PlayerEngine).J0()
    }

    override fun K(first: Int, second: Int, items: List<*>) {
        (player as PlayerEngine).K(first, second, items)
    }

    override fun K0(view: TextureView?) {
        (player as PlayerEngine).K0(view)
    }

    override fun L(value: Int) {
        (player as PlayerEngine).L(value)
    }

    override fun L0() {
        (player as PlayerEngine).L0()
    }

    override fun M(index: Int, mediaItem: MediaItem) {
        (player as PlayerEngine).M(index, mediaItem)
    }

    override fun M0(): MediaMetadata {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.mediaMetadata
    }

    override fun N(value: Long) {
        (player as PlayerEngine).N(value)
    }

    override fun N0(items: List<*>) {
        (player as PlayerEngine).N0(items)
    }

    override fun O(first: Int, second: Int) {
        (player as PlayerEngine).O(first, second)
    }

    override fun P(positionMs: Long, index: Int, items: List<*>) {
        (player as PlayerEngine).P(positionMs, index, items)
    }

    override fun P0(listener: PlayerListener) {
        (player as PlayerEngine).P0(listener)
    }

    override fun Q(holder: SurfaceHolder?) {
        (player as PlayerEngine).Q(holder)
    }

    override fun Q0(): Long {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.seekBackIncrementMs
    }

    override fun R(value: Float) {
        (player as PlayerEngine).R(value)
    }

    override fun R0(): Boolean {
        return (player as PlayerEngine).R0()
    }

    override fun S() {
        (player as PlayerEngine).S()
    }

    override fun T(): PlaybackError? {
        return (player as PlayerEngine).T()
    }

    /**
     * Requires the activity constructor and an earlier readSplashTheme call, whose stored resource
     * id, color, icon and background flag drive the backdrop and icon set up here.
     */
    open fun setupSplashScreen(exitListener: MultiCallback) {
        this.focusRequest = exitListener

        val activity = host as MainActivity
        // The wrapper's target is cast to ViewHost to obtain the root container, so it must
        // implement that type.
        val contract = DelegatingHandler(activity)
        val rez = contract.target

        val backdropResId = audioManager as Int?
        val backdropColor = player as Int?
        val backdropViewGroup = (rez as ViewHost).getRootContainer()

        // The backdrop choice follows a fixed order: a nonzero resource id, then the color data,
        // then the window decor background. A theme color given as a literal resolves with
        // resource id 0, so it falls through to setBackgroundColor.
        if (backdropResId != null && backdropResId != 0) {
            backdropViewGroup.setBackgroundResource(backdropResId)
        } else if (backdropColor != null) {
            backdropViewGroup.setBackgroundColor(backdropColor)
        } else {
            backdropViewGroup.background = activity.window.decorView.background
        }

        val animatedIcon = listener as Drawable?
        if (animatedIcon != null) {
            val iconView = backdropViewGroup.findViewById<ImageView>(R.id.splashscreen_icon_view)
            // Both branches scale the icon to two thirds of a dimension. For example, a 240px
            // with-background size gives 160px, and that size is also used to wrap the icon
            // background drawable.
            val iconDimension = if (collectionFromManifest) {
                val iconBackground = ViewUtils.getDrawableForStyle(
                    iconView.context,
                    R.drawable.icon_background
                )
                val iconSize = iconView.resources.getDimension(R.dimen.splashscreen_icon_size_with_background)
                val iconInsetSize = iconSize * 0.6666667f
                if (iconBackground != null) {
                    iconView.background = OutlineDrawable(iconBackground, iconInsetSize)
                }
                iconInsetSize
            } else {
                val iconSize = iconView.resources.getDimension(R.dimen.splashscreen_icon_size_no_background)
                iconSize * 0.6666667f
            }

            iconView.setImageDrawable(OutlineDrawable(animatedIcon, iconDimension))
        }

        // The listener gets this instance and the wrapper, so layout changes of the backdrop are
        // reported back through them.
        backdropViewGroup.addOnLayoutChangeListener(
            LayoutChangeListener(this, contract)
        )
    }

    /**
     * true requests focus; only on AUDIOFOCUS_REQUEST_GRANTED does it set the flag and notify the
     * focus handler, and a denial only logs a warning. false forwards U(false) to the engine first
     * and then abandons the same lazily built request.
     */
    override fun U(enabled: Boolean) {
        if (enabled) {
            // The first access to value builds the AudioFocusRequest through FocusRequestFactory.
            val result = (focusRequest as Lazy<*>).value as AudioFocusRequest
            val audioFocusRequestResult =
                (audioManager as AudioManager).requestAudioFocus(result)
            if (audioFocusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                collectionFromManifest = true
                (listener as FocusChangeHandler).onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
            } else {
                Logger.DEFAULT.warn("Playback not started: Audio focus request denied")
            }
        } else {
            (player as PlayerEngine).U(false)
            (audioManager as AudioManager).abandonAudioFocusRequest(
                (focusRequest as Lazy<*>).value as AudioFocusRequest
            )
        }
    }

    override fun V(value: Int) {
        (player as PlayerEngine).V(value)
    }

    override fun W(): Long {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.seekForwardIncrementMs
    }

    override fun X(): Long {
        return (player as PlayerEngine).X()
    }

    override fun Y(index: Int, items: List<*>) {
        (player as PlayerEngine).Y(index, items)
    }

    override fun Z() {
        (player as PlayerEngine).Z()
    }

    override fun a() {
        (player as PlayerEngine).a()
    }

    override fun a0(): Long {
        return (player as PlayerEngine).a0()
    }

    override fun b(): AudioAttributes {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.audioAttributes
    }

    override fun b0(): Boolean {
        return (player as PlayerEngine).b0()
    }

    override fun c(playbackParameters: PlaybackParameters) {
        (player as PlayerEngine).c(playbackParameters)
    }

    override fun c0() {
        (player as PlayerEngine).c0()
    }

    override fun d(handleFocus: Float) {
        (player as PlayerEngine).d(handleFocus)
    }

    override fun d0(): Int {
        val player0 = player as PlayerEngine
        return player0.d0()
    }

    override fun e(): Boolean {
        return (player as PlayerEngine).e()
    }

    override fun e0(parserMode: Int) {
        (player as PlayerEngine).verifyThread()
    }

    override fun f(): PlaybackParameters {
        return (player as PlayerEngine).f()
    }

    override fun f0(): Tracks {
        return (player as PlayerEngine).f0()
    }

    override fun g0(): MediaMetadata {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.playlistMetadata
    }

    override fun getCurrentPosition(): Long {
        return (player as PlayerEngine).getCurrentPosition()
    }

    override fun getDuration(): Long {
        return (player as PlayerEngine).getDuration()
    }

    override fun h(): Int {
        (player as PlayerEngine).verifyThread()
        return 0
    }

    override fun h0(): Cues {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.currentCues
    }

    override fun i(): Boolean {
        return (player as PlayerEngine).i()
    }

    override fun i0() {
        (player as PlayerEngine).i0()
    }

    override fun isPlaying(): Boolean {
        return (player as PlayerEngine).isPlaying()
    }

    override fun isScrubbingModeEnabled(): Boolean {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.scrubbingModeEnabled
    }

    override fun j(): Long {
        return (player as PlayerEngine).j()
    }

    override fun j0(): Int {
        return (player as PlayerEngine).j0()
    }

    override fun k(): Long {
        return (player as PlayerEngine).k()
    }

    override fun k0(): Int {
        return (player as PlayerEngine).k0()
    }

    /**
     * The arguments are reordered: index and positionMs come in, and the engine receives
     * positionMs first, then index, then false.
     */
    override fun l(index: Int, positionMs: Long) {
        (player as PlayerEngine).seekTo(positionMs, index, false)
    }

    override fun l0(rendererType: Int): Boolean {
        return (player as PlayerEngine).l0(rendererType)
    }

    override fun m(): Commands {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.availableCommands
    }

    override fun m0(value: Int) {
        (player as PlayerEngine).m0(value)
    }

    override fun n(): Boolean {
        return (player as PlayerEngine).n()
    }

    override fun n0(enabled: Boolean) {
        (player as PlayerEngine).verifyThread()
    }

    override fun o() {
        (player as PlayerEngine).o()
    }

    override fun o0(view: SurfaceView?) {
        (player as PlayerEngine).o0(view)
    }

    override fun p(): MediaItem? {
        return (player as PlayerEngine).p()
    }

    override fun p0(first: Int, second: Int) {
        (player as PlayerEngine).p0(first, second)
    }

    override fun pause() {
        (player as PlayerEngine).pause()
    }

    override fun q(playWhenReady: Boolean) {
        (player as PlayerEngine).q(playWhenReady)
    }

    override fun q0(first: Int, second: Int, third: Int) {
        (player as PlayerEngine).q0(first, second, third)
    }

    override fun r(mediaItem: MediaItem) {
        (player as PlayerEngine).r(mediaItem)
    }

    override fun r0(): Boolean {
        return (player as PlayerEngine).r0()
    }

    override fun s(): Int {
        return (player as PlayerEngine).s()
    }

    override fun s0(): Int {
        return (player as PlayerEngine).s0()
    }

    override fun setImageOutput(imageOutput: ImageOutput?) {
        (player as PlayerEngine).setImageOutput(imageOutput)
    }

    override fun setScrubbingModeEnabled(enabled: Boolean) {
        (player as PlayerEngine).setScrubbingModeEnabled(enabled)
    }

    override fun stop() {
        (player as PlayerEngine).stop()
    }

    override fun t(): Long {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.maxSeekToPreviousPositionMs
    }

    override fun t0(items: List<*>) {
        (player as PlayerEngine).t0(items)
    }

    override fun u(): Long {
        return (player as PlayerEngine).u()
    }

    override fun u0(mediaItem: MediaItem, positionMs: Long) {
        (player as PlayerEngine).u0(mediaItem, positionMs)
    }

    override fun v(): Int {
        return (player as PlayerEngine).v()
    }

    override fun v0(): Int {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.repeatMode
    }

    override fun w(parameters: TrackSelectionParameters) {
        (player as PlayerEngine).w(parameters)
    }

    override fun w0(): KeyedList {
        return (player as PlayerEngine).w0()
    }

    override fun x(cues: TextureView?) {
        (player as PlayerEngine).x(cues)
    }

    override fun x0(): Boolean {
        (player as PlayerEngine).verifyThread()
        return false
    }

    override fun y(): VideoSize {
        val player0 = player as PlayerEngine
        player0.verifyThread()
        return player0.videoSize
    }

    override fun y0(): Looper {
        // This getter returns the engine's application looper without a thread check.
        return (player as PlayerEngine).applicationLooper
    }

    override fun z() {
        (player as PlayerEngine).z()
    }

    override fun z0(mediaMetadata: MediaMetadata) {
        (player as PlayerEngine).z0(mediaMetadata)
    }

    // Crashlytics data collection helpers

    @Synchronized
    open fun checkCollectionEnabled(): Boolean {
        // An explicit cached setting wins. Otherwise the Firebase default is used, and an
        // IllegalStateException from it leaves the value false. The result is logged before being
        // returned.
        val cachedSetting = listener as Boolean?
        var userAuthorityValue = false
        if (cachedSetting != null) {
            userAuthorityValue = cachedSetting
        } else {
            try {
                userAuthorityValue = (host as FirebaseAppHandle).isDataCollectionDefaultEnabled()
            } catch (ignore: IllegalStateException) {
                // falls back to disabled
            }
        }
        logCollectionState(userAuthorityValue)
        return userAuthorityValue
    }

    open fun logCollectionState(enabled: Boolean) {
        // The source label follows the same precedence: no cached setting means the global
        // setting, a manifest origin means the manifest flag, and anything else means a
        // preference, reported as "API". For example, pref=false gives "DISABLED by API".
        var string =
            if ((listener as Boolean?) == null) "global Firebase setting" else if (collectionFromManifest) "firebase_crashlytics_collection_enabled manifest flag" else "API"
        val str = "ENABLED"
        val str2 = "DISABLED"
        var msg = "Crashlytics automatic data collection "
        val str3 = if (enabled) str else str2
        val str4 = " by "
        val str5 = "."
        msg = a_2.h(msg, str3, str4, string, str5)
        // Priority 3 is Log.DEBUG, so the message is written only when debug logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    // Splash screen helpers

    open fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        // An attribute that does not resolve to a resource reference yields resource id 0, and
        // then the current theme is kept.
        if (currentTheme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val resId = typedValue.resourceId
            if (resId != 0) {
                (host as MainActivity).setTheme(resId)
            }
        }
    }

    /**
     * One TypedValue is reused for every lookup, so each resolveAttribute call overwrites the
     * previous result.
     */
    open fun readSplashTheme() {
        val typedValue = TypedValue()
        val castHost = host as MainActivity
        val currentTheme = castHost.theme
        if (currentTheme.resolveAttribute(
                R.attr.windowSplashScreenBackground,
                typedValue,
                true
            )
        ) {
            // Both the resource id and the raw data are kept, so setupSplashScreen can prefer the
            // resource and fall back to the color.
            audioManager = typedValue.resourceId
            player = typedValue.data
        }
        if (currentTheme.resolveAttribute(
                R.attr.windowSplashScreenAnimatedIcon,
                typedValue,
                true
            )
        ) {
            listener = ViewUtils.getDrawableForStyle(castHost, typedValue.resourceId)
        }
        if (currentTheme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)) {
            // The flag is true only when the icon size attribute points exactly at the
            // with-background dimension; any other size counts as no background.
            collectionFromManifest = typedValue.resourceId == R.dimen.splashscreen_icon_size_with_background
        }
        // This runs last, so the splash attributes above are read before the activity theme is
        // switched.
        applyPostSplashTheme(currentTheme, typedValue)
    }
}
