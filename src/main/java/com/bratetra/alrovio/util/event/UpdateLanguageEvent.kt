package com.bratetra.alrovio.util.event

/** Posted when the user's language settings change, so the feed tabs are rebuilt. */
class UpdateLanguageEvent
