/*
 * Three phrase sizes, each carrying its size in sp; the enum name is what is stored and sent.
 */
package app.data

/**
 * The phrase font size, stored by name under `phrase_font_size` and sent to the server by name.
 * M is the default.
 */
enum class FontSize(val sp: Int) {
    S(18),
    M(22),
    L(28);

    companion object {
        /** The size before any choice: M. */
        val INITIAL: FontSize get() = M
    }
}
