/*
 * Records microphone audio with MediaRecorder into the file at Constants.AUDIO_FILE_ABSOLUTE_PATH,
 * and collects successive takes as segment files that are later joined back into that same path.
 * startRecording2 configures and starts the recorder and swaps the two buttons. stopRecording2
 * releases the recorder and sets hasRecording, and addRecordingFile2 moves the fresh output into
 * recordingFiles. mergeRecordFiles then concatenates the list with MediaExtractor and MediaMuxer
 * and deletes the segments. All of these share the recorder field and the fixed output path, and
 * startRecording2 deletes that path, so a take must be moved into the list before the next
 * recording starts.
 */
package app.audio

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.media.MediaRecorder
import android.view.View
import logging.Logger3
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.Constants
import logging.ErrorReporter
import java.io.File
import java.nio.ByteBuffer
import java.util.LinkedList

/**
 * Holds one recording session as a list of segment files, which mergeRecordFiles joins into the
 * single file at Constants.AUDIO_FILE_ABSOLUTE_PATH.
 */
class AudioRecorder {
    /**
     * Created lazily by startRecording2 and set back to null by releaseRecorder, so a non-null
     * value is a recorder that has not been released yet.
     */
    var recorder: MediaRecorder? = null
    /**
     * Segments in the order they were added; mergeRecordFiles writes them in this order, and the
     * list is emptied only after a successful merge.
     */
    val recordingFiles = LinkedList<File>()
    /**
     * Set to true only by stopRecording2 and never cleared in this class.
     */
    var hasRecording = false

    init {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    /**
     * Moves the recorder's current output out of the shared path into its own file in filesDir.
     * The output is added to the list only if the copy exists, and the source is then deleted so
     * the next recording starts from an empty path.
     */
    fun addRecordingFile2() {
        Logger3.logger.debug("addRecordingFile()")
        val file = File(Constants.AUDIO_FILE_ABSOLUTE_PATH)
        // The millisecond timestamp keeps segment names apart. copyTo is called without overwrite,
        // so it throws if a file of that name already exists, and in that case the source is not
        // deleted.
        val dst = File(AppController.instance.filesDir.toString() + "/audio" + System.currentTimeMillis() + ".mp4")
        val dst2 = file.copyTo(dst)
        if (dst2.exists()) {
            recordingFiles.add(dst2)
        }
        file.delete()
    }

    /**
     * Deletes each segment file that still exists, then empties the list whether or not every
     * delete succeeded.
     */
    fun deleteRecordingFiles() {
        Logger3.logger.debug("deleteRecordingFile()")
        val it = recordingFiles.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (next.exists()) {
                next.delete()
            }
        }
        recordingFiles.clear()
    }

    /**
     * Returns true after writing the joined file, and also when the list is empty, in which case
     * no output file remains. Any exception returns false and leaves the segment files and the
     * list untouched, because deleteRecordingFiles is reached only on success.
     */
    fun mergeRecordFiles(): Boolean {
        Logger3.logger.debug("margeRecordFile()")
        var openMuxer: MediaMuxer? = null
        var openExtractor: MediaExtractor? = null
        try {
            val file = File(Constants.AUDIO_FILE_ABSOLUTE_PATH)
            // The old target is removed first, so the single-segment copyTo, which does not
            // overwrite, cannot fail on an existing file, and the muxer always writes a fresh
            // file.
            if (file.exists()) {
                file.delete()
            }
            if (recordingFiles.size < 1) {
                return true
            }
            if (recordingFiles.size == 1) {
                recordingFiles[0].copyTo(file)
            } else {
                val mediaMuxer = MediaMuxer(file.path, 0)
                openMuxer = mediaMuxer
                val it = recordingFiles.iterator()
                var muxerStarted = false
                var aacTrackIndex = -1
                var timeOffsetUs = 0L
                var lastPtsUs = 0L
                var frameUs = 0L
                while (it.hasNext()) {
                    val next = it.next()
                    val mediaExtractor = MediaExtractor()
                    openExtractor = mediaExtractor
                    mediaExtractor.setDataSource(next.path)
                    val trackCount = mediaExtractor.trackCount
                    for (trackIndex in 0 until trackCount) {
                        val mediaFormat = mediaExtractor.getTrackFormat(trackIndex)
                        val mime = mediaFormat.getString("mime")
                        if (mime != null) {
                            // The muxer track is taken from the first file's format
                            if (!muxerStarted) {
                                aacTrackIndex = mediaMuxer.addTrack(mediaFormat)
                                mediaMuxer.start()
                                muxerStarted = true
                            }
                            // Every track that has a mime type, in every file, is written into the
                            // one muxer track created from the first format.
                            mediaExtractor.selectTrack(trackIndex)
                            // A 1 MiB sample buffer is allocated for each track that is read.
                            val buffer = ByteBuffer.allocate(1048576)
                            val bufferInfo = MediaCodec.BufferInfo()
                            while (true) {
                                val readSampleData = mediaExtractor.readSampleData(buffer, 0)
                                if (readSampleData < 0) {
                                    break
                                }
                                bufferInfo.offset = 0
                                bufferInfo.size = readSampleData
                                // Timestamps are shifted past the end of the segments written
                                // before this one.
                                bufferInfo.presentationTimeUs = mediaExtractor.sampleTime + timeOffsetUs
                                // frameUs keeps the last positive gap between samples, which is
                                // then used as the length of the final sample when the next offset
                                // is computed.
                                if (bufferInfo.presentationTimeUs > lastPtsUs) {
                                    frameUs = bufferInfo.presentationTimeUs - lastPtsUs
                                }
                                lastPtsUs = bufferInfo.presentationTimeUs
                                bufferInfo.flags = mediaExtractor.sampleFlags
                                mediaMuxer.writeSampleData(aacTrackIndex, buffer, bufferInfo)
                                mediaExtractor.advance()
                            }
                            mediaExtractor.unselectTrack(trackIndex)
                        }
                    }
                    // The next segment starts one frame after this segment's last sample. For
                    // example, a last sample at 990000 µs with a 23220 µs gap gives an offset of
                    // 1013220 µs, so the next file's first sample at 0 is written at 1013220. The
                    // maxOf(…, 1) keeps the offset strictly past lastPtsUs when no gap was
                    // measured.
                    timeOffsetUs = lastPtsUs + maxOf(frameUs, 1L)
                    mediaExtractor.release()
                    openExtractor = null
                }
                // muxerStarted stays false when no file had a track with a mime type; stop is then
                // skipped and only release is called.
                if (muxerStarted) {
                    mediaMuxer.stop()
                }
                mediaMuxer.release()
                openMuxer = null
            }
            deleteRecordingFiles()
            return true
        } catch (e: Exception) {
            Logger3.logger.error(e)
            // Cleanup runs inside runCatching so that a second failure cannot replace the false
            // result. The fields are nulled after normal release, so nothing is released twice.
            runCatching { openExtractor?.release() }
            runCatching { openMuxer?.release() }
            return false
        }
    }

    /**
     * Each step has its own try block so that reset and release still run when an earlier step
     * throws. MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
     * example when it is stopped right after start.
     */
    fun releaseRecorder() {
        if (this.recorder != null) {
            try {
                this.recorder!!.stop()
            } catch (e: RuntimeException) {
                Logger3.logger.trace()
            }
            try {
                this.recorder!!.reset()
            } catch (e2: Exception) {
                Logger3.logger.error(e2)
            }
            try {
                this.recorder!!.release()
            } catch (e3: Exception) {
                Logger3.logger.error(e3)
            }
            // Clearing the field makes the next startRecording2 build a new MediaRecorder instead
            // of reusing the released one.
            this.recorder = null
        }
    }

    fun startRecording2(rBtn: View, sBtn: View, isPremium: Boolean, maxDurationInMs: Int) {
        if (recorder == null) {
            recorder = MediaRecorder()
        }
        // reset returns a reused recorder to its idle state, which must happen before it can be
        // configured again.
        recorder!!.reset()
        val filePath = Constants.AUDIO_FILE_ABSOLUTE_PATH
        try {
            File(filePath).delete()
        } catch (t: Throwable) {
            Logger3.logger.error(t)
        }
        // Non-premium takes use MPEG-4/AAC, and premium takes use the platform defaults. Both
        // branches apply the same limits: maxDurationInMs, 131072 bps (128 × 1024) and 44100 Hz.
        if (!isPremium) {
            recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder!!.setMaxDuration(maxDurationInMs)
            recorder!!.setAudioEncodingBitRate(128 * 1024)
            recorder!!.setAudioSamplingRate(44100)
            recorder!!.setOutputFile(filePath)
        } else {
            recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder!!.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
            recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)
            recorder!!.setMaxDuration(maxDurationInMs)
            recorder!!.setAudioEncodingBitRate(128 * 1024)
            recorder!!.setAudioSamplingRate(44100)
            recorder!!.setOutputFile(filePath)
        }
        // A failed prepare is retried once with the default format and encoder. If the retry also
        // fails, the error is reported and execution still goes on to swap the buttons and call
        // start.
        try {
            recorder!!.prepare()
        } catch (e: Exception) {
            try {
                Logger3.logger.info("1st prepare failure. do retrying: $e")
                recorder!!.reset()
                recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder!!.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
                recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)
                recorder!!.setMaxDuration(maxDurationInMs)
                recorder!!.setAudioEncodingBitRate(128 * 1024)
                recorder!!.setAudioSamplingRate(44100)
                recorder!!.setOutputFile(filePath)
                recorder!!.prepare()
            } catch (e2: Exception) {
                ErrorReporter.instance.report(e2)
                Logger3.logger.error(e)
            }
        }
        // The buttons are swapped whatever the outcome of prepare, so the stop button is shown
        // even if recording could not start.
        rBtn.visibility = View.INVISIBLE
        sBtn.visibility = View.VISIBLE
        // A failing start is reported and logged but not rethrown; the recorder is left for
        // releaseRecorder to clean up.
        try {
            recorder!!.start()
        } catch (e3: RuntimeException) {
            ErrorReporter.instance.report(e3)
            Logger3.logger.error(e3)
        }
    }

    /**
     * Releases the recorder before checking the output, so the file is checked only after the
     * recorder has let go of it.
     */
    fun stopRecording2(rBtn: View, sBtn: View) {
        releaseRecorder()
        val file = File(Constants.AUDIO_FILE_ABSOLUTE_PATH)
        // Files of 1000 bytes or less count as no recording. For example, an 800-byte file leaves
        // hasRecording unchanged.
        if (file.exists() && file.length() > 1000) {
            hasRecording = true
        }
        rBtn.visibility = View.VISIBLE
        sBtn.visibility = View.INVISIBLE
    }
}
