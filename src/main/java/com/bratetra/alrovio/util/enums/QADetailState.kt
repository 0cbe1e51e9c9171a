package com.bratetra.alrovio.util.enums

/** How the question detail screen was reached from home: opened normally, or just after posting. */
enum class QADetailState {
    NORMAL,
    POSTED
}
