package search

import app.handler.FragmentHandler

// Another version's member of SearchResultTabFragment, moved here as it stood: a handler field that
// no code of the fragment reads (app.handler.FragmentHandler exists nowhere). Stays out of the build.
class SearchResultTabFragmentLibraryParts(fragment: SearchResultTabFragment) {
    private val fragmentHandler = FragmentHandler(fragment, 7)
}
