package com.bratetra.alrovio

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.util.jar.JarFile

/**
 * Robolectric's runner, with the app's own class in the `kotlin` package (kotlin.jvm.internal.SignUpLambdaDispatcher,
 * the R8-merged class that screens construct) loaded in the sandbox beside the app, as on a phone. Robolectric leaves
 * every `kotlin.` class to the outer class loader, so the class saw the outer copies of the app's classes (a cast of
 * the sign-up screen to its own class failed); here only the Kotlin library's own classes stay outside.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        super.createClassLoaderConfig(method).also { config ->
            fun field(name: String) = InstrumentationConfiguration::class.java.getDeclaredField(name).apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            fun set(name: String) = HashSet(field(name).get(config) as Set<String>)
            val packages = set("packagesToNotAcquire")
            if (packages.remove("kotlin.")) packages += stdlib
            field("packagesToNotAcquire").set(config, packages)
            // Named among the instrumented classes too, which tells this sandbox from the plain runner's (Robolectric
            // reuses a sandbox for an equal configuration, and the packages are not compared).
            field("instrumentedClasses").set(config, set("instrumentedClasses").apply { add(APP_CLASS) })
            field("cachedHashCode").setInt(config, 0)
        }

    private companion object {
        const val APP_CLASS = "kotlin.jvm.internal.SignUpLambdaDispatcher"

        /** The Kotlin library's classes as prefixes: its packages, class by class those that hold the app's package. */
        val stdlib: Set<String> by lazy {
            val jar = Unit::class.java.protectionDomain.codeSource.location.path
            JarFile(jar).use { file ->
                file.entries().asSequence().map { it.name }.filter { it.startsWith("kotlin/") && it.endsWith(".class") }
                    .map { it.removeSuffix(".class").replace('/', '.') }
                    .map { name -> name.substringBeforeLast('.').let { if ("kotlin.jvm.internal.".startsWith("$it.")) name else "$it." } }
                    .toSet()
            }
        }
    }
}
