/*
 * Parses a date in either dd.MM.yyyy or yyyy-MM-dd form and stores it in formattedDate, always
 * rewritten as yyyy-MM-dd. Any other input makes construction throw IllegalArgumentException.
 */
package app.payment5

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateNormalizer(dateString: String) {
    val formattedDate: String

    init {
        val sdfDDMMYYYY = SimpleDateFormat("dd.MM.yyyy", Locale.US)

        val date: Date = try {
            sdfDDMMYYYY.parse(dateString)!!
        } catch (e: ParseException) {
            // Reached only when the dotted pattern fails.
            val sdfYYYYMMDD = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            try {
                sdfYYYYMMDD.parse(dateString)!!
            } catch (e1: ParseException) {
                throw IllegalArgumentException("Illegal date format, must be dd.MM.yyyy or yyyy-MM-dd.")
            }
        }

        // Both parse paths end here, so either input layout gives the same output layout.
        formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
    }
}
