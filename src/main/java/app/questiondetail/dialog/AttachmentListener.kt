package app.questiondetail.dialog

import permission.AttachmentOption

/**
 * Told which attachment option the user picked in the question detail's attachment menu; isSubmit
 * is false while the pick is only being previewed.
 */
interface AttachmentListener {
    fun onAttachmentOptionSelected(type: AttachmentOption, isSubmit: Boolean)
}
