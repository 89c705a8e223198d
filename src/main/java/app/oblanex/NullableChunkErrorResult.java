/*
 * ExtractionError with an extra error code, a size and a path; unlike ChunkErrorResult, the path
 * may be null.
 */
package app.oblanex;

import androidx.annotation.Nullable;

public final class NullableChunkErrorResult extends ExtractionError
{
    public final int errorCode;

    public final long size;

    @Nullable
    public final String path;

    public NullableChunkErrorResult(int code, String message, int errorCode, long size, @Nullable String path)
    {
        super(code, message);
        this.errorCode = errorCode;
        this.size = size;
        this.path = path;
    }
}
