/*
 * A one-slot mutable box; element stays null until someone writes it.
 */
package com.galrimex.nwsfony.util;

/**
 * Holds one value that an anonymous class reads and writes after the enclosing method made it.
 */
public final class ObjectRef<T> {
    public T element;
}
