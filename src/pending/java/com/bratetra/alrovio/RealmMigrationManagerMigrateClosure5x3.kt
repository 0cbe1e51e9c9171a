/*
 * Runs for each object during a migration; the counter is shared by reference, so numbering
 * continues across calls.
 */
package com.bratetra.alrovio

import io.realm.RealmObjectSchema
import io.realm.g
import java.util.concurrent.atomic.AtomicReference

// Gives every object not in usedCountries the next sequential countryId.
internal class RealmMigrationManagerMigrateClosure5x3 internal constructor(
    private val usedCountries: List<*>?,
    private val count: AtomicReference<Long?>
) : RealmObjectSchema.c {
    override fun apply(obj: g) {
        // Throws if usedCountries is null.
        if (!usedCountries!!.contains(obj)) {
            try {
                obj.a("countryId", count.get()!!)
                // Advances only after the line above returns, so after an exception the next
                // object gets the same value.
                count.set(count.get()!! + 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
