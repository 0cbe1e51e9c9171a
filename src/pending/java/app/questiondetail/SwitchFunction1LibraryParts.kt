package app.questiondetail

import app.data.mapper.ModelEntity
import app.questiondetail2.QuestionDetailItem
import app.ui.dialog.ActionEvent
import app.ui.dialog.NavigationEvent
import app.ui.dialog.StateEvent
import kotlin.coroutines.CoroutineContext
import kotlin.time.a
import kotlin.time.b
import kotlin.time.c
import kotlin.time.d
import kotlin.time.e
import kotlin.time.f
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import results.ResultHolder
import u9.c_2

// Library parts of SwitchFunction1 (R8 merge): the kinds that no own file passes (coroutine debug probes, kotlin.time and Compose internals, type-checked no-ops), moved as they stood. Stays out of the build.
class SwitchFunction1LibraryParts(val kind: Int):Function1<Any,Any> {
override fun invoke(p:Any):Any {
    when (kind) {
        0-> {
          val thisEvent = p as QuestionDetailItem 
          // Kinds 0 and 1 have the same effect.
          thisEvent.locked = true
          return Unit
          
      }
        1-> {
          val thisEvent = p as QuestionDetailItem 
          thisEvent.locked = true
          return Unit
          
      }
        2-> {
          val thisEvent = p as QuestionDetailItem 
          thisEvent.locked = false
          return Unit
          
      }
        3-> {
          val thisEvent = p as QuestionDetailItem 
          thisEvent.showHint = true
          return Unit
          
      }
        4-> {
          val thisEvent = p as QuestionDetailItem 
          thisEvent.showHint = false
          return Unit
          
      }
        5-> {
          val thisEvent = p as c_2 
          // Returns the Boolean from i0 without wrapping it in Unit.
          return thisEvent.i0()
          
      }
        6-> {
          val thisEvent = p as c_2 
          // Reads values until i0 returns false. Each value is narrowed to Int, so Longs outside
          // the Int range wrap, and duplicates collapse to one entry.
          return buildSet {         
            while (thisEvent.i0()) {
                add(thisEvent.getLong(0).toInt())
            }
        }
          
      }
        7-> return b(p as Char)
        8 -> return e(p as Char)
        9->return c(p as Char)
        11->return f(p as Char)
        12->return d(p as Char)
        13-> return CoroutineDispatcher.Key.a(p as CoroutineContext.Element)
        14->return ExecutorCoroutineDispatcher.Key.a(p as CoroutineContext.Element)
        15 -> return DebugProbesImpl.a(p as DebugProbesImpl.CoroutineOwner<*>)
        // Passes the holder through unchanged; only the cast can fail.
        16 ->return p as ResultHolder
        17-> {
          // Kinds 17 to 28 and else only check the argument's type and return Unit, acting as
          // type-checked no-op callbacks.
          p as StateEvent
          return Unit
      }
        18-> {
          p as ActionEvent
          return Unit
      }
        19-> {
          p as NavigationEvent
          return Unit
      }
        21-> {
          p as Throwable 
          return Unit
      }
        22-> {
          p as Throwable 
          return Unit
      }
        23-> {
          p as Throwable 
          return Unit
      }
        24-> {
          p as Throwable 
          return Unit
      }
        26-> {
          p as Throwable 
          return Unit
      }
        27-> {
          p as ModelEntity
          return Unit
          
      }
        28->{
           p as events.ClickEvent
           return Unit
      }
            else ->{
        p as events.ClickEvent
        return Unit
    }
  
    }
}
