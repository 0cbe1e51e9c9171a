/*
 * Supplies one random UUID string per install, kept in a file under the app's files directory. get
 * prefers the stored value, then the id generated last in this process, and only then makes and
 * saves a new one.
 */
package com.bratetra.alrovio.util

import android.content.Context
import android.text.TextUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.concurrent.thread

object UuidProvider {
    // The id generated last, returned while its write has not reached the file yet.
    private var generatedId: String? = null
    @Synchronized
    fun get(context: Context): String {
        return getIdentifierFromStorage(context)?.let {
            // An empty stored value counts as absent, so the id generated last or a fresh one is used.
            if (TextUtils.isEmpty(it)) generatedId ?: generateNewIdentifierAndSave(context) else it
        } ?: generatedId ?: generateNewIdentifierAndSave(context)
    }
    /**
     * Returns the whole file as text, or null only when the file is missing; other read errors
     * propagate to get.
     */
    fun getIdentifierFromStorage(context: Context): String? {
        return try {
            FileInputStream(File(getFilePath(context))).bufferedReader(charset("utf-8")).use {
                it.readText()
            }
        } catch (e: FileNotFoundException) {
            null
        }
    }
    internal fun getFilePath(context: Context) = "${context.filesDir.path}${File.separator}hnid"
    fun saveAsync(context: Context, rawAlroVioDeviceId: String) {
        // Empty ids are refused here, before any thread starts.
        if (TextUtils.isEmpty(rawAlroVioDeviceId)) {
            throw IllegalStateException("Can not write AlroVioDeviceId when it is null or empty")
        }
        val bytes = rawAlroVioDeviceId.toByteArray(charset("utf-8"))
        // The write runs on a new thread and its IO errors are dropped, so the caller never learns
        // whether it succeeded.
        thread {
            try {
                FileOutputStream(File(getFilePath(context))).use { it ->
                    it.write(bytes)
                    it.flush()
                }
            } catch (e: IOException) {
                // Ignore
            }
        }
    }
    fun generateNewIdentifierAndSave(context: Context): String {
        val alroVioDeviceId = generate()
        // Set before the save starts, so get returns this id until the file has it.
        generatedId = alroVioDeviceId
        saveAsync(context, alroVioDeviceId)
        return alroVioDeviceId
    }
    private fun generate() = UUID.randomUUID().toString()
}
