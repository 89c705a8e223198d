package util

import java.nio.ByteBuffer
import java.security.MessageDigest
import com.bumptech.glide.load.Key

class IntCacheKey(val value: Int) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Digests the whole 32-byte buffer: the int fills the first four bytes, big-endian.
        messageDigest.update(ByteBuffer.allocate(32).putInt(value).array())
    }

    /**
     * Equality and hash depend only on value, matching what is digested.
     */
    override fun equals(other: Any?): Boolean = other is IntCacheKey && value == other.value

    override fun hashCode(): Int = value
}
