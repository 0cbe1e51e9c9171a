package app.text

/** Builds log lines from a label and a value. */
object ComponentHolder {
    /** The label followed by the value's text ("null" for no value). */
    @JvmStatic
    fun join(label: String, value: Any?): String = label + value
}
