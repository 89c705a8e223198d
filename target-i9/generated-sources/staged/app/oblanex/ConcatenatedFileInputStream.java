package app.oblanex;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * Reads the enumerated files back to back as one stream; at most one file is open at a time.
 */
public final class ConcatenatedFileInputStream extends InputStream {
    @Nullable
    public FileInputStream currentStream;
    public final Enumeration files;

    public ConcatenatedFileInputStream(Enumeration enumeration) throws IOException {
        this.files = enumeration;
        // Opening the first file here means an empty enumeration reads as immediate end of stream.
        openNextFile();
    }

    @Override // java.io.InputStream
    public final void close() throws IOException {
        super.close();
        InputStream inputStream = this.currentStream;
        if (inputStream != null) {
            inputStream.close();
            this.currentStream = null;
        }
    }

    /**
     * Closes the current file before advancing; currentStream becomes null once the enumeration
     * runs out.
     */
    public final void openNextFile() throws IOException {
        InputStream inputStream = this.currentStream;
        if (inputStream != null) {
            inputStream.close();
        }
        this.currentStream = this.files.hasMoreElements() ? new FileInputStream((File) this.files.nextElement()) : null;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        while (true) {
            InputStream inputStream = this.currentStream;
            if (inputStream == null) {
                return -1;
            }
            int read = inputStream.read();
            if (read != -1) {
                return read;
            }
            openNextFile();
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // This check runs before argument validation, so an exhausted stream returns -1 even for
        // an invalid offset or length.
        if (this.currentStream == null) {
            return -1;
        }
        // Forces a NullPointerException for a null buffer.
        buffer.getClass();
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        if (length != 0) {
            // Skip over exhausted files until one yields data or none remain
            do {
                int read = this.currentStream.read(buffer, offset, length);
                // A read of 0 or -1 with length > 0 moves on to the next file.
                if (read > 0) {
                    return read;
                }
                openNextFile();
            } while (this.currentStream != null);
            return -1;
        }
        return 0;
    }
}
