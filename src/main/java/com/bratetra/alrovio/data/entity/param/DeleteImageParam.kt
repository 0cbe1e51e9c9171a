/*
 * Names the image to delete by id, which is zero until set.
 */
package com.bratetra.alrovio.data.entity.param

@Deprecated("")
class DeleteImageParam{
    var image_id: Long = 0
}
