package app.audio

// Library parts of ApiCaller, moved here as they stood: the merged static helpers of its companion
// that no own file calls (levelOf, signUpTypeOf; their Level and SignUpType exist nowhere under
// these names). This file stays out of the build.

object ApiCallerLibraryParts {
        @JvmStatic
        fun levelOf(id: Long): Level = Level.values().firstOrNull { it.id == id } ?: Level.BEGINNER

        @JvmStatic
        fun signUpTypeOf(key: String?): SignUpType {
            // Null and unknown keys both map to VIA_EMAIL.
            if (key == null) return SignUpType.VIA_EMAIL
            return SignUpType.values().firstOrNull { it.key == key } ?: SignUpType.VIA_EMAIL
        }

}
