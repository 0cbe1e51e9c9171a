package app.coroutines

import app.coroutines.g_2
import app.coroutines.l
import app.coroutines.v0_2

object TaskRunner {
    // Runs the list step, then invokes every function it collected; the first failure is rethrown
    // with later ones added as suppressed.
    @JvmStatic
    suspend fun runAll(
        tasks: List<*>,
        api: v0_2,
    ) {
        val errors = mutableListOf<suspend () -> Unit>()

        (api as l).a(
            g_2(
                tasks,
                errors,
                null,
                0,
            ),
        )

        var first: Throwable? = null

        // Every collected function runs, even after an earlier one fails.
        for (task in errors) {
            try {
                task.invoke()
            } catch (ex: Throwable) {
                if (first == null) {
                    first = ex
                } else {
                    first.addSuppressed(ex)
                }
            }
        }

        // This throws only after all of them have run and nothing is thrown when all succeed.
        first?.let { throw it }
    }
}
