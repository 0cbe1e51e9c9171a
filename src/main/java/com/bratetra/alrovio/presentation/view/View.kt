/*
 * Base view contract with an init hook and a nullable Context that callers must check.
 */
package com.bratetra.alrovio.presentation.view

import android.content.Context

interface View {
    fun init()
    fun getContext(): Context?
}
