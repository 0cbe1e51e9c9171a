/*
 * Models a two-state audio toggle. Each constant's methods carry out the action that leaves that
 * state and return the other state, so the caller must store the returned value as the new state.
 * The first ctrlAudio drives a single player, always passing position -1 to IOUtil. The second
 * drives list items and records playing positions in playingSet. ctrlAudioPlayingEvent hands the
 * action to the listener's click handlers instead of calling IOUtil.
 */
package com.bratetra.alrovio.enums

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bratetra.alrovio.presentation.util.QuestionDetailView
import com.bratetra.alrovio.util.IOUtil

/**
 * 音声ファイルの状態をイベント事に管理
 * 「再生中」「待機中」状態の管理にenumを採用
 *
 * @param ctrlAudio 音声ファイルを再生するためにUtilのIOメソッドを使用する
 * @param ctrlAudioPlayingEvent リスナーに対して操作を追加
 */
enum class AudioPlayerState {
    PLAYING {
        override fun ctrlAudio(ioUtil: IOUtil, btnAudioPlayer: ImageView, context: Context, speakerImage: View, progressBar: ProgressBar, remainTime: TextView, audioUrl: String?, position: Int): AudioPlayerState {
            // The position argument is ignored here, and -1 is passed to stopAudio.
            ioUtil.stopAudio(speakerImage, btnAudioPlayer, progressBar, remainTime, -1)
            return IDLE
        }

        override fun ctrlAudio(state: AudioPlayerState, ioUtil: IOUtil, btnAudioPlayer: ImageView, context: Context, speakerImage: View, progressBar: ProgressBar, remainTime: TextView, audioUrl: String?, position: Int, playingSet: MutableSet<Int>): AudioPlayerState {
            // Work happens only when the passed state matches the receiver. For example,
            // PLAYING.ctrlAudio(IDLE, ...) stops nothing and leaves playingSet alone, yet still
            // returns IDLE.
            if (state == PLAYING) {
                playingSet.remove(position)
                ioUtil.stopAudio(speakerImage, btnAudioPlayer, progressBar, remainTime, position)
            }
            return IDLE
        }

        override fun ctrlAudioPlayingEvent(listener: QuestionDetailView.OnQuestionDetailViewItemClickListener, audioId: Long?, audioUrl: String?): AudioPlayerState {
            listener.onClickPauseButton()
            return IDLE
        }
    },
    IDLE {
        override fun ctrlAudio(ioUtil: IOUtil, btnAudioPlayer: ImageView, context: Context, speakerImage: View, progressBar: ProgressBar, remainTime: TextView, audioUrl: String?, position: Int): AudioPlayerState {
            // With a null audioUrl, playback is skipped but PLAYING is still returned.
            if (audioUrl != null) ioUtil.playAudio(context, speakerImage, btnAudioPlayer, progressBar, remainTime, audioUrl, -1)
            return PLAYING
        }

        override fun ctrlAudio(state: AudioPlayerState, ioUtil: IOUtil, btnAudioPlayer: ImageView, context: Context, speakerImage: View, progressBar: ProgressBar, remainTime: TextView, audioUrl: String?, position: Int, playingSet: MutableSet<Int>): AudioPlayerState {
            // The position is added before playback starts. If audioUrl is null, the position is
            // still recorded in playingSet and PLAYING is returned.
            if (state == IDLE) {
                playingSet.add(position)
                if (audioUrl != null) ioUtil.playAudio(context, speakerImage, btnAudioPlayer, progressBar, remainTime, audioUrl, position)
            }
            return PLAYING
        }

        override fun ctrlAudioPlayingEvent(listener: QuestionDetailView.OnQuestionDetailViewItemClickListener, audioId: Long?, audioUrl: String?): AudioPlayerState {
            // audioId and audioUrl are forwarded unchanged, nulls included.
            listener.onClickPlayButton(audioId, audioUrl)
            return PLAYING
        }
    };

    /**
     * 音声ファイルを再生するためにUtilのIOメソッドを使用する
     */
    abstract fun ctrlAudio(ioUtil: IOUtil, btnAudioPlayer: ImageView, context: Context, speakerImage: View, progressBar: ProgressBar, remainTime: TextView, audioUrl: String?, position: Int): AudioPlayerState

    /**
     * stateに応じて再生・停止し、再生中の位置をplayingSetで管理する
     * @param playingSet 再生中の位置の集合
     */
    abstract fun ctrlAudio(state: AudioPlayerState, ioUtil: IOUtil, btnAudioPlayer: ImageView, context: Context, speakerImage: View, progressBar: ProgressBar, remainTime: TextView, audioUrl: String?, position: Int, playingSet: MutableSet<Int>): AudioPlayerState

    /**
     * 呼び出し元のlistenerからメソッドをコールする
     */
    abstract fun ctrlAudioPlayingEvent(listener: QuestionDetailView.OnQuestionDetailViewItemClickListener, audioId: Long?, audioUrl: String?): AudioPlayerState
}
