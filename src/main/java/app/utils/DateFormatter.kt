/*
 * Formats a moment as a 15-character year-month-day_hour-minute-second stamp in the default time
 * zone, with a new US-locale formatter on each call.
 */
package app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    fun formatDate(date: Date): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(date)
}
