/*
 * Holds one float per snapshot; create copies the current value into a new record, and assign
 * copies another record's value in.
 */
package app.coroutines3

import app.snapshot.SnapshotRecord

class FloatStateRecord(snapshotId: Long, initialValue: Float) : SnapshotRecord(snapshotId) {
    var value: Float = initialValue

    override fun create(snapshotId: Long): SnapshotRecord = FloatStateRecord(snapshotId, value)

    override fun assign(other: SnapshotRecord) {
        value = (other as FloatStateRecord).value
    }
}
