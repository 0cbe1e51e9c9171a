/*
 * Drives the answer update: the image and audio uploads are zipped into one pair, and their ids
 * are stored on the service. Once that stream completes, the answer update starts. Errors at
 * either stage go to the service's error action.
 */
package com.bratetra.alrovio.data.service

import com.bratetra.alrovio.util.extension.onNext
import rx.Observable

internal class AnswerUpdateIntentServiceOnHandleIntentClosure3(private val service: AnswerUpdateIntentService) : () -> Unit {
    override fun invoke() {
        // Upload image and audio together, then update the answer once both are done
        Observable.zip(
                service.uploadImage(),
                service.uploadAudio(),
                { image, audio -> Pair(image, audio) }
        )
                .retry(3)
                .onNext {
                    service.imageId = it.first
                    service.audioId = it.second
                }
                .onError(service::onErrorAction)
                .onCompleted {
                    // This runs in onCompleted rather than onNext, so the update starts only after
                    // the ids are stored. If the uploads still fail after three retries, no update
                    // is made.
                    service.updateAnswer()
                            .retry(3)
                            .onNext { service.onSuccessAction() }
                            .onError(service::onErrorAction)
                            .subscribe()
                }
                .subscribe()
    }

}
