package api

/** How a question search is ranked; sent to the API as the lowercase name ("incremental", "normal"). */
enum class SearchSort {
    INCREMENTAL,
    NORMAL,
}
