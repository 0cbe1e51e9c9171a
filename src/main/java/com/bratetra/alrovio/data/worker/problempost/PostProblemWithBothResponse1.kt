/*
 * Combiner for Observable.zip that pairs one image upload result with one audio upload result, so
 * the next step receives both.
 */
package com.bratetra.alrovio.data.worker.problempost

import com.bratetra.alrovio.data.entity.AudioResponseEntity
import com.bratetra.alrovio.data.entity.ImageResponseEntity
import rx.functions.Func2

internal object PostProblemWithBothResponse1: Func2<ImageResponseEntity, AudioResponseEntity, Pair<ImageResponseEntity, AudioResponseEntity>> {
    override fun call(image: ImageResponseEntity, audio: AudioResponseEntity): Pair<ImageResponseEntity, AudioResponseEntity> {
        return Pair(image, audio)
    }
}
