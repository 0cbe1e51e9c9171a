package output

import api.LogService
import com.cookpad.puree.outputs.PureeOutput

/** The output that event logs are registered to, over the log server's client. */
class EventLogOutput(val logService: LogService) : PureeOutput()
