package search

/**
 * The visibility (View.VISIBLE or View.GONE) of the search results' three sections: exact
 * matches, relevant matches and keyword matches.
 */
class ProductType {
    var first: Int = 0
    var second: Int = 0
    var third: Int = 0
}
