package com.mobile.newFramework.rest.cookies

import okhttp3.Cookie
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Class to be able to serialize the cookie object from Okhttp Cookie
 */
class AigSerializableCookie(@Transient private val mCookie: Cookie) : Serializable {
    @Transient
    private var mSerializableCookie: Cookie? = null

    /**
     * Fields are written in a fixed order that readObject must read back in the same order;
     * changing either side breaks cookies already stored.
     */
    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(mCookie.name)
        out.writeObject(mCookie.value)
        // Session cookies are stored as -1, so readObject skips expiresAt and the rebuilt cookie
        // stays non-persistent.
        out.writeLong(if (mCookie.persistent) mCookie.expiresAt else -1L)
        out.writeObject(mCookie.domain)
        out.writeObject(mCookie.path)
        out.writeBoolean(mCookie.secure)
        out.writeBoolean(mCookie.httpOnly)
        out.writeBoolean(mCookie.hostOnly)
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(inStream: ObjectInputStream) {
        var builder = Cookie.Builder()
        val name = inStream.readObject() as String
        builder = builder.name(name)
        val value = inStream.readObject() as String
        builder = builder.value(value)
        var expiresAt = inStream.readLong()
        if (expiresAt != -1L) {
            // Any non-positive stored time becomes Long.MIN_VALUE, so the rebuilt cookie is
            // already expired.
            if (expiresAt <= 0L) {
                expiresAt = Long.MIN_VALUE
            }
            // Larger values are clamped to this ceiling.
            if (expiresAt > 253402300799999L) {
                expiresAt = 253402300799999L
            }
            builder = builder.expiresAt(expiresAt)
        }
        val domain = inStream.readObject() as String
        builder = builder.domain(domain)
        val path = inStream.readObject() as String
        builder = builder.path(path)
        if (inStream.readBoolean()) builder = builder.secure()
        if (inStream.readBoolean()) builder = builder.httpOnly()
        // hostOnlyDomain replaces the domain set above with the same domain marked host-only.
        if (inStream.readBoolean()) builder = builder.hostOnlyDomain(domain)
        mSerializableCookie = builder.build()
    }

    /**
     * Identity is name, domain and path only, matching hashCode, so a cookie with a new value or
     * expiry equals the one it replaces.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AigSerializableCookie) return false
        val that = other
        return (that.mCookie.name == mCookie.name
                && that.mCookie.domain == mCookie.domain
                && that.mCookie.path == mCookie.path)
    }

    override fun hashCode(): Int {
        var hash = 17
        hash = 31 * hash + mCookie.name.hashCode()
        hash = 31 * hash + mCookie.domain.hashCode()
        hash = 31 * hash + mCookie.path.hashCode()
        return hash
    }

    /**
     * On a deserialized instance this is the rebuilt cookie; otherwise it is the wrapped one.
     */
    val cookie: Cookie
        get() = mSerializableCookie ?: mCookie

    override fun toString(): String {
        return mCookie.toString()
    }

    companion object {
        private const val serialVersionUID = 8567141964901776111L
        fun wrapAll(cookies: Collection<Cookie>): List<AigSerializableCookie> {
            val result: MutableList<AigSerializableCookie> = ArrayList(cookies.size)
            for (cookie in cookies) {
                result.add(AigSerializableCookie(cookie))
            }
            return result
        }
    }
}
