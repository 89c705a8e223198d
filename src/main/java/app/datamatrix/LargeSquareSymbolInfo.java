/*
 * Describes a symbol split into ten blocks: indices up to 8 get 156 data codewords, higher ones
 * 155, so indices 1 to 10 total 1558.
 */
package app.datamatrix;

public final class LargeSquareSymbolInfo extends SymbolInfo {
    public LargeSquareSymbolInfo() {
        super(1558, 620, 22, 22, 36, -1, 62, false);
    }

    @Override // app.datamatrix.SymbolInfo
    public final int dataLengthForBlock(int index) {
        return index <= 8 ? 156 : 155;
    }

    @Override // app.datamatrix.SymbolInfo
    public final int blockCount() {
        return 10;
    }
}
