/*
 * Shows a date dialog around an inflated DatePicker, recolours its spinner dividers and title, and
 * reports the confirmed day as a Joda LocalDate. showDatePicker is the only public entry point: it
 * sets the start date and optional upper bound, builds the AlertDialog, styles the spinners before
 * showing it and the title after, then hides spinners per Config. Divider and title styling use
 * framework resource IDs and reflection on NumberPicker, and their exceptions are logged and
 * swallowed, so a failed restyle leaves the stock look.
 */
package app.datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.ui3.ColorRes
import app.ui3.DimensionRes
import app.ui3.LayoutRes
import app.account2.StringRes
import timber.log.Timber
import org.joda.time.LocalDate
import java.lang.reflect.Field

object DatePickerHelper {
    /**
     * Finds the day, month and year spinners inside the DatePicker by their IDs in the android
     * package and recolours each; a spinner that is not found is passed on as null and skipped.
     */
    private fun setDividerColors(context: Context, datePicker: DatePicker) {
        // Get the resource ID for the NumberPickers (day, month, year)
        val daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android")
        val monthSpinnerId = Resources.getSystem().getIdentifier("month", "id", "android")
        val yearSpinnerId = Resources.getSystem().getIdentifier("year", "id", "android")

        // Access NumberPickers and set divider color
        val dayPicker = datePicker.findViewById<NumberPicker>(daySpinnerId)
        val monthPicker = datePicker.findViewById<NumberPicker>(monthSpinnerId)
        val yearPicker = datePicker.findViewById<NumberPicker>(yearSpinnerId)

        setDividerColor(context, dayPicker)
        setDividerColor(context, monthPicker)
        setDividerColor(context, yearPicker)
    }

    @SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi")
    private fun setDividerColor(context: Context, picker: NumberPicker?) {
        if (picker == null) return
        val pickerCount: Int = picker.childCount
        // The lookup and replacement run once per child view, so a picker with no children keeps
        // its default divider; each pass has its own try, so one failure is logged without
        // stopping the rest.
        for (i in 0 until pickerCount) {
            try {
                // Look up the private divider field
                var selectionDividerField: Field? = null
                // From Android S on, the field is found by scanning declaredFields by name and
                // stays null if absent, making the ?. steps below no-ops; earlier versions use
                // getDeclaredField, which throws NoSuchFieldException instead, caught below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val fields: Array<Field?> = picker.javaClass.declaredFields
                    for (field in fields) {
                        if (field != null && field.name == "mSelectionDivider") {
                            selectionDividerField = field
                            break
                        }
                    }
                } else {
                    selectionDividerField = picker.javaClass.getDeclaredField("mSelectionDivider")
                }
                // Make the field accessible
                selectionDividerField?.isAccessible = true
                // Create a drawable with the desired color
                val dividerDrawable = ColorDrawable(ContextCompat.getColor(context, ColorRes.titleColor))
                // Set the new divider drawable
                selectionDividerField?.set(picker, dividerDrawable)
                // Refresh the UI
                picker.invalidate()
            } catch (e: Exception) {
                val logger = Timber.Forest
                logger.tag("setDividerColor")
                logger.e(e)
            }
        }
    }

    /**
     * Both lookups need the dialog's built layout, so this runs only after show(); a view not
     * found comes back null and is left unstyled, and any exception is logged and ignored.
     */
    private fun styleDialogTitle(context: Context, datePickerDialog: AlertDialog) {
        try {
            // 1. Style the titleDivider
            val titleDivider: View? = datePickerDialog.findViewById(
                datePickerDialog.context.resources.getIdentifier(
                    "android:id/titleDivider", null, null
                )
            )
            titleDivider?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.titleColor))

            // 2. Style the alertTitle
            val alertTitle: TextView? = datePickerDialog.findViewById(
                Resources.getSystem().getIdentifier("alertTitle", "id", "android")
            )
            alertTitle?.apply {
                setTextColor(ContextCompat.getColor(context, ColorRes.titleColor))
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // to avoid scaling it twice.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimensionRes.contentPadding))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun notifyDateSelected(
        datePicker: DatePicker,
        onDateSelected: (datePicker: DatePicker, selectedDate: LocalDate) -> Unit,
        dialog: DialogInterface?,
        which: Int
    ) {
        val selectedYear: Int = datePicker.year
        // DatePicker months run 0 to 11 while LocalDate uses 1 to 12, so a picker month of 2
        // becomes month 3.
        val selectedMonth: Int = datePicker.month + 1
        val selectedDay: Int = datePicker.dayOfMonth

        // Explicitly create a LocalDate object after the dialog is confirmed
        val selectedDate: LocalDate = LocalDate(selectedYear, selectedMonth, selectedDay)

        // Call the onDateSelected callback with the selected date
        onDateSelected(datePicker, selectedDate)
    }

    /**
     * Hides each spinner whose Config flag is false with GONE so it takes no space; for example
     * Config(showDay = false) leaves only month and year.
     */
    private fun applyConfigVisibility(datePicker: DatePicker, config: Config) {
        val daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android")
        val monthSpinnerId = Resources.getSystem().getIdentifier("month", "id", "android")
        val yearSpinnerId = Resources.getSystem().getIdentifier("year", "id", "android")
        val daySpinner = datePicker.findViewById<NumberPicker>(daySpinnerId)
        val monthSpinner = datePicker.findViewById<NumberPicker>(monthSpinnerId)
        val yearSpinner = datePicker.findViewById<NumberPicker>(yearSpinnerId)
        monthSpinner.visibility = if (config.showMonth) View.VISIBLE else View.GONE
        daySpinner.visibility = if (config.showDay) View.VISIBLE else View.GONE
        yearSpinner.visibility = if (config.showYear) View.VISIBLE else View.GONE
    }

    data class Config(
        val showDay: Boolean = true,
        val showMonth: Boolean = true,
        val showYear: Boolean = true
    )

    fun showDatePicker(
        context: Context,
        listener: (datePicker: DatePicker, selectedDate: LocalDate) -> Unit,
        title: Int,
        date: LocalDate,
        config: Config = Config(),
        allowFutureDates: Boolean = true
    ): DatePicker {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(LayoutRes.baseLayout, null, false)
        /**
         * The layout's root view must itself be a DatePicker, or this cast fails.
         */
        val datePicker = dialogView as DatePicker
        /**
         * Converts LocalDate's 1 to 12 month back to the picker's 0 to 11, so monthOfYear 12
         * becomes 11.
         */
        datePicker.updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth)
        if (!allowFutureDates) {
            // The bound is the moment the dialog is built, so today stays selectable and later
            // days are blocked.
            datePicker.maxDate = System.currentTimeMillis()
        }

        /**
         * Only the positive button builds a date and calls the listener; the negative button has
         * no handler and just closes the dialog.
         */
        val alertDialog = AlertDialog.Builder(context)
            .setView(datePicker)
            .setPositiveButton(context.getString(StringRes.positive)) { dialog, which ->
                notifyDateSelected(datePicker, listener, dialog, which)
            }
            .setNegativeButton(context.getString(StringRes.negative), null)
            .create()


        // Set divider colors
        setDividerColors(context, datePicker)

        alertDialog.setTitle(title)

        // Show the dialog
        alertDialog.show()

        // Style the divider and title
        styleDialogTitle(context, alertDialog)

        // apply show/hide configuration
        applyConfigVisibility(datePicker, config)
        /**
         * Returned so the caller keeps a handle on the live picker while the dialog is showing.
         */
        return datePicker
    }
}
