package com.bratetra.alrovio.util.enums

/** The home screen's toolbar types, under the package that HomeActivity imports them from. */
typealias ToolbarType = com.bratetra.alrovio.enums.ToolbarType
