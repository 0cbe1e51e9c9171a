package com.bratetra.alrovio.util.customView

// Library parts of RecyclerTabLayout: the statement its init ran last, registering an object of a
// Material library internal (com.google.android.material.datepicker.i_2, which no served version
// exposes) on the RecyclerView through the obfuscated i(...), moved as it stood. Stays out of the
// build.

import com.google.android.material.datepicker.i_2

internal fun RecyclerTabLayout.libraryInit() {
    i(i_2())
}
