/*
 * Holds the state of one Data Matrix encoding pass: the input text, a read position into it, the
 * codewords written so far and the symbol currently chosen to hold them. Encoders read with
 * currentChar and hasMoreChars, advance position themselves, append output with writeChar and call
 * updateSymbolInfo to pick a symbol large enough for the codewords.
 */
package app.datamatrix;

import app.geometry.Dimension;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public Dimension maxInfo;
    public Dimension minInfo;
    public int padding;
    public int position;
    public final String message;
    public final StringBuilder codewords;
    public SymbolInfo symbolInfo;
    public int newEncodation;
    public SymbolShapeHint shapeHint;

    public EncoderContext(String msg) {
        byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            char c = (char) (b & 255);
            // Each byte maps to one char, so sb.length() is the index of the input char being
            // checked; a '?' byte where the input had no '?' is the encoder's replacement for an
            // unmappable char.
            if (c == '?' && msg.charAt(sb.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.message = sb.toString();
        this.shapeHint = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        this.newEncodation = -1;
    }

    public final int getCodewordCount() {
        return this.codewords.length();
    }

    public final char currentChar() {
        return this.message.charAt(this.position);
    }

    public final boolean hasMoreChars() {
        // The last padding characters of the message are never offered to encoders, so with length
        // 10 and padding 2 reading stops at position 8.
        return this.position < this.message.length() - this.padding;
    }

    public final void updateSymbolInfo(int len) {
        SymbolInfo symbolInfo = this.symbolInfo;
        // A new lookup happens only when no symbol is set or len exceeds its capacity; a smaller
        // len keeps the current, possibly larger, symbol.
        if (symbolInfo == null || len > symbolInfo.dataCapacity) {
            this.symbolInfo = SymbolInfo.lookup(len, this.shapeHint, this.minInfo, this.maxInfo);
        }
    }

    public final void writeChar(char c) {
        this.codewords.append(c);
    }
}
