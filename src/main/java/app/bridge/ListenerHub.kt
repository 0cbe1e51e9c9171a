/*
 * Holds an integer mode, exposed to Java as a plain field.
 */
package app.bridge

open class ListenerHub(@JvmField val mode: Int)
