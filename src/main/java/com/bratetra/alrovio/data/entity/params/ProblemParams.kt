/*
 * Holds the optional parts of a problem: a type string and homework, image and audio entities, all
 * null by default.
 */
package com.bratetra.alrovio.data.entity.params

import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.HomeworkEntity
import com.bratetra.alrovio.data.entity.ImageEntity

class ProblemParams() {
    var type: String? = null
    var homework: HomeworkEntity? = null
    var image: ImageEntity? = null
    var audio: AudioEntity? = null

    /**
     * Sets only homework, built from the given content; type, image and audio stay null.
     */
    constructor(content: String?) : this() {
        homework = HomeworkEntity(content = content)
    }
}
