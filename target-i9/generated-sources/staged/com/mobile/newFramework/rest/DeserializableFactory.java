package com.mobile.newFramework.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.newFramework.objects.IJSONSerializable;

public class DeserializableFactory {

    /**
     * Loads the fully qualified class name and calls its no-arg constructor. A missing class, or a
     * constructor that cannot be accessed or instantiated, throws one of the declared exceptions.
     */
    @Nullable
    public IJSONSerializable createObject(@NonNull String clazz)
            throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        Class<?> klass;
        Object object;

        klass = Class.forName(clazz);
        object = klass.newInstance();

        // Instances that don't implement IJSONSerializable yield null
        if (object instanceof IJSONSerializable) {
            return (IJSONSerializable) object;
        }
        return null;
    }
}
