/*
 * Renders a one-dimensional barcode as a 200-pixel-high module matrix, given the boolean module
 * pattern that a subclass returns from encodeContent. b rejects empty contents and takes the
 * margin from the MARGIN hint, falling back to getDefaultMargin. It widens the image to at least
 * 200 pixels and draws only the true modules, centred horizontally. fillRuns lets subclasses build
 * that pattern from alternating run widths.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.EnumMap;

public abstract class LinearBarcodeWriter implements u6.c_2 {
    // Writes alternating runs of the given widths into the target and returns their total width.
    public static int fillRuns(boolean[] target, int pos, int[] widths, boolean color) {
        // Each run advances pos by its width, so target must have room for the sum of widths, or
        // an ArrayIndexOutOfBoundsException is thrown. For example, widths {2,1} starting with
        // true at pos 0 write true, true, false and return 3.
        int total = 0;
        for (int width : widths) {
            for (int i = 0; i < width; i++) {
                target[pos] = color;
                pos++;
            }
            total += width;
            color = !color;
        }
        return total;
    }

    @Override
    public w6.b_2 b(String contents, BarcodeFormat format, EnumMap enumMap) throws WriterException {
        // An empty string throws IllegalArgumentException before any encoding.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        int margin = getDefaultMargin();
        EncodeHintType encodeHintType = EncodeHintType.MARGIN;
        if (enumMap.containsKey(encodeHintType)) {
            // The hint value is parsed from its string form, so a non-numeric value throws
            // NumberFormatException.
            margin = Integer.parseInt(enumMap.get(encodeHintType).toString());
        }
        boolean[] code = encodeContent(contents);
        int length = code.length;
        int totalWidth = length + margin;
        // For example, 95 modules with margin 10 give totalWidth 105, width 200, moduleWidth 1 and
        // a starting x of 52.
        int width = Math.max(200, totalWidth);
        int height = Math.max(1, 200);
        // Integer division. Because width is at least totalWidth, moduleWidth is at least 1.
        int moduleWidth = width / totalWidth;
        w6.b_2 bitMatrix = new w6.b_2(width, height);
        int x = (width - (length * moduleWidth)) / 2;
        for (int i = 0; i < length; i++) {
            // Only true modules are drawn, but x advances for every module, so false modules leave
            // gaps of the same width.
            if (code[i]) {
                bitMatrix.c(x, 0, moduleWidth, height);
            }
            x += moduleWidth;
        }
        return bitMatrix;
    }

    public abstract boolean[] encodeContent(String contents);

    /**
     * Subclasses may override this to change the margin used when no MARGIN hint is given.
     */
    public int getDefaultMargin() {
        return 10;
    }
}
