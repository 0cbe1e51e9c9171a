package com.bratetra.alrovio

import com.bratetra.alrovio.util.IOUtil

object Constants {
    /** The file that a finished voice recording is merged into (IOUtil.margeRecordFiles). */
    @JvmStatic
    val AUDIO_FILE_ABSOLUTE_PATH: String
        get() = IOUtil.getInstance().recordingFilePath
}
