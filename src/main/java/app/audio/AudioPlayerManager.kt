/*
 * Keeps one AudioPlayer per caller-chosen index and starts or resumes playback for an index on a
 * coroutine. Failures come back through status as the index paired with an ErrorState. Remote uris
 * play from a cache file named by cacheFileFor, which is downloaded through okHttpClient when it
 * is absent; any other uri is treated as a file path. players and currentIndex are shared with
 * AudioPlayerHost, which pauses the current player and releases all of them.
 */
package app.audio

import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import scopes.AppScope
import app.audio.ErrorState
import app.binding.CacheDirectory
import java.io.File
import java.net.URL
import java.util.Timer

class AudioPlayerManager(
    internal val okHttpClient: OkHttpClient,
    private val coroutineScope: CoroutineScope = AppScope()
) {
    /**
     * Each entry pairs a player with the StateObserver registered on its state, so the observer
     * can be removed when the player is released.
     */
    internal val players = hashMapOf<Int, Pair<AudioPlayer, Observer<Any>>>()
    internal var currentIndex = Int.MIN_VALUE

    val mutableStatus = MutableLiveData<Pair<Int, Any>>()
    val status: LiveData<Pair<Int, Any>> = mutableStatus

    // エラーが発生した場合に、インデックスを対応したエラーのみが返ってくるようになっている。
    fun play(index: Int, uri: String) {
        // Int.MIN_VALUE marks that there is no current player, so it cannot serve as an index.
        check(index != Int.MIN_VALUE) { "Invalid index!! Use other index." }
        coroutineScope.launch {
            try {
                // すでにあるものははindexの関係ないので停止
                players.values.map { it.first }
                    .filter { it.mediaPlayer?.isPlaying == true }
                    .forEach { it.pause() }

                var player = players[index]?.first
                if (player != null && uri != player.uri) { // 再生されたが違うURLだった
                    releasePlayer(index) // プレーヤーを破棄して、再作成させる
                    player = null
                }
                if (player != null) {
                    val position = player.position
                    // Only a paused player has a position above -1; a player still at -1 is
                    // released below and rebuilt from the start.
                    if (position > -1) {
                        // プレイヤーがすでにある場合は途中から再生
                        player.mediaPlayer?.apply {
                            seekTo(position) //再開
                            start()          //start
                            player.mutableState.value = PlayerState.PLAY
                        }
                        // 再生時のプログレスバー移動処理
                        // （タイマーをスタートする）
                        player.progressTimer = Timer().apply {
                            // ProgressTimerTask runs at once and then every 20 ms until pause or
                            // release cancels the timer.
                            scheduleAtFixedRate(ProgressTimerTask(player), 0, 20)
                        }
                        currentIndex = index
                        return@launch
                    }
                    releasePlayer(index)
                }

                // プレイヤーがない場合は新しく作る
                val file = when {
                    uri.startsWith("http://") || uri.startsWith("https://") -> {
                        // ファイルが既に存在しているならキャッシュがあるはずなので再生
                        val cacheFile = cacheFileFor(this@AudioPlayerManager, uri)
                        if (cacheFile.exists()) {
                            cacheFile
                        } else {
                            // キャッシュがないなら保存して再生
                            withContext(Dispatchers.IO) {
                                okHttpClient.download(uri, this@AudioPlayerManager)
                            }
                        }
                    }
                    else -> {
                        // パスなので直接取得
                        File(uri)
                    }
                }

                // ファイルが用意できたら再生の準備
                AudioPlayer(uri).also { player ->
                    val observer = StateObserver(this@AudioPlayerManager, index)
                    // The observer is attached before preparing, so the PLAY value set after a
                    // successful start reaches it.
                    player.state.observeForever(observer)
                    try {
                        withContext(Dispatchers.IO) {
                            MediaPlayer().also { player.mediaPlayer = it }.apply {
                                setAudioAttributes(player.audioAttributes)
                                setDataSource(file.path)
                                prepare()
                                start()
                            }
                        }
                    } catch (e: Throwable) {
                        // On any failure while preparing, the half-built player is undone and the
                        // error is rethrown to the outer catch. players is filled only after start
                        // succeeds, so it never holds a player that failed to start.
                        player.state.removeObserver(observer)
                        player.mediaPlayer?.release()
                        player.mediaPlayer = null
                        throw e
                    }
                    players[index] = (player to observer)
                    player.mutableState.value = PlayerState.PLAY
                }
                currentIndex = index
            } catch (t: Throwable) { // ダウンロード、ファイルスタート時などのエラー
                Logger.instance.error(t)
                // Download errors and playback errors both end here; status carries the index so
                // each caller can pick out its own error.
                mutableStatus.value = index to ErrorState(t)
            }
        }
    }

    /**
     * Returns true when no player was stored at index and false when one was released. release
     * yields Unit, so only a missing entry makes the let result null.
     */
    fun releasePlayer(index: Int): Boolean =
        players[index]?.let { // remove
            it.first.state.removeObserver(it.second)
            it.first.release()
        }.also {
            players.remove(index)
        } == null

    companion object {
        // ダウンロードファイル名の生成
        fun cacheFileFor(manager: AudioPlayerManager, uri: String): File =
            CacheDirectory.voice.let { dir ->
                URL(uri).let { url ->
                    url.file?.let {
                        // The character class keeps letters, digits and the characters (, ) and ^.
                        // For a URL whose file part is /a/b.mp3?x=1 this gives abmp3x1, and with
                        // mp3 taken from url.path the file name becomes abmp3x1.mp3.
                        val escapedFile = it.replace(Regex("[^(0-9)^(a-z)^(A-Z)]"), "")
                        val ext = File(url.path).extension
                        "$escapedFile.$ext"
                    }
                }.orEmpty().let { File(dir, it) }
            }
    }
}
