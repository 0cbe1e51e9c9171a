package app.questiondetail

import kotlin.time.a

/**
 * Shared function object; kind selects the branch and fixes the type p is cast to, and a wrong
 * type throws ClassCastException.
 */
class SwitchFunction1(val kind: Int):Function1<Any,Any> {
override fun invoke(p:Any):Any {
    when (kind) {
        10->return a(p as Char)
        20-> {
          p as Throwable 
          return Unit
      }
        25-> {
          p as Throwable 
          return Unit
      }
        // The other kinds are library code (the LibraryParts file beside this one).
        else -> throw IllegalArgumentException("kind not built: $kind")
  }
}
}
