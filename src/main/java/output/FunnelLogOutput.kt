package output

import api.LogService
import com.cookpad.puree.outputs.PureeOutput

/** The output that funnel logs are registered to, over the log server's client. */
class FunnelLogOutput(val logService: LogService) : PureeOutput()
