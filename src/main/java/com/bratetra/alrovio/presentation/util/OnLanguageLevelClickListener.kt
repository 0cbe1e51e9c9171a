/*
 * Callback receiving the integer id of a clicked level.
 */
package com.bratetra.alrovio.presentation.util

interface OnLanguageLevelClickListener {
    fun onClickLevel(id: Int)
}
