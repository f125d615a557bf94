/*
 * Inserts the separator before every n-th character after the first, e.g. "12345678", " ", 4 gives
 * "1234 5678"; n must be positive.
 */
package app.ui5;

public class SeparatorUtils {

    public static String insertEvery(String text, String separator, int n) {
        char[] chars = text.toCharArray();
        StringBuilder builder = new StringBuilder();
        for(int i=0; i < chars.length; i++) {
            if(i % n ==0 && i > 0)
                builder.append(separator);
            builder.append(chars[i]);
        }
        return builder.toString();
    }
}
