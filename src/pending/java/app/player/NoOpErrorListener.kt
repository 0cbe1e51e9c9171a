package app.player

import y6.p0_2
import y6.u0_2

class NoOpErrorListener : u0_2 {
    /**
     * Errors passed here are ignored; nothing is logged or rethrown.
     */
    override fun r(error: p0_2) {
        // No action
    }
}
