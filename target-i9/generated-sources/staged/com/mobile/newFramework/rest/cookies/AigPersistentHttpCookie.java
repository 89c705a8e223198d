package com.mobile.newFramework.rest.cookies;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * Serializable wrapper that persists an HttpCookie field by field
 *
 */
public class AigPersistentHttpCookie implements Serializable {
    /**
     * Changing this makes previously saved cookies unreadable.
     */
    private static final long serialVersionUID = 8567141964901776111L;

    /**
     * Both fields are transient, so all cookie state goes through writeObject and readObject.
     * mCookie is null after deserialization.
     */
    private final transient HttpCookie mCookie;
    private transient HttpCookie mSerializableCookie;

    public AigPersistentHttpCookie(HttpCookie _cookie) {
        this.mCookie = _cookie;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads must follow the exact order and types of writeObject; changing one without the
        // other corrupts every later field.
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        mSerializableCookie = new HttpCookie(name, value);
        mSerializableCookie.setComment((String) in.readObject());
        mSerializableCookie.setDomain((String) in.readObject());
        // maxAge is written as a boxed Long and read back as one.
        mSerializableCookie.setMaxAge((Long) in.readObject());
        mSerializableCookie.setPath((String) in.readObject());
        mSerializableCookie.setVersion(in.readInt());
        mSerializableCookie.setSecure(in.readBoolean());
        mSerializableCookie.setDiscard(in.readBoolean());
        mSerializableCookie.setCommentURL((String) in.readObject());
        mSerializableCookie.setPortlist((String) in.readObject());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // mCookie must be non-null here.
        out.writeObject(mCookie.getName());
        out.writeObject(mCookie.getValue());
        out.writeObject(mCookie.getComment());
        out.writeObject(mCookie.getDomain());
        out.writeObject(mCookie.getMaxAge());
        out.writeObject(mCookie.getPath());
        out.writeInt(mCookie.getVersion());
        out.writeBoolean(mCookie.getSecure());
        out.writeBoolean(mCookie.getDiscard());
        out.writeObject(mCookie.getCommentURL());
        out.writeObject(mCookie.getPortlist());
    }

    public HttpCookie getCookie() {
        // A deserialized instance has only the rebuilt cookie; a freshly built one has only the
        // original.
        return mSerializableCookie == null ? mCookie : mSerializableCookie;
    }

    @Override
    public String toString() {
        return getCookie().toString();
    }
}
