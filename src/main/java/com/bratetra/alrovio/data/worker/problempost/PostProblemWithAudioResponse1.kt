/*
 * Writes the id returned by an audio upload into the held answer params, clears its audio url, and
 * returns that same mutated instance.
 */
package com.bratetra.alrovio.data.worker.problempost

import com.bratetra.alrovio.data.entity.AudioResponseEntity
import com.bratetra.alrovio.data.entity.params.ProblemParams
import rx.functions.Func1

internal class PostProblemWithAudioResponse1(private val answer: ProblemParams) : Func1<AudioResponseEntity, ProblemParams> {
    override fun call(audioResponse: AudioResponseEntity): ProblemParams {
        // When answer.audio is null both assignments are skipped and the params pass through
        // unchanged.
        answer.audio?.id = audioResponse.audio.id
        answer.audio?.url = null
        return answer
    }
}
