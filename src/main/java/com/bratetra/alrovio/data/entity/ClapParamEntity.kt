/*
 * Wraps a ClapParam, which Gson serializes under the key applause.
 */
package com.bratetra.alrovio.data.entity

data class ClapParamEntity(val applause: ClapParam)
