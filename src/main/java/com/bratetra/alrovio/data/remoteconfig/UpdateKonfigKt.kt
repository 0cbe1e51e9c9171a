/*
 * Packs a dotted version string into one Int, e.g. "1.2.3" gives 10203; fewer than three parts
 * give 0.
 */
@file:JvmName("UpdateKonfigKt")

package com.bratetra.alrovio.data.remoteconfig

fun String.convertVersionStringToInt(): Int {
    val revisions = this.split(".")

    if (revisions.size < 3) {
        return 0
    }

    return (revisions[0].toInt() * 10000) + (revisions[1].toInt() * 100) + revisions[2].toInt()
}
