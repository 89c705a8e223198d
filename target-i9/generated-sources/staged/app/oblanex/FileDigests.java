package app.oblanex;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class FileDigests
{
    /**
     * Hashes the files in list order as one continuous stream, so reordering the list changes the
     * digest; an empty list gives the digest of no input.
     */
    public static String computeDigest(List list)
            throws NoSuchAlgorithmException, IOException
    {
        MessageDigest instance = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        for (Object object : list)
        {
            File file = (File) object;
            InputStream stream = new FileInputStream(file);
            try {
                int read;
                do
                {
                    read = stream.read(buffer);
                    if(read > 0)
                    {
                        instance.update(buffer, 0, read);
                    }
                } while (read != -1);
            }
            catch (Throwable e)
            {
                // Closes the stream before rethrowing, so a failing file does not leave its
                // descriptor open.
                try
                {
                    stream.close();
                }
                catch (Throwable e1) {}
                throw e;
            }
            stream.close();
        }
        // Flags 11 combine NO_PADDING, NO_WRAP and URL_SAFE; a 32-byte SHA-256 digest becomes 43
        // characters.
        return Base64.encodeToString(instance.digest(), 11);
    }
}
