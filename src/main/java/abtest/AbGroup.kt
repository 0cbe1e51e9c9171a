package abtest

/**
 * The A/B/C test group a user is put in.
 */
enum class AbGroup {
    A,
    B,
    C
}
