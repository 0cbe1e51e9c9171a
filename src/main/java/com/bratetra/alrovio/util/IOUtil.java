package com.bratetra.alrovio.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.mime.TypedFile;

/**
 * Files of the composer and answer screens: voice recording in segments that are merged into one
 * file, playback of a recording or an answer's audio, the camera's picture file and the paths of
 * picked images.
 */
public class IOUtil {

    /** Told when a playback started by playAudio ends; position is the one given to playAudio. */
    public interface OnFinishAudioPlayingCallback {
        void onFinishAudioPlaying(int position);
    }

    private static final String AUDIO_MIME = "audio/mp4";
    private static final String IMAGE_MIME = "image/jpeg";

    private static IOUtil instance;

    private final List<File> recordingFiles = new ArrayList<>();
    private MediaRecorder recorder;
    private MediaPlayer player;
    private MediaPlayer instantPlayer;
    private OnFinishAudioPlayingCallback onFinishAudioPlayingCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable progressUpdater;

    /** The instance shared by the screens that do not keep their own. */
    public static synchronized IOUtil getInstance() {
        if (instance == null) {
            instance = new IOUtil();
        }
        return instance;
    }

    public void setOnFinishAudioPlayingCallback(OnFinishAudioPlayingCallback callback) {
        this.onFinishAudioPlayingCallback = callback;
    }

    private static Context context() {
        return PreferencesManager.INSTANCE.getContext();
    }

    private static File audioDir() {
        File dir = new File(context().getFilesDir(), "audio");
        dir.mkdirs();
        return dir;
    }

    /** The file that the recorder writes the segment being recorded to. */
    private static File segmentFile() {
        return new File(audioDir(), "recording.mp4");
    }

    /** The file that margeRecordFiles writes the whole recording to. */
    public String getRecordingFilePath() {
        return new File(audioDir(), "recorded.mp4").getPath();
    }

    // ---- recording ----

    /**
     * Starts recording a new segment and shows recordingButton in place of recordButton. With
     * defaultSettings the recorder keeps its default rate; else it records at 44.1 kHz, 128 kbps.
     * The recorder stops by itself after maxDurationMs.
     */
    public void startRecording(View recordButton, View recordingButton, boolean defaultSettings, int maxDurationMs) {
        releaseRecorder();
        File file = segmentFile();
        file.delete();
        MediaRecorder r = new MediaRecorder();
        r.setAudioSource(MediaRecorder.AudioSource.MIC);
        r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        if (!defaultSettings) {
            r.setAudioSamplingRate(44100);
            r.setAudioEncodingBitRate(128000);
        }
        r.setMaxDuration(maxDurationMs);
        r.setOutputFile(file.getPath());
        try {
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            return;
        }
        recorder = r;
        recordButton.setVisibility(View.GONE);
        recordingButton.setVisibility(View.VISIBLE);
    }

    /** Stops the segment being recorded and shows recordButton again. */
    public void stopRecording(View recordButton, View recordingButton) {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any sound was written: the segment is left empty.
                segmentFile().delete();
            }
        }
        releaseRecorder();
        recordButton.setVisibility(View.VISIBLE);
        recordingButton.setVisibility(View.GONE);
    }

    public void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /** Whether the last segment recorded holds any sound. */
    public boolean isValidFileSize() {
        File file = segmentFile();
        return file.exists() && file.length() > 0;
    }

    /** Keeps the last segment as one more part of the recording. */
    public void addRecordingFiles() {
        File file = segmentFile();
        File part = new File(audioDir(), "part" + recordingFiles.size() + "_" + System.currentTimeMillis() + ".mp4");
        if (file.renameTo(part)) {
            recordingFiles.add(part);
        }
    }

    public int sizeOfRecordingFiles() {
        return recordingFiles.size();
    }

    public void deleteRecordingFiles() {
        for (File file : recordingFiles) {
            file.delete();
        }
        recordingFiles.clear();
    }

    /**
     * Joins the parts, in the order they were recorded, into the file at getRecordingFilePath().
     * The parts are deleted only when that succeeds.
     */
    public boolean margeRecordFiles() {
        if (recordingFiles.isEmpty()) {
            return false;
        }
        File out = new File(getRecordingFilePath());
        out.delete();
        MediaMuxer muxer = null;
        MediaExtractor extractor = null;
        try {
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int track = -1;
            long offsetUs = 0;
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (File part : recordingFiles) {
                extractor = new MediaExtractor();
                extractor.setDataSource(part.getPath());
                extractor.selectTrack(0);
                MediaFormat format = extractor.getTrackFormat(0);
                if (track < 0) {
                    track = muxer.addTrack(format);
                    muxer.start();
                }
                long lastUs = 0;
                int size;
                while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                    lastUs = extractor.getSampleTime();
                    info.set(0, size, offsetUs + lastUs, extractor.getSampleFlags());
                    muxer.writeSampleData(track, buffer, info);
                    extractor.advance();
                }
                offsetUs += lastUs + 23000;
                extractor.release();
                extractor = null;
            }
            muxer.stop();
            muxer.release();
            muxer = null;
        } catch (IOException | RuntimeException e) {
            if (extractor != null) {
                extractor.release();
            }
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // The muxer could not stop cleanly; it is released either way.
                }
            }
            return false;
        }
        deleteRecordingFiles();
        return true;
    }

    // ---- playback ----

    /** Plays path (a file or a URL), showing pauseButton in place of playButton until it ends. */
    public void playAudio(Context context, final View pauseButton, final View playButton, String path) {
        releasePlayer();
        player = startPlayer(path, new Runnable() {
            @Override
            public void run() {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                finished(-1);
            }
        });
        if (player != null) {
            pauseButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        }
    }

    /** Stops playback and shows playButton again. */
    public void stopAudio(View playButton, View pauseButton) {
        releasePlayer();
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }

    /**
     * Plays an answer's audio in a list row: the speaker image shows, the play button hides, and
     * the progress bar and remaining time follow the playback until it ends.
     */
    public void playAudio(Context context, final View speakerImage, final View btnAudioPlayer, final ProgressBar progressBar,
                          final TextView remainTime, String url, final int position) {
        releasePlayer();
        player = startPlayer(url, new Runnable() {
            @Override
            public void run() {
                stopAudio(speakerImage, btnAudioPlayer, progressBar, remainTime, position);
                finished(position);
            }
        });
        if (player == null) {
            return;
        }
        if (speakerImage != null) speakerImage.setVisibility(View.VISIBLE);
        if (btnAudioPlayer != null) btnAudioPlayer.setVisibility(View.GONE);
        final MediaPlayer playing = player;
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                if (playing != player) return;
                int duration = playing.getDuration();
                int current = playing.getCurrentPosition();
                if (progressBar != null && duration > 0) {
                    progressBar.setMax(duration);
                    progressBar.setProgress(current);
                }
                if (remainTime != null) {
                    remainTime.setText(formatTime(Math.max(0, duration - current)));
                }
                handler.postDelayed(this, 100);
            }
        };
        handler.post(progressUpdater);
    }

    /** Stops a row's playback and puts the row back as it was before playAudio. */
    public void stopAudio(View speakerImage, View btnAudioPlayer, ProgressBar progressBar, TextView remainTime, int position) {
        releasePlayer();
        if (speakerImage != null) speakerImage.setVisibility(View.GONE);
        if (btnAudioPlayer != null) btnAudioPlayer.setVisibility(View.VISIBLE);
        if (progressBar != null) progressBar.setProgress(0);
    }

    /** Plays path with no buttons to follow it. */
    public void playAudio(Context context, String path) {
        releaseInstantPlayer();
        instantPlayer = startPlayer(path, new Runnable() {
            @Override
            public void run() {
                releaseInstantPlayer();
            }
        });
    }

    public void releaseInstantPlayer() {
        if (instantPlayer != null) {
            instantPlayer.release();
            instantPlayer = null;
        }
    }

    public void releasePlayer() {
        if (progressUpdater != null) {
            handler.removeCallbacks(progressUpdater);
            progressUpdater = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private MediaPlayer startPlayer(String path, final Runnable onEnd) {
        if (path == null) {
            return null;
        }
        final MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer p) {
                    onEnd.run();
                }
            });
            mp.prepare();
            mp.start();
        } catch (IOException | RuntimeException e) {
            mp.release();
            return null;
        }
        return mp;
    }

    private void finished(int position) {
        if (onFinishAudioPlayingCallback != null) {
            onFinishAudioPlayingCallback.onFinishAudioPlaying(position);
        }
    }

    static String formatTime(int millis) {
        int seconds = (millis + 999) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    // ---- pictures and uploads ----

    /** A new, empty file for the camera to write a picture to; null when it can't be made. */
    public static File createPictureFile() {
        File dir = new File(context().getCacheDir(), "pictures");
        dir.mkdirs();
        try {
            return File.createTempFile("picture_" + System.currentTimeMillis(), ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }

    /** The camera intent, writing to a new picture file, and that file. */
    public static Pair<Intent, File> createCameraIntent(Context context) {
        File file = createPictureFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (file != null) {
            Uri uri = FileProvider.getUriForFile(context, "com.bratetra.alrovio.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return new Pair<>(intent, file);
    }

    /** Copies the picked image at uri into a new picture file and gives that file's path. */
    public static String createImageAndGetPath(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        File file = createPictureFile();
        if (file == null) {
            throw new IOException("no picture file");
        }
        InputStream in = context().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return file.getPath();
    }

    /** The file path of uri: its path for a file URI, the media store's data column otherwise. */
    public static String getPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** The recorded audio at path, for upload. */
    public static TypedFile getAudio(String path) {
        return new TypedFile(AUDIO_MIME, new File(path));
    }

    /** The image at path, for upload. */
    public static TypedFile getImage(String path) {
        return new TypedFile(IMAGE_MIME, new File(path));
    }
}
