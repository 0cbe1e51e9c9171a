package app.lambda

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Runs one of several small functions, chosen by [dispatchIndex].
 * The library parts that the shrinker merged into this class stand in SwitchingFunctionLibraryParts.kt.
 */
class SwitchingFunction(
    val dispatchIndex: Int,
) : (Any?) -> Any? {
    /**
     * Each index picks one fixed function, and the argument is cast to the type that function
     * expects. A wrong argument type throws ClassCastException here or in the helper; it is not
     * reported as a null result.
     */
    override fun invoke(arg: Any?): Any? = when (dispatchIndex) {
        17 -> deleteAllSearchHistory(arg as SQLiteConnection)
        25 -> ignoreInt(arg)
        // The other indexes' functions stand in SwitchingFunctionLibraryParts.kt.
        else -> Unit
    }

    private fun ignoreInt(arg: Any?): Any? =
        (arg as Int).let {
            Unit
        }

    /**
     * This removes every row in search_history; the statement has no WHERE clause.
     */
    private fun deleteAllSearchHistory(arg: Any?): Any? =
        (arg as SQLiteConnection).let { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM search_history")
            try {
                // One step runs the DELETE. No rows come back, so the result of step is ignored.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }}
