/*
 * Runs one of three small jobs on an object supplied at call time, using value as the single
 * integer input. The two database branches take an open SQLiteConnection and prepare their own
 * statement. They close it in a finally block, so a failed bind or step still releases it. The
 * query branch maps every row it reads into a WorkSpec, nesting the constraint columns in a
 * Constraints object.
 */
package app.questiondetail

import app.questiondetail2.QuestionDetailItem
import dbutil.StatementColumns
import model.WorkSpec
import sqlite.SQLiteConnection
import work.Constraints
import work.DataConverter
import workdb.WorkConverters

// kind 0 flags an item, kind 1 deletes a search history row, any other kind loads work specs waiting to be scheduled.
class WorkSpecQuery(val value: Int, val kind: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val questionDetailItem = obj as QuestionDetailItem
                // value 0 sets primaryFlag and 1 sets secondaryFlag; any other value changes
                // nothing. refresh runs only after a flag has been set.
                if (value != 0) {
                    if (value == 1) {
                        questionDetailItem.secondaryFlag = true
                        questionDetailItem.refresh()
                    }
                } else {
                    questionDetailItem.primaryFlag = true
                    questionDetailItem.refresh()
                }
                return Unit
            }
            1 -> {
                val connection = obj as SQLiteConnection
                val statement = connection.prepare("DELETE FROM search_history WHERE id = ?")
                // The Int value is widened to Long for the id; an id with no matching row deletes
                // nothing and raises no error.
                val id = value.toLong()
                try {
                    statement.bindLong(1, id)
                    // A single step runs the DELETE; its Boolean result is ignored, since a delete
                    // returns no rows.
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            else -> {
                val connection = obj as SQLiteConnection
                // value acts as a capacity. The limit is value minus the number of rows that have
                // schedule_requested_at set, no content URI triggers, and a state other than 2, 3
                // or 5, floored at 0. With value 20 and 15 such rows, at most 5 rows in state 0
                // with schedule_requested_at -1 come back, oldest last_enqueue_time first. With 25
                // such rows the limit is 0 and the list is empty.
                val statement = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))")
                return try {
                    statement.bindLong(1, value.toLong())
                    // Column indexes are looked up by name once, before the loop, so the mapping
                    // does not depend on the column order of SELECT *.
                    val idIndex = StatementColumns.columnIndexOf(statement, "id")
                    val stateIndex = StatementColumns.columnIndexOf(statement, "state")
                    val workerClassNameIndex = StatementColumns.columnIndexOf(statement, "worker_class_name")
                    val inputMergerClassNameIndex = StatementColumns.columnIndexOf(statement, "input_merger_class_name")
                    val inputIndex = StatementColumns.columnIndexOf(statement, "input")
                    val outputIndex = StatementColumns.columnIndexOf(statement, "output")
                    val initialDelayIndex = StatementColumns.columnIndexOf(statement, "initial_delay")
                    val intervalDurationIndex = StatementColumns.columnIndexOf(statement, "interval_duration")
                    val flexDurationIndex = StatementColumns.columnIndexOf(statement, "flex_duration")
                    val runAttemptCountIndex = StatementColumns.columnIndexOf(statement, "run_attempt_count")
                    val backoffPolicyIndex = StatementColumns.columnIndexOf(statement, "backoff_policy")
                    val backoffDelayDurationIndex = StatementColumns.columnIndexOf(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex = StatementColumns.columnIndexOf(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex = StatementColumns.columnIndexOf(statement, "minimum_retention_duration")
                    val scheduleRequestedAtIndex = StatementColumns.columnIndexOf(statement, "schedule_requested_at")
                    val runInForegroundIndex = StatementColumns.columnIndexOf(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex = StatementColumns.columnIndexOf(statement, "out_of_quota_policy")
                    val periodCountIndex = StatementColumns.columnIndexOf(statement, "period_count")
                    val generationIndex = StatementColumns.columnIndexOf(statement, "generation")
                    val nextScheduleTimeOverrideIndex = StatementColumns.columnIndexOf(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex = StatementColumns.columnIndexOf(statement, "next_schedule_time_override_generation")
                    val stopReasonIndex = StatementColumns.columnIndexOf(statement, "stop_reason")
                    val traceTagIndex = StatementColumns.columnIndexOf(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex = StatementColumns.columnIndexOf(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex = StatementColumns.columnIndexOf(statement, "required_network_type")
                    val requiredNetworkRequestIndex = StatementColumns.columnIndexOf(statement, "required_network_request")
                    val requiresChargingIndex = StatementColumns.columnIndexOf(statement, "requires_charging")
                    val requiresDeviceIdleIndex = StatementColumns.columnIndexOf(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex = StatementColumns.columnIndexOf(statement, "requires_battery_not_low")
                    val requiresStorageNotLowIndex = StatementColumns.columnIndexOf(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex = StatementColumns.columnIndexOf(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex = StatementColumns.columnIndexOf(statement, "trigger_max_content_delay")
                    val contentUriTriggersIndex = StatementColumns.columnIndexOf(statement, "content_uri_triggers")
                    val list = ArrayList<WorkSpec>()
                    // step returns false after the last row; with no rows the loop is skipped and
                    // an empty list is returned.
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        // Integer codes come back as Long and are narrowed to Int before
                        // WorkConverters maps them.
                        val state = WorkConverters.toApiStatus(statement.getLong(stateIndex).toInt())
                        val workerClassName = statement.getText(workerClassNameIndex)
                        val inputMergerClassName = statement.getText(inputMergerClassNameIndex)
                        val inputBlob = statement.getBlob(inputIndex)
                        // The input and output blobs are turned back into data objects by
                        // DataConverter.
                        val input = DataConverter.fromByteArray(inputBlob)
                        val output = DataConverter.fromByteArray(statement.getBlob(outputIndex))
                        val initialDelay = statement.getLong(initialDelayIndex)
                        val intervalDuration = statement.getLong(intervalDurationIndex)
                        val flexDuration = statement.getLong(flexDurationIndex)
                        val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy = WorkConverters.toBackoffPolicy(statement.getLong(backoffPolicyIndex).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
                        // Boolean columns are stored as integers; any nonzero value reads as true.
                        val runInForeground = statement.getLong(runInForegroundIndex).toInt() != 0
                        val outOfQuotaPolicy = WorkConverters.toOutOfQuotaPolicy(statement.getLong(outOfQuotaPolicyIndex).toInt())
                        val periodCount = statement.getLong(periodCountIndex).toInt()
                        val generation = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = statement.getLong(stopReasonIndex).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns
                        // checked for NULL. Each becomes null in the WorkSpec when the column is
                        // NULL.
                        val traceTag = if (statement.isNull(traceTagIndex)) null else statement.getText(traceTagIndex)
                        val backoffOnSystemInterruptions = if (statement.isNull(backoffOnSystemInterruptionsIndex)) null else statement.getLong(backoffOnSystemInterruptionsIndex).toInt() != 0
                        val requiredNetworkType = WorkConverters.toNetworkType(statement.getLong(requiredNetworkTypeIndex).toInt())
                        val requiredNetworkRequest = WorkConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex))
                        val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleIndex).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowIndex).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex)
                        val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex)
                        val contentUriTriggers = WorkConverters.toContentUriTriggers(statement.getBlob(contentUriTriggersIndex))
                        // The network, device-state, trigger-delay and content URI trigger columns
                        // are gathered into one Constraints object, which is passed to WorkSpec as
                        // a single argument.
                        val constraints = Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers)
                        // Arguments are positional, so their order must match the WorkSpec
                        // constructor exactly; adding a column means updating both the index
                        // lookups and this call.
                        list.add(WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions))
                    }
                    // The list is the value of the try expression and is returned after the
                    // finally block has closed the statement.
                    list
                } finally {
                    statement.close()
                }
            }
        }
    }
}
