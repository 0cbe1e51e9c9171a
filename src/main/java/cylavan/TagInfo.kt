/*
 * Holds a tag's optional id, its name and an optional label.
 */
package cylavan

class TagInfo(val tagId: Long?, val name: String, val label: String?)
