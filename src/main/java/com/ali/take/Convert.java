/*
 * Reads the first type argument of the subclass's direct generic superclass, e.g. class X extends
 * Convert<Api> gives Api.class.
 */
package com.ali.take;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base that reads the class given as its type argument by a subclass (class X extends Convert&lt;Api&gt;).
 */
public class Convert<E> {

    @SuppressWarnings("unchecked")
    public Class<E> getTClass() {
        Type superclass = getClass().getGenericSuperclass();
        // The cast needs a direct subclass with a concrete argument; a raw Convert instance's
        // superclass is Object, and the cast throws ClassCastException.
        return (Class<E>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
