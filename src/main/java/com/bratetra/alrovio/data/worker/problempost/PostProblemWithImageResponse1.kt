/*
 * Writes the id returned by an image upload into the held answer params, clears its image url, and
 * returns that instance.
 */
package com.bratetra.alrovio.data.worker.problempost

import com.bratetra.alrovio.data.entity.ImageResponseEntity
import com.bratetra.alrovio.data.entity.params.ProblemParams
import rx.functions.Func1

internal class PostProblemWithImageResponse1(private val answer: ProblemParams) : Func1<ImageResponseEntity, ProblemParams> {
    override fun call(imageResponse: ImageResponseEntity?): ProblemParams {
        // A null response throws here, which errors the worker's stream.
        answer.image?.id = imageResponse!!.image.id
        answer.image?.url = null
        return answer
    }
}
