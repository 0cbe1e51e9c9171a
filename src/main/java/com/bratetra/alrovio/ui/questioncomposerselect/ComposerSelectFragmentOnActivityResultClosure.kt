/*
 * A callback on ProfileEntity that does nothing when invoked.
 */
package com.bratetra.alrovio.ui.questioncomposerselect

import com.bratetra.alrovio.data.entity.ProfileEntity

object ComposerSelectFragmentOnActivityResultClosure : (ProfileEntity) -> Unit {
    override fun invoke(entity: ProfileEntity) {
    }
}
