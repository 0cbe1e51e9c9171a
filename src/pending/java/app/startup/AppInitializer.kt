/*
 * Runs the startup initializers named in a meta-data bundle, each at most once and after its
 * dependencies. Discovery keeps the bundle keys whose value matches the startup resource string
 * and whose class implements Initializer, then initializes every discovered class. Initialization
 * builds each class through its no-argument constructor, recursively creates its dependencies
 * first, and caches the create result per class. A shared initializing set detects dependency
 * cycles. One shared instance is created lazily by getInstance and holds the application context.
 */
package app.startup

import android.content.Context
import android.os.Bundle
import android.os.Trace
import androidx.fragment.app.j0_2
import com.bratetra.alrovio.R
import java.util.HashMap
import java.util.HashSet

/**
 * Discovers and initializes [Initializer]s that are listed in a meta-data bundle.
 */
class AppInitializer {
    // Application Context.
    val context: Context
    val discovered: MutableSet<Class<*>> // Discovered Initializer classes.
    val created: MutableMap<Class<*>, Any?> // Initialized Initializers.

    /**
     * @param context The context.
     */
    constructor(context: Context) {
        // The application context is kept, so the shared instance does not hold a shorter-lived
        // context passed in.
        this.context = context.applicationContext
        discovered = HashSet()
        created = HashMap()
    }

    /**
     * Discovers [Initializer]s in a meta-data bundle and initializes all discovered ones.
     *
     * @param component The meta-data whose keys name initializer classes.
     */
    fun discoverInitializers(component: Bundle?) {
        // Only keys whose value equals this string are treated as initializer class names.
        val startup = context.getString(R.string.androidx_startup)
        try {
            if (component != null) {
                val initializing: MutableSet<Class<*>> = HashSet()
                for (key in component.keySet()) {
                    val value = component.getString(key, null)
                    if (startup == value) {
                        // A key naming a missing class throws ClassNotFoundException, which is
                        // rethrown wrapped in j0_2 and stops discovery.
                        val clazz = Class.forName(key)
                        // Classes that do not implement Initializer are skipped without error.
                        if (Initializer::class.java.isAssignableFrom(clazz!!)) {
                            discovered.add(clazz)
                        }
                    }
                }
                // One initializing set spans the whole pass. On success, each class leaves it once
                // created, so it holds only the chain currently being built.
                for (type in discovered) {
                    this.initialize(type, initializing)
                }
            }
        } catch (exception: ClassNotFoundException) {
            throw j0_2(exception, 11)
        }
    }

    // Initialize a type.
    fun initialize(component: Class<*>, initializing: MutableSet<Class<*>>): Any? {
        val isTracingEnabled = android.support.v4.media.session.b_2.v()
        try {
            if (isTracingEnabled) {
                var sectionName = component.simpleName
                // Trace section names are limited to 127 characters, so a 130-character simple
                // name keeps only its first 127.
                if (sectionName.length > 127) {
                    sectionName = sectionName.substring(0, 127)
                }
                Trace.beginSection(sectionName)
            }
            // Meeting a class again while it is still in its own dependency chain means a cycle,
            // for example A depends on B and B depends on A.
            if (initializing.contains(component)) {
                val message = "Cannot initialize " + component.name + ". Cycle detected."
                throw IllegalStateException(message)
            }
            var result: Any?
            if (!created.containsKey(component)) {
                initializing.add(component)
                try {
                    // A no-argument constructor is required. Any failure here, in a dependency, or
                    // in create is rethrown wrapped in j0_2.
                    val instance: Any = component.getDeclaredConstructor().newInstance()
                    val initializer = instance as Initializer<*>
                    val dependencies = initializer.dependencies()
                    if (!dependencies!!.isEmpty()) {
                        for (clazz in dependencies) {
                            // Dependencies already created are skipped. Their results are not
                            // passed on, because create receives only the context.
                            if (!created.containsKey(clazz)) {
                                initialize(
                                        component = clazz as Class<out Any>,
                                        initializing = initializing
                                )
                            }
                        }
                    }
                    result = initializer.create(context)
                    initializing.remove(component)
                    // The result is cached, even when it is null, because containsKey is checked
                    // rather than the value. Later calls for this class return the cached result.
                    created[component] = result
                } catch (throwable: Throwable) {
                    throw j0_2(throwable, 11)
                }
            } else {
                result = created[component]
            }
            return result
        } finally {
            Trace.endSection()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AppInitializer? = null

        @JvmField
        val lock = Any() // Lock for init.

        /**
         * Get the [AppInitializer], initializing it if required.
         *
         * @param context The context.
         */
        @JvmStatic
        fun getInstance(context: Context): AppInitializer {
            // The volatile field is read without locking after the first creation. The second
            // check inside the lock stops two racing threads from both constructing an instance.
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        // The first caller's context is the one kept. Contexts passed on later
                        // calls are ignored.
                        instance = AppInitializer(context)
                    }
                }
            }
            return instance!!
        }
    }
}
