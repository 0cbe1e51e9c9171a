/*
 * Wraps one WorkGenerationalId, exposed as the read-only workSpecId.
 */
package app.worker

class WorkIdHolder(val workSpecId: androidx.work.impl.model.WorkGenerationalId)
