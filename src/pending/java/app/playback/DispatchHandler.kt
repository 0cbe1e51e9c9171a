/*
 * Implements many single-method callback interfaces in one class, with the integer kind fixed at
 * construction choosing which behaviour each shared method runs. Callers build an instance with a
 * given kind and pass it wherever one of these interfaces is expected. Methods such as accept,
 * createModules, create, invoke and then branch on kind, while the others ignore it. The only
 * state is kind, which never changes, so an instance always takes the same branch. The callbacks
 * onError, onAvailable and release do nothing.
 */
package app.playback

import android.os.Handler
import android.util.Log
import androidx.appcompat.widget.b0_2
import app.codec.ItemConsumer
import app.codec.ResultConsumer
import app.components.ComponentFactory
import app.components.ComponentKey
import app.concurrent.MainThreadExecutor
import app.config.ConfigSnapshot
import app.config.ConfigUpdate
import app.decoder.DecoderSlot
import app.events.ErrorCallback
import app.events.EventInvoker
import app.extractor.ContentModule
import app.extractor.ModuleProvider
import app.extractor.config.ModuleDefaults
import app.extractor.file.FileModule
import app.extractor.stream.StreamModule
import app.session.SessionComponent
import app.session.SessionEvent
import app.session.SessionEvents
import app.shape.AbsoluteCornerValue
import app.shape.ClampedCornerValue
import app.shape.CornerValue
import app.shape.CornerValueOperator
import app.transform.ValueMapper
import app.useragent.UserAgentBuilder
import app.useragent.VersionEntry
import app.useragent.VersionRegistry
import app.util.ProviderListener
import app.util.ProviderRef
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import kotlin.text.Charsets

class DispatchHandler : ItemConsumer, ValueMapper, ComponentFactory, SuccessContinuation<Any?, Any?>, ResultConsumer, ProviderListener, ModuleProvider, CornerValueOperator, EventInvoker, OnFailureListener, ErrorCallback {

    /**
     * Selects the branch taken by the kind-dependent methods; a value that no branch names reaches
     * each method's default case.
     */
    val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    /**
     * Builds an instance with kind 27 without storing the component. Kind 27 matches none of the
     * named branches, so it reaches every default case: for example, create falls through to
     * FirebaseSessionsRegistrar.b and invoke takes the CapabilityCallback path.
     */
    constructor(component: SessionComponent) : super() {
        this.kind = 27
    }

    /**
     * Kind 12 casts the argument to DecoderSlot and releases its decoder. Every other kind casts
     * it to ExecutorService and shuts it down, so an argument of the other type throws
     * ClassCastException.
     */
    override fun accept(obj: Any?) {
        if (kind == 12) {
            (obj as DecoderSlot).decoder.release()
        } else {
            (obj as ExecutorService).shutdown()
        }
    }

    /**
     * Serializes the session event with the shared SessionEvents encoder and returns the resulting
     * string as UTF-8 bytes.
     */
    override fun apply(obj: Any?): Any {
        val event = obj as SessionEvent
        val serialized = SessionEvents.encoder.encode(event)
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
        return serialized.toByteArray(Charsets.UTF_8)
    }

    /**
     * Returns a one-element array: kind 15 gets a StreamModule built from the default config and
     * 16, and any other kind gets a FileModule.
     */
    override fun createModules(): Array<ContentModule> {
        if (kind == 15) {
            return arrayOf(StreamModule(ModuleDefaults.defaultConfig, 16))
        }
        return arrayOf(FileModule())
    }

    /**
     * Kind 8 builds a UserAgentBuilder, kinds 17 to 19 return scheduled executors from
     * ExecutorsRegistrar, and kind 20 returns the main-thread executor. Kind 21 delegates to
     * FirebaseInstallationsRegistrar, and any other kind to FirebaseSessionsRegistrar.
     */
    override fun create(container: b0_2): Any? {
        return when (kind) {
            8 -> {
                val analyticsProvider = container.b(ComponentKey.of(VersionEntry::class.java))
                // Double-checked locking: the unlocked read skips synchronizing once the shared
                // VersionRegistry exists, and the second read inside the lock stops two threads
                // from each creating one.
                var instance = VersionRegistry.instance
                if (instance == null) {
                    synchronized(VersionRegistry::class.java) {
                        instance = VersionRegistry.instance
                        if (instance == null) {
                            instance = VersionRegistry(0)
                            VersionRegistry.instance = instance
                        }
                    }
                }
                UserAgentBuilder(analyticsProvider, instance!!)
            }
            17 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            18 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            19 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            20 -> {
                ExecutorsRegistrar.a
                MainThreadExecutor.INSTANCE
            }
            21 -> FirebaseInstallationsRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.b(container)
        }
    }

    override fun onError(e: Exception) {
    }

    override fun onAvailable(b: ProviderRef) {
    }

    /**
     * Kinds 0 to 2 cast the argument to OutputCallback and any other kind casts it to
     * CapabilityCallback, so a mismatched argument throws ClassCastException.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val dm = (obj as OutputCallback).controller
                val q = dm.listener
                if (q != null) {
                    val task = MotionDefaults()
                    val layout = q.renderer as PlaybackRenderer
                    val mediaController = layout.eventDispatcher
                    val handler: Handler? = mediaController.handler
                    // With no handler the ProfileUpdateTask is dropped rather than run on the
                    // calling thread.
                    if (handler != null) {
                        handler.post(ProfileUpdateTask(mediaController, task, 0))
                    }
                }
            }
            1 -> {
                val iy = obj as OutputCallback
                val dm = iy.controller
                // Only the controller's current callback acts, so events from a replaced callback
                // are ignored; the wakeup also needs a listener and wakeupEnabled.
                if (iy == dm.currentCallback) {
                    val q = dm.listener
                    if (q != null && dm.wakeupEnabled) {
                        val layout = q.renderer as PlaybackRenderer
                        val gesture = layout.wakeupListener
                        gesture?.onWakeup()
                    }
                }
            }
            2 -> {
                val iy = obj as OutputCallback
                val dm = iy.controller
                // Sets the flag only for the current callback and only while tracking is enabled.
                if (iy == dm.currentCallback && dm.trackingEnabled) {
                    dm.trackingTriggered = true
                }
            }
            else -> {
                val dm = (obj as CapabilityCallback).controller
                val q = dm.listener
                if (q != null) {
                    val layout = q.renderer as PlaybackRenderer
                    // Reads capabilitiesListener under the renderer's lock so the read sees a
                    // value written by other threads holding that lock.
                    val layoutWindowInfo = synchronized(layout.lock) {
                        layout.capabilitiesListener
                    }
                    if (layoutWindowInfo != null) {
                        val windowParentRoot = layoutWindowInfo.target
                        // Throws NullPointerException when the listener's target is null.
                        Objects.requireNonNull(windowParentRoot)
                    }
                }
            }
        }
    }

    /**
     * Turns an AbsoluteCornerValue into a ClampedCornerValue of the same size and returns any
     * other corner value unchanged.
     */
    override fun transform(corner: CornerValue): CornerValue {
        MaskableFrameLayout.v
        if (corner is AbsoluteCornerValue) {
            return ClampedCornerValue(corner.size)
        }
        return corner
    }

    /**
     * Logs the failure under the FirebaseCrashlytics tag without rethrowing it.
     */
    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }

    override fun release() {
    }

    /**
     * Kind 9 casts the value to ConfigSnapshot and any other kind casts it to ConfigUpdate. Both
     * return an already-completed task holding null, so a chained task continues at once.
     */
    override fun then(obj: Any?): Task<Any?> {
        if (kind == 9) {
            val snapshot = obj as ConfigSnapshot
            return Tasks.forResult<Any?>(null)
        }
        val update = obj as ConfigUpdate
        return Tasks.forResult<Any?>(null)
    }
}
