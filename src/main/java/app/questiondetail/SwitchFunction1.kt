package app.questiondetail

import ui.holder.Item

/**
 * Shared function object; kind selects the branch and fixes the type p is cast to, and a wrong
 * type throws ClassCastException.
 */
class SwitchFunction1(val kind: Int):Function1<Any,Any> {
override fun invoke(p:Any):Any {
    when (kind) {
        // The default click handler of MenuAdapter kind 3 (the DialogOption rows): it only casts
        // the row's action, like app.menu.OptionConverter kind 0.
        10-> {
          p as Item
          return Unit
      }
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
