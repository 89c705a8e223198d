/*
 * Collects a ZIP local file header from input that arrives in pieces of any size. readChunk
 * gathers the 30-byte fixed part into buffer and parses the signature and header fields once. It
 * then gathers the variable name and extra bytes up to dataOffset, with fillBuffer doing the
 * copying for both stages. buildEntry turns the gathered state into a ZipEntry and, only when the
 * header is complete, resets every field for the next entry.
 */
package app.oblanex;

import androidx.annotation.Nullable;

import java.util.Arrays;

import util.ByteUtils;

public final class ZipEntryParser
{

    public byte[] buffer = new byte[4096];

    public int bufferPos = 0;
    public int nameLength = -1;
    /**
     * Stays -1 until the signature is read; the parsed value is masked to 32 bits, so it is never
     * negative, and -1 remains a distinct marker.
     */
    public long signature = -1L;
    public boolean hasDataDescriptor = false;
    /**
     * Starts at the 30-byte fixed header size; once a local header is seen, it becomes 30 plus the
     * name and extra lengths.
     */
    public int dataOffset = 30;
    public long compressedSize = -1L;
    public int compressionMethod = -1;

    @Nullable
    public String name = null;

    public final int readChunk(byte[] data, int offset, int length)
    {
        int headerRead = fillBuffer(30, offset, length, data);
        // A -1 from fillBuffer means all of length was consumed and the fixed part is still
        // incomplete; the next call continues where this one stopped.
        if (headerRead != -1)
        {
            if (signature == -1L)
            {
                byte[] buffer = this.buffer;
                int signatureLow = ByteUtils.readShort(0, buffer);
                signature = (ByteUtils.readShort(2, buffer) << 16 | signatureLow) & 0xffffffffL;
                // local file header signature 0x04034b50
                if (signature == 67324752L)
                {
                    hasDataDescriptor = false;
                    byte[] buffer2 = this.buffer;
                    int sizeLow = ByteUtils.readShort(18, buffer2);
                    compressedSize = (ByteUtils.readShort(20, buffer2) << 16 | sizeLow) & 0xffffffffL;
                    compressionMethod = ByteUtils.readShort(8, buffer);
                    nameLength = ByteUtils.readShort(26, buffer);
                    int extraLength = ByteUtils.readShort(28, buffer);
                    // Example: name length 20 and extra length 4100 give 4150, so the 4096-byte
                    // buffer doubles to 8192; the buffer is never shrunk, not even by a reset.
                    int headerSize = nameLength + 30 + extraLength;
                    dataOffset = headerSize;
                    int length2 = buffer.length;
                    if (length2 < headerSize)
                    {
                        do
                        {
                            length2 += length2;
                        } while (length2 < headerSize);
                        buffer = Arrays.copyOf(buffer, length2);
                        this.buffer = buffer;
                    }
                } else {
                    // Any other signature sets hasDataDescriptor and leaves dataOffset at 30, so
                    // no name or extra bytes are collected and no name is decoded.
                    hasDataDescriptor = true;
                }
            }
            int bodyRead = fillBuffer(dataOffset, offset + headerRead, length - headerRead, data);
            if (bodyRead == -1)
            {
                return -1;
            }
            // The result counts only the header bytes taken from data in this call; 0 means the
            // header was already complete, and the caller's remaining bytes are untouched.
            int total = headerRead + bodyRead;
            if (!hasDataDescriptor && name == null)
            {
                name = new String(buffer, 30, nameLength);
            }
            return total;
        }
        return -1;
    }

    public final ZipEntry buildEntry()
    {
        int bufferPos = this.bufferPos;
        int dataOffset = this.dataOffset;
        // While the header is incomplete, the entry gets true as its fourth argument and only the
        // bytes gathered so far, and the state is kept so parsing can continue.
        if (bufferPos < dataOffset)
        {
            String name = this.name;
            long compressedSize = this.compressedSize;
            int compressionMethod = this.compressionMethod;
            byte[] header = Arrays.copyOf(buffer, bufferPos);
            boolean hasDataDescriptor = this.hasDataDescriptor;
            return new ZipEntry(name, compressedSize, compressionMethod, true, hasDataDescriptor, header);
        }
        String name = this.name;
        long compressedSize = this.compressedSize;
        int compressionMethod = this.compressionMethod;
        byte[] header = Arrays.copyOf(buffer, dataOffset);
        boolean hasDataDescriptor = this.hasDataDescriptor;
        ZipEntry entry = new ZipEntry(name, compressedSize, compressionMethod, false, hasDataDescriptor, header);
        bufferPos = 0;
        this.bufferPos = bufferPos;
        nameLength = -1;
        signature = -1L;
        hasDataDescriptor = false;
        this.hasDataDescriptor = hasDataDescriptor;
        dataOffset = 30;
        this.dataOffset = dataOffset;
        compressedSize = -1L;
        compressionMethod = -1;
        this.compressedSize = compressedSize;
        this.compressionMethod = compressionMethod;
        this.name = null;
        return entry;
    }

    public final int fillBuffer(int target, int offset, int available, byte[] data)
    {
        int bufferPos = this.bufferPos;
        // Example: bufferPos 20, target 30 and 6 bytes available copies 6 and returns -1; a later
        // call with 100 bytes available copies 4 and returns 4.
        if (bufferPos < target)
        {
            int min = Math.min(available, target - bufferPos);
            System.arraycopy(data, offset, this.buffer, this.bufferPos, min);
            this.bufferPos += min;
            if (this.bufferPos < target)
            {
                return -1;
            }
            return min;
        }
        return 0;
    }
}
