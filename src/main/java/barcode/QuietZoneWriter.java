/*
 * Linear barcode writer base whose default margin is 9 instead of 10, with encodeContent still
 * left to subclasses.
 */
package barcode;

public abstract class QuietZoneWriter extends LinearBarcodeWriter {
    @Override
    public final int getDefaultMargin() {
        return 9;
    }
}
