/*
 * Copies the image and audio ids from a zipped upload pair into the held problem params and
 * returns that same mutated instance.
 */
package com.bratetra.alrovio.data.worker.problempost

import com.bratetra.alrovio.data.entity.AudioResponseEntity
import com.bratetra.alrovio.data.entity.ImageResponseEntity
import com.bratetra.alrovio.data.entity.params.ProblemParams
import rx.functions.Func1

internal class PostProblemWithBothResponse2(private val problemParams: ProblemParams) : Func1<Pair<ImageResponseEntity, AudioResponseEntity>, ProblemParams> {
    override fun call(pair: Pair<ImageResponseEntity, AudioResponseEntity>): ProblemParams {
        // Each attachment is updated only when its object is non-null, and both urls are cleared
        // only after both ids are copied.
        problemParams.image?.id = pair.first.image.id
        problemParams.audio?.id = pair.second.audio.id
        problemParams.image?.url = null
        problemParams.audio?.url = null
        return problemParams
    }
}
