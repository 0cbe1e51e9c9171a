package app.lambda

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.async.FloatPoint
import geometry.PackedSize
import logging.LogTags
import offsets.UnspecifiedOffset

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
        18 -> packedToPoint(arg as PackedSize)
        19 -> pointToPacked(arg)
        25 -> ignoreInt(arg)
        26 -> ignoreError(arg as Throwable)        // The other indexes' functions stand in SwitchingFunctionLibraryParts.kt.
        else -> Unit
    }

    /**
     * The Throwable is cast and then dropped, and the call returns Unit.
     */
    private fun ignoreError(arg: Any?): Any? =
        (arg as Throwable).let {
            LogTags.tag
            Unit
        }

    private fun ignoreInt(arg: Any?): Any? =
        (arg as Int).let {
            Unit
        }
    private fun pointToPacked(arg: Any?): Any? =
        (arg as FloatPoint).let { point ->
            val x = point.x
            val y = point.y
            // The x bits fill the high 32 bits and the y bits the low 32; masking y with
            // 0xffffffffL stops a negative float's sign from spreading into the x half when it
            // widens to Long.
            PackedSize((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
        }

    private fun packedToPoint(arg: Any?): Any? =
        (arg as PackedSize).let { packed ->
            val bits = packed.packedValue
            // Both halves holding the NaN bit pattern mark an unspecified value.
            if ((bits and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                // The high half is read back as x and the low half as y, which mirrors the packing
                // in pointToPacked.
                FloatPoint(
                    Float.fromBits((bits shr 32).toInt()),
                    Float.fromBits((packed.packedValue and 0xffffffffL).toInt())
                )
            } else {
                // Callers get the shared unspecified vector instead of a point built from the
                // marker bits.
                UnspecifiedOffset.vector
            }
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
