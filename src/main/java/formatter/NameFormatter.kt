package formatter

/**
 * Formats a favorite order's name as typed: surrounding blanks dropped, first letter upper-cased
 * (as the name field's CapitalizeTextWatcher does).
 */
object NameFormatter {
    @JvmStatic
    fun format(name: String?): String =
        name.orEmpty().trim().replaceFirstChar { it.uppercaseChar() }
}
