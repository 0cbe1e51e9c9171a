/*
 * A stateless RxJava Func1, usable as a map step, that wraps each image response entity, which may
 * be null, in an Optional.
 */
package com.bratetra.alrovio.data.worker.problemupdate

import com.bratetra.alrovio.data.entity.ImageResponseEntity
import com.bratetra.alrovio.data.util.Optional
import rx.functions.Func1

object ProblemUpdateWorkerUploadImageClosure : Func1<ImageResponseEntity, Optional<ImageResponseEntity>>{
    override fun call(entity: ImageResponseEntity?) : Optional<ImageResponseEntity> = Optional.of(entity)
}
