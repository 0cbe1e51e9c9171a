/*
 * Builds a tab-separated text table of WorkManager work specs for diagnostics, using the given
 * DAOs to look up each spec's system job id, unique names and tags, and appending one row per spec
 * beneath a fixed header.
 */
package app.diagnostics

import androidx.work.Logger
import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkNameDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTagDao
import androidx.work.impl.model.generationalId

object WorkDiagnostics {

    val tag: String = Logger.tagWithPrefix("DiagnosticsWrkr")

    fun dump(
        workNameDao: WorkNameDao,
        workTagDao: WorkTagDao,
        systemIdInfoDao: SystemIdInfoDao,
        list: List<WorkSpec>,
    ): String {
        val sb = StringBuilder(
            "\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t",
        )

        for (workSpec in list) {
            val generationalId = workSpec.generationalId()
            val workSpecId = workSpec.id
            // The system id is looked up by generational id, so a spec with no stored entry prints
            // "null" in the Job Id column.
            val systemIdInfo = systemIdInfoDao
                .getSystemIdInfo(generationalId)

            val systemId = systemIdInfo?.systemId
            // Names and tags are keyed by the plain spec id and joined with commas, so an empty
            // result leaves that column blank.
            val names = workNameDao
                .getNamesForWorkSpecId(workSpecId)
                .joinToString(",")
            val tags = workTagDao.getTagsForWorkSpecId(workSpecId)
                .joinToString(",")

            val className = workSpec.workerClassName
            val state = workSpec.state.name

            val row = "\n$workSpecId\t $className\t $systemId\t $state\t $names\t $tags\t"
            sb.append(row)
        }

        return sb.toString()
    }
}
