/*
 * Carries an item action and id; vote and favorite default to null.
 */
package app.questiondetail

class ItemPayload(val itemState: ItemAction, val id: Long, val vote: Boolean? = null, val favorite: Boolean? = null)
