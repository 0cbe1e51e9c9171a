package app.purchase

/** The height of an input field of the question composer: a single line or three lines. */
enum class LineType {
    OneLine,
    ThreeLines
}
