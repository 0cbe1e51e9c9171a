/*
 * Runs the question update against the shared service in two stages: the paired upload results are
 * stored on the service, and updateQuestion is only subscribed inside the first stream's
 * onCompleted callback. Errors from either stage go to onErrorAction.
 */
package com.bratetra.alrovio.data.service

import com.bratetra.alrovio.data.entity.response.AudioResponse
import com.bratetra.alrovio.data.entity.response.ImageResponse
import com.bratetra.alrovio.util.extension.onNext

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.Observable
import rx.internal.operators.g

// Uploads the image and audio, then updates the question once both uploads have completed
internal class QuestionUpdateIntentServiceOnHandleIntentClosure3(private val service: QuestionUpdateIntentService) : () -> Unit {
    
    override fun invoke() {
        // Both uploadImage and uploadAudio are called here, and the Func2 joins their results into
        // one Pair, with the image first and the audio second.
        val uploads = g.a(Observable.b(service.uploadImage(), service.uploadAudio(), Func2<ImageResponse, AudioResponse, Pair<ImageResponse, AudioResponse>> { image, audio -> Pair(image, audio) }), 3L)
        
        uploads.onNext { pair ->
            service.imageId = pair.first
            service.audioId = pair.second
        }
                .onError { service.onErrorAction(it) }
                .onCompleted {
                    g.a(service.updateQuestion(), 3L)
                            .a(AndroidSchedulers.a())
                            .onNext { response ->
                                val question = response.question
                                service.onSuccessAction(question)
                            }
                            .onError { service.onErrorAction(it) }
                            .subscribe()
                }
                .subscribe()
    }
}
