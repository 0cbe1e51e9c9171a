/*
 * Exposes one shared DetailClickListener as SYSTEM, which @JvmField makes a static field for Java
 * callers.
 */
package app.core2

interface Dns {

    companion object {

        @JvmField
        val SYSTEM: DetailClickListener = DetailClickListener()

    }

}
