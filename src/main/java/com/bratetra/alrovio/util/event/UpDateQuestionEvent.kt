package com.bratetra.alrovio.util.event

import com.bratetra.alrovio.data.entity.response.Question

/** Posted (sticky) with the question as it stands after an edit. */
class UpDateQuestionEvent(val question: Question)
