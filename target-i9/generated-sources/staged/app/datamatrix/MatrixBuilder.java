package app.datamatrix;

import java.util.Arrays;

public final class MatrixBuilder {
    public final byte[] bits;
    public final int height;
    public final CharSequence text;
    public final int width;

    public MatrixBuilder(String text, int width, int height) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.bits = new byte[width * height];
        // -1 marks modules not yet placed; placeBit only ever writes 0 or 1.
        Arrays.fill(this.bits, (byte) -1);
    }

    public final void placeBit(int row, int col, int pos, int bit) {
        // positions outside the matrix wrap around to the opposite side
        if (row < 0) {
            int rows = this.height;
            row += rows;
            // With height 10, row -1 becomes 9 and col shifts by 4 - (14 % 8) = -2.
            col += 4 - ((rows + 4) % 8);
        }
        if (col < 0) {
            int cols = this.width;
            col += cols;
            row += 4 - ((cols + 4) % 8);
        }
        // Bit 1 is the most significant: bit 1 tests 1 << 7 and bit 8 tests 1 << 0.
        this.bits[(row * this.width) + col] = (this.text.charAt(pos) & (1 << (8 - bit))) != 0 ? (byte) 1 : (byte) 0;
    }

    /**
     * Places the eight bits of codeword pos in a block whose last bit lands at (row, col).
     */
    public final void placeCodeword(int row, int col, int pos) {
        int rowMinus2 = row - 2;
        int colMinus2 = col - 2;
        placeBit(rowMinus2, colMinus2, pos, 1);
        int colMinus1 = col - 1;
        placeBit(rowMinus2, colMinus1, pos, 2);
        int rowMinus1 = row - 1;
        placeBit(rowMinus1, colMinus2, pos, 3);
        placeBit(rowMinus1, colMinus1, pos, 4);
        placeBit(rowMinus1, col, pos, 5);
        placeBit(row, colMinus2, pos, 6);
        placeBit(row, colMinus1, pos, 7);
        placeBit(row, col, pos, 8);
    }
}
