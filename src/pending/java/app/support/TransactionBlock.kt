/*
 * Adapts block to a suspend call: kind 0 passes v and returns Unit, and other kinds pass v's d()
 * and return block's result.
 */
package app.support

import m9.h0_2

class TransactionBlock(
    val block: (Any?) -> Any?,
    val kind: Int,
) {
    suspend operator fun invoke(v: Any?): Any? {
        return when (kind) {
            0 -> {
                block(
                    (v as e6.b_2),
                )
                Unit
            }
            else -> block(
                (v as h0_2).d(),
            )
        }
    }
}
