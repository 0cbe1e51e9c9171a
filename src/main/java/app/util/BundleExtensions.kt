package app.util

import android.os.Bundle
import java.io.Serializable

/** The argument under key when it is of type clazz, else null; the same as AbstractAppHelper's. */
fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
    AbstractAppHelper.getSerializableCompat(this, key, clazz)
