/*
 * Carries a single keyword id, which is zero when none is given.
 */
package com.bratetra.alrovio.data.entity.param

@Deprecated("")
class ChoiceParams(var keyword_id: Long = 0)
