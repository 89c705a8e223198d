/*
 * ExtractionError that also carries an error code, a size and a path, all set once in the
 * constructor.
 */
package app.oblanex;

public final class ChunkErrorResult extends ExtractionError
{
    public final int errorCode;

    public final long size;

    public final String path;

    public ChunkErrorResult(int code, String message, int errorCode, long size, String path)
    {
        super(code, message);
        this.errorCode = errorCode;
        this.size = size;
        this.path = path;
    }
}
