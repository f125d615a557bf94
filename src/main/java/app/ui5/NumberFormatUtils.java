/*
 * Rounds a double half-up and prints it with exactly the requested number of decimals.
 */
package app.ui5;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatUtils {
    public static String formatDecimal(double number,int decimals){
        String pattern = "0.";
        for(int i=0; i < decimals; i++) pattern += "0";
        DecimalFormat df = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        String roundedNumber = df.format(number);
        roundedNumber = roundedNumber.replaceAll(",", "");
        // Commas are stripped so the rounded text parses back; e.g. 2.346 with 2 decimals gives
        // 2.35.
        return String.format(Locale.US, "%." + decimals + "f", Double.parseDouble(roundedNumber));
    }
}
