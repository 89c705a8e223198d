package app.datamatrix;

import app.binding.ErrorViewBinder;

import at.m_2;

public final class X12Encoder extends m_2 {
    @Override
    public final void d(EncoderContext encoderContext) {
        StringBuilder sb = new StringBuilder();
        while (encoderContext.hasMoreChars()) {
            char c = encoderContext.currentChar();
            encoderContext.position++;
            j(sb, c);
            if (sb.length() % 3 == 0) {
                m_2.n(encoderContext, sb);
                if (ErrorViewBinder.lookAheadMode(encoderContext.message, encoderContext.position, 3) != 3) {
                    encoderContext.newEncodation = 0;
                    break;
                }
            }
        }
        m(encoderContext, sb);
    }

    @Override
    public final int j(StringBuilder sb, char c) {
        if (c == '\r') {
            sb.append('\0');
        } else if (c == ' ') {
            sb.append('\u0003');
        } else if (c == '*') {
            sb.append('\u0001');
        } else if (c == '>') {
            sb.append('\u0002');
        } else if (c >= '0' && c <= '9') {
            sb.append((char) (c - '0' + 4));
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 'A' + 14));
        } else {
            ErrorViewBinder.failIllegalCharacter(c);
            throw null;
        }
        return 1;
    }

    @Override
    public final void m(EncoderContext encoderContext, StringBuilder sb) {
        encoderContext.updateSymbolInfo(encoderContext.getCodewordCount());
        int codewordCount = encoderContext.symbolInfo.dataCapacity - encoderContext.getCodewordCount();
        int length = encoderContext.position - sb.length();
        encoderContext.position = length;
        if (encoderContext.message.length() - encoderContext.padding > length + 1 || codewordCount > 1 || encoderContext.message.length() - encoderContext.padding - encoderContext.position != codewordCount) {
            encoderContext.writeChar((char) 254);
        }
        if (encoderContext.newEncodation < 0) {
            encoderContext.newEncodation = 0;
        }
    }

    @Override
    public final int k() {
        return 3;
    }
}
