/*
 * Extends z6.n_2 with a static parity table and a helper that expands a UPC-E string into its
 * twelve-character UPC-A form.
 */
package barcode;

public final class UpcEExpander extends z6.n_2 {

    public static final int[][] parityPatterns = {
            {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
            {7, 11, 13, 14, 19, 25, 28, 21, 22, 26},
    };

    // Expands a UPC-E code to its UPC-A form, keeping the optional check digit.
    public static String convertUpcEToUpcA(String upce) {
        // Copies characters 1 to 6 into upceChars, so upce needs at least seven characters or
        // StringIndexOutOfBoundsException is thrown.
        char[] upceChars = new char[6];
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        // The sixth copied digit decides where the zeros go. Any value other than '0' to '4' falls
        // to the default case. For example, "01234505" gives "0", "12", "0", "0000", "345" and
        // then the trailing "5", which makes "012000003455".
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // An eighth character is appended unchanged; a seven-character input yields eleven
        // characters.
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }
}
