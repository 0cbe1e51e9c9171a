// Library parts of app.lambda.SwitchingFunction, moved here as they stood (this file stays out of the
// build; the class is named SwitchingFunctionLibraryParts here so that it does not clash). The
// shrinker merged into SwitchingFunction the app's small handlers with library internals: WorkManager's
// generated WorkSpec DAO and converters, Compose modifier checks, Firebase config and Crashlytics
// metadata parsing, Play services' request handling. Own built files construct SwitchingFunction(17)
// (MenuAdapter's default click handler) and (25) (FeedTabAdapter): those cases and their functions
// stand in SwitchingFunction.kt. The cases here (0 to 16, 18 to 24, 26 to 28 and the default) are
// built by no own built file (1 and 2 only by app/billing/QueryPurchasesLambda, Play Billing's query
// internals; 18 and 19 only by MenuAdapterLibraryParts; 26 only by the stays-out
// app/ui/profileedit/ProfileEditFragment).
package app.lambda

import com.bratetra.alrovio.data.entity.ChooserListResponseEntity
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.bratetra.alrovio.data.remoteconfig.ChainCodeKonfig
import com.bratetra.alrovio.data.remoteconfig.DisagreeKonfig
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig
import com.bratetra.alrovio.data.remoteconfig.RandomFeedKonfig
import com.bratetra.alrovio.data.remoteconfig.SearchKonfig
import com.bratetra.alrovio.data.remoteconfig.SignupKonfig
import com.bratetra.alrovio.data.remoteconfig.TutorialKonfig
import com.bratetra.alrovio.data.remoteconfig.UpdateKonfig
import config.ConfigHolder
import config.ConfigState
import connectivity.RequiredNetworkRequest
import converters.toApiStatus
import converters.toBackoffPolicy
import converters.toNetworkRequest
import converters.toNetworkType
import converters.toOutOfQuotaPolicy
import converters.toTriggerSet
import dbutil.StatementUtils
import entity.SearchHistoryEntity
import events.Event
import geometry.PackedSize
import http.Request
import json.readString
import konfig.ClientConfigBuilder
import logging.LogTags
import metadata.Organisation
import metadata.Platform
import modifier.ModifierElement
import offsets.UnspecifiedOffset
import org.json.JSONObject
import preferences.PreferenceKeys
import preferences.PreferenceStore
import sqlite.SQLiteConnection
import sqlite.SQLiteStatement
import ui.Candidate
import ui.Defaults
import ui.Subject
import app.async.FloatPoint
import work.ApiStatus
import work.BackoffPolicy
import work.Constraints
import work.Data
import work.DataConverter
import work.NetworkType
import work.OutOfQuotaPolicy
import workspec.WorkSpec
import java.util.Arrays

/**
 * Runs one of several small functions, chosen by [dispatchIndex].
 */
class SwitchingFunctionLibraryParts(
    val dispatchIndex: Int,
) : (Any?) -> Any? {
    /**
     * Picks the function for dispatchIndex and returns its result, so the return type depends on
     * the index: Unit, Boolean, String, a list, an entity or a point. Branches 8, 9, 14 to 16, 18,
     * 21, 22, 24 and 26 to 28 cast the argument here, so a wrong argument type throws
     * ClassCastException before the helper runs. The other branches pass the argument through, and
     * the helper does the cast.
     */
    override fun invoke(arg: Any?): Any? = when (dispatchIndex) {
        // Returns a Boolean.
        0 -> isSizeAnimationElement(arg)
        // Indexes 1, 2 and 12 share one function, as do 5 and 6, so instances with these indexes
        // behave the same.
        1 -> ignoreList(arg)
        2 -> ignoreList(arg)
        3 -> entryLabel(arg)
        4 -> initializeRemoteConfig(arg)
        5 -> ignoreChooser(arg)
        6 -> ignoreChooser(arg)
        7 -> ignoreBoolean(arg)
        // org.json JSONObject; a non-JSONObject argument throws ClassCastException at this cast.
        8 -> organisationFromJson(arg as JSONObject)
        9 -> platformFromJson(arg as JSONObject)
        10 -> ignoreEvent(arg)
        11 -> ignoreLong(arg)
        12 -> ignoreList(arg)
        13 -> ignoreConfigState(arg)
        // Indexes 14 to 16 query the search_history table, and 27, 28 and the default branch work
        // on WorkManager tables. Each one needs an open SQLiteConnection and closes only the
        // statement it prepares, never the connection.
        14 -> countSearchHistory(arg as SQLiteConnection)
        15 -> oldestSearchHistory(arg as SQLiteConnection)
        16 -> allSearchHistory(arg as SQLiteConnection)
        // Converts a packed value to a point; 19 converts the other way, and the two round-trip
        // any point that is not the unspecified marker.
        18 -> packedToPoint(arg as PackedSize)
        19 -> pointToPacked(arg)
        20 -> ignoreConfigHolder(arg)
        21 -> coinProductFromRequest(arg as Request)
        22 -> acceptCandidate(arg as Candidate)
        23 -> acceptSubject(arg)
        24 -> enableFlag(arg as PreferenceStore)
        26 -> ignoreError(arg as Throwable)
        27 -> getWorkSpecIdsWithSystemId(arg as SQLiteConnection)
        // Any index not listed above, including 17, 25 and negative values, falls to the else
        // branch and is treated as a connection for reading running WorkSpecs.
        28 -> deleteAllExecute(arg as SQLiteConnection)
        else -> getRunningWorkSpecs(arg as SQLiteConnection)
    }

    /**
     * Compares the runtime class's fully qualified name with one exact string, so a subclass or a
     * class with any other name gives false.
     */
    private fun isSizeAnimationElement(arg: Any?): Any? =
        (arg as ModifierElement).javaClass.name ==
            "androidx.compose.animation.SizeAnimationModifierElement"

    /**
     * The cast checks only that the argument is a List, not its element types; an empty list
     * passes, and any list gives Unit.
     */
    private fun ignoreList(arg: Any?): Any? =
        (arg as List<*>).let {
            Unit
        }

    /**
     * Returns Unit for any ConfigState; any other type throws ClassCastException.
     */
    private fun ignoreConfigState(arg: Any?): Any? =
        (arg as ConfigState).let {
            Unit
        }

    /**
     * Clears every row of WorkProgress and returns Unit, not a count of deleted rows.
     */
    private fun deleteAllExecute(arg: Any?): Any? =
        (arg as SQLiteConnection).let { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM WorkProgress")
            try {
                // A single step runs the DELETE; no rows come back, so the result of step is not
                // needed.
                _stmt.step()
            } finally {
                // Closing in finally frees the statement even if step throws.
                _stmt.close()
            }
            Unit
        }

    /**
     * Reads every WorkSpec row whose state column equals 1 and maps each to a WorkSpec object with
     * its Constraints; returns an empty list when no row matches.
     */
    private fun getRunningWorkSpecs(arg: Any?): Any? =
        (arg as SQLiteConnection).let { _connection ->
            val _sql: String =
                "SELECT * FROM workspec WHERE state=1"
            // Prepared once, and the column indexes below are resolved once, before any row is
            // read.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Each lookup is by column name, so column order in the table does not matter, but
                // a missing column throws at once, before any row is read.
                val _columnIndexOfId: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfState: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfWorkerClassName: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "worker_class_name")
                val _columnIndexOfInputMergerClassName: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "input_merger_class_name")
                val _columnIndexOfInput: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "input")
                val _columnIndexOfOutput: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "output")
                val _columnIndexOfInitialDelay: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "initial_delay")
                val _columnIndexOfIntervalDuration: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "interval_duration")
                val _columnIndexOfFlexDuration: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "flex_duration")
                val _columnIndexOfRunAttemptCount: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "run_attempt_count")
                val _columnIndexOfBackoffPolicy: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "backoff_policy")
                val _columnIndexOfBackoffDelayDuration: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "backoff_delay_duration")
                val _columnIndexOfLastEnqueueTime: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "last_enqueue_time")
                val _columnIndexOfMinimumRetentionDuration: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "minimum_retention_duration")
                val _columnIndexOfScheduleRequestedAt: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "schedule_requested_at")
                val _columnIndexOfRunInForeground: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "run_in_foreground")
                val _columnIndexOfOutOfQuotaPolicy: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "out_of_quota_policy")
                val _columnIndexOfPeriodCount: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "period_count")
                val _columnIndexOfGeneration: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "generation")
                val _columnIndexOfNextScheduleTimeOverride: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "next_schedule_time_override")
                val _columnIndexOfNextScheduleTimeOverrideGeneration: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt,
                            "next_schedule_time_override_generation")
                val _columnIndexOfStopReason: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "stop_reason")
                val _columnIndexOfTraceTag: Int = StatementUtils.getColumnIndexOrThrow(_stmt,
                        "trace_tag")
                val _columnIndexOfBackoffOnSystemInterruptions: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions")
                val _columnIndexOfRequiredNetworkType: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "required_network_type")
                val _columnIndexOfRequiredNetworkRequest: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "required_network_request")
                val _columnIndexOfRequiresCharging: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "requires_charging")
                val _columnIndexOfRequiresDeviceIdle: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "requires_device_idle")
                val _columnIndexOfRequiresBatteryNotLow: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "requires_battery_not_low")
                val _columnIndexOfRequiresStorageNotLow: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "requires_storage_not_low")
                val _columnIndexOfTriggerContentUpdateDelay: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "trigger_content_update_delay")
                val _columnIndexOfTriggerMaxContentDelay: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "trigger_max_content_delay")
                val _columnIndexOfContentUriTriggers: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "content_uri_triggers")
                // Rows are added in the order SQLite returns them; the query has no ORDER BY.
                val _result: MutableList<WorkSpec> = mutableListOf<WorkSpec>()
                // step returns true while a row is available, and false ends the loop.
                while (_stmt.step()) {
                    val _item: WorkSpec
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpState: ApiStatus
                    // SQLite keeps integers as 64-bit, so enum-like columns are read as Long,
                    // narrowed to Int, then mapped by the converter.
                    _tmpState = toApiStatus(_stmt.getLong(_columnIndexOfState).toInt())
                    val _tmpWorkerClassName: String
                    _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName)
                    val _tmpInputMergerClassName: String
                    _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName)
                    val _tmpInput: Data
                    // Input and output are stored as blobs and turned into Data by DataConverter.
                    val _tmp: ByteArray = _stmt.getBlob(_columnIndexOfInput)
                    Data.EMPTY
                    _tmpInput = DataConverter.toData(_tmp)
                    val _tmpOutput: Data
                    _tmpOutput = DataConverter.toData(_stmt.getBlob(_columnIndexOfOutput))
                    val _tmpInitialDelay: Long
                    _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                    val _tmpIntervalDuration: Long
                    _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                    val _tmpFlexDuration: Long
                    _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                    val _tmpRunAttemptCount: Int
                    _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                    val _tmpBackoffPolicy: BackoffPolicy
                    _tmpBackoffPolicy =
                        toBackoffPolicy(_stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
                    val _tmpBackoffDelayDuration: Long
                    _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                    val _tmpLastEnqueueTime: Long
                    _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                    val _tmpMinimumRetentionDuration: Long
                    _tmpMinimumRetentionDuration =
                        _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                    val _tmpScheduleRequestedAt: Long
                    _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
                    val _tmpRunInForeground: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfRunInForeground).toInt()
                    // Boolean columns are stored as integers; any non-zero value reads as true, so
                    // 1 and 2 both give true.
                    _tmpRunInForeground = _tmp_2 != 0
                    val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
                    _tmpOutOfQuotaPolicy =
                        toOutOfQuotaPolicy(_stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
                    val _tmpPeriodCount: Int
                    _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
                    val _tmpGeneration: Int
                    _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                    val _tmpNextScheduleTimeOverride: Long
                    _tmpNextScheduleTimeOverride =
                        _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                    val _tmpNextScheduleTimeOverrideGeneration: Int
                    _tmpNextScheduleTimeOverrideGeneration =
                        _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                    val _tmpStopReason: Int
                    _tmpStopReason = _stmt.getLong(_columnIndexOfStopReason).toInt()
                    // trace_tag may be SQL NULL; it is checked first and becomes Kotlin null
                    // instead of being read as text.
                    val _tmpTraceTag: String?
                    if (_stmt.isNull(_columnIndexOfTraceTag)) {
                        _tmpTraceTag = null
                    } else {
                        _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag)
                    }
                    // Three states: NULL stays null, 0 gives false, and any other integer gives
                    // true.
                    val _tmpBackoffOnSystemInterruptions: Boolean?
                    val _tmp_3: Int?
                    _tmp_3 = if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                    }
                    _tmpBackoffOnSystemInterruptions = _tmp_3?.let { it != 0 }
                    val _tmpRequiredNetworkType: NetworkType
                    _tmpRequiredNetworkType =
                        toNetworkType(_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
                    val _tmpRequiredNetworkRequest: RequiredNetworkRequest
                    // The network request and the content URI trigger set are also stored as blobs
                    // and rebuilt by their converters.
                    _tmpRequiredNetworkRequest =
                        toNetworkRequest(_stmt.getBlob(_columnIndexOfRequiredNetworkRequest))
                    val _tmpRequiresCharging: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfRequiresCharging).toInt()
                    _tmpRequiresCharging = _tmp_5 != 0
                    val _tmpRequiresDeviceIdle: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt()
                    _tmpRequiresDeviceIdle = _tmp_6 != 0
                    val _tmpRequiresBatteryNotLow: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt()
                    _tmpRequiresBatteryNotLow = _tmp_7 != 0
                    val _tmpRequiresStorageNotLow: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt()
                    _tmpRequiresStorageNotLow = _tmp_8 != 0
                    val _tmpTriggerContentUpdateDelay: Long
                    _tmpTriggerContentUpdateDelay =
                        _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                    val _tmpTriggerMaxContentDelay: Long
                    _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                    val _tmpContentUriTriggers =
                        toTriggerSet(_stmt.getBlob(_columnIndexOfContentUriTriggers))
                    // The nine constraint columns are grouped into one Constraints object; the
                    // rest go straight into WorkSpec in constructor order.
                    _item =
                        WorkSpec(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,Constraints(_tmpRequiredNetworkRequest,_tmpRequiredNetworkType,_tmpRequiresCharging,_tmpRequiresDeviceIdle,_tmpRequiresBatteryNotLow,_tmpRequiresStorageNotLow,_tmpTriggerContentUpdateDelay,_tmpTriggerMaxContentDelay,_tmpContentUriTriggers),_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions)
                    _result.add(_item)
                }
                _result
            } finally {
                // Runs on both a normal return and an exception, so a throwing converter or
                // constructor does not leave the statement open.
                _stmt.close()
            }
        }

    /**
     * Returns each work_spec_id that has at least one SystemIdInfo row; DISTINCT removes
     * duplicates, and an empty table gives an empty list.
     */
    private fun getWorkSpecIdsWithSystemId(arg: Any?): Any? =
        (arg as SQLiteConnection).let { _connection ->
            val _sql: String = "SELECT DISTINCT work_spec_id FROM SystemIdInfo"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<String> = mutableListOf<String>()
                while (_stmt.step()) {
                    val _item: String
                    // The query selects a single column, so it is read by position 0 rather than
                    // by name.
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }


    /**
     * Stores true under PreferenceKeys.enabledKey and returns Unit; calling it again writes the
     * same value.
     */
    private fun enableFlag(arg: Any?): Any? =
        (arg as PreferenceStore).let { store ->
            store.set(PreferenceKeys.enabledKey, true)
            Unit
        }

    /**
     * Returns true for any Subject; any other type throws ClassCastException.
     */
    private fun acceptSubject(arg: Any?): Any? =
        (arg as Subject).let {
            true
        }

    /**
     * Returns true for any Candidate.
     */
    private fun acceptCandidate(arg: Any?): Any? =
        (arg as Candidate).let {
            Defaults.spacing
            true
        }

    /**
     * Returns whatever CoinProductResponseEntity.fromRequest builds from the request.
     */
    private fun coinProductFromRequest(arg: Any?): Any? =
        CoinProductResponseEntity.fromRequest(arg as Request)

    /**
     * Returns Unit for any ConfigHolder.
     */
    private fun ignoreConfigHolder(arg: Any?): Any? =
        (arg as ConfigHolder).let {
            Unit
        }


    /**
     * The cast needs a boxed Long; an Int argument throws ClassCastException instead of being
     * widened.
     */
    private fun ignoreLong(arg: Any?): Any? =
        (arg as Long).let {
            Unit
        }

    /**
     * Builds "key : value". For example, key "a" with value arrayOf(1, 2) gives "a : [1, 2]", and
     * with value 5 gives "a : 5". A null key or value prints as "null". Primitive arrays such as
     * IntArray are not Array<*>, so they print with their default toString. A non-String key
     * throws ClassCastException.
     */
    private fun entryLabel(arg: Any?): Any? =
        (arg as Map.Entry<*, *>).let { (key, value) ->
            val shown = if (value is Array<*>) Arrays.toString(value) else value
            (key as String?) + " : " + shown
        }

    /**
     * Sets the builder's cache expiration to 3600 seconds, one hour, and returns Unit.
     */
    private fun initializeRemoteConfig(arg: Any?): Any? =
        (arg as ClientConfigBuilder).let { builder ->
            builder.cacheExpirationSeconds = 3600L
            arrayOf(RandomFeedKonfig,FeedKonfig,QuestionDetailKonfig,PremiumLPKonfig,DisagreeKonfig,SignupKonfig,TutorialKonfig,SearchKonfig,UpdateKonfig,ChainCodeKonfig,LivestreamingKonfig)
            Unit
        }

    /**
     * Returns Unit for any Chooser.
     */
    private fun ignoreChooser(arg: Any?): Any? =
        (arg as ChooserListResponseEntity.Chooser).let {
            Unit
        }

    /**
     * Reads both fields through the readString helper, passing the key before the object.
     */
    private fun organisationFromJson(arg: Any?): Any? =
        (arg as JSONObject).let { originJson ->
            Organisation(
                        readString("name", originJson),
                        readString("organisationUrl", originJson)
                    )
        }

    /**
     * JSONObject.getString throws JSONException when a key is absent, so both "platform" and "url"
     * must be present.
     */
    private fun platformFromJson(arg: Any?): Any? =
        (arg as JSONObject).let { platformJson ->
            Platform(
                        platformJson.getString("platform"),
                        platformJson.getString("url")
                    )
        }

    /**
     * Returns the row count of search_history as an Int.
     */
    private fun countSearchHistory(arg: Any?): Any? =
        (arg as SQLiteConnection).let { _connection ->
            val _sql: String = "SELECT COUNT(*) FROM search_history"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int
                // COUNT(*) always yields one row, so the 0 branch is only a fallback when step
                // returns false.
                if (_stmt.step()) {
                    val _tmp: Int
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(0)
                    // toInt keeps the low 32 bits of the Long count.
                    _tmp = _tmp_1.toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Returns the row with the smallest created_at; when several rows share that value, SQL does
     * not fix which one is returned.
     */
    private fun oldestSearchHistory(arg: Any?): Any? =
        (arg as SQLiteConnection).let { _connection ->
            val _sql: String = "SELECT * FROM search_history order by created_at limit 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfQuery: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "query")
                val _columnIndexOfCreatedAt: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "created_at")
                // An empty table throws IllegalStateException here instead of returning null, so
                // callers must check or catch when the table may be empty.
                if (!_stmt.step()) {
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.bratetra.alrovio.`data`.database.entity.SearchHistoryEntity'.")
                }
                val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpQuery: String = _stmt.getText(_columnIndexOfQuery)
                val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
                // The constructor takes query first, then id, then created_at, which is not the
                // order the columns are read in.
                SearchHistoryEntity(_tmpQuery, _tmpId, _tmpCreatedAt)
            } finally {
                _stmt.close()
            }
        }

    /**
     * Returns all rows, newest created_at first, as a new list; an empty table gives an empty
     * list.
     */
    private fun allSearchHistory(arg: Any?): Any? =
        (arg as SQLiteConnection).let { _connection ->
            val _sql: String = "SELECT * FROM search_history order by created_at desc"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfQuery: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "query")
                val _columnIndexOfCreatedAt: Int =
                    StatementUtils.getColumnIndexOrThrow(_stmt, "created_at")
                val _result: MutableList<SearchHistoryEntity> = mutableListOf<SearchHistoryEntity>()
                // Each row is read by the column indexes resolved before the loop, in the same way
                // as the single-row query above.
                while (_stmt.step()) {
                    val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpQuery: String = _stmt.getText(_columnIndexOfQuery)
                    val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
                    _result.add(SearchHistoryEntity(_tmpQuery, _tmpId, _tmpCreatedAt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }


    /**
     * The cast needs a boxed Boolean; null throws NullPointerException at the cast, which is not a
     * safe cast.
     */
    private fun ignoreBoolean(arg: Any?): Any? =
        (arg as Boolean).let {
            Unit
        }

    /**
     * Returns Unit for any Event.
     */
    private fun ignoreEvent(arg: Any?): Any? =
        (arg as Event).let {
            Unit
        }


    // Moved from SwitchingFunction: 18 and 19 are passed only by MenuAdapterLibraryParts, 26 only by
    // the stays-out app/ui/profileedit/ProfileEditFragment.
    private fun ignoreError(arg: Any?): Any? =
        (arg as Throwable).let {
            LogTags.tag
            // The throwable is neither rethrown nor wrapped; the call returns Unit.
            Unit
        }

    /**
     * Packs two Floats into one Long: x's raw bits go in the upper 32 bits and y's in the lower 32
     * bits.
     */
    private fun pointToPacked(arg: Any?): Any? =
        (arg as FloatPoint).let { point ->
            val x = point.x
            val y = point.y
            // y is masked because toLong sign-extends. For example, x = 1.0f (0x3F800000) and y =
            // 2.0f (0x40000000) give 0x3F80000040000000. For y = -1.0f, toLong gives
            // 0xFFFFFFFFBF800000, and without the mask its upper ones would overwrite x's bits.
            PackedSize((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
        }

    /**
     * Reverses pointToPacked. The mask 0x7fffffff7fffffff clears the sign bit of each half, so the
     * marker test matches whatever the two sign bits are.
     */
    private fun packedToPoint(arg: Any?): Any? =
        (arg as PackedSize).let { packed ->
            val bits = packed.packedValue
            // Both halves holding the NaN bit pattern mark an unspecified value.
            if ((bits and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                // The upper half comes from shr 32 and the lower half from a 32-bit mask; toInt
                // then keeps 32 bits each, and Float.fromBits restores the exact Floats. For
                // example, 0x3F80000040000000 gives (1.0f, 2.0f).
                FloatPoint(
                    Float.fromBits((bits shr 32).toInt()),
                    Float.fromBits((packed.packedValue and 0xffffffffL).toInt())
                )
            } else {
                // For the marker value this returns UnspecifiedOffset.vector, not a new
                // FloatPoint, so callers get one shared marker object.
                UnspecifiedOffset.vector
            }
        }
}
