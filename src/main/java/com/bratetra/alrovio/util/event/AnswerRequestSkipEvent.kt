/*
 * Data-free event class, so its type alone carries the signal.
 */
package com.bratetra.alrovio.util.event

class AnswerRequestSkipEvent
