/*
 * Four static guards: the two check methods throw only when the value is null and put the given
 * name in the message, while the two throw methods raise every time they are called.
 */
package com.galrimex.nwsfony.util;

/**
 * Null checks for the activities. Each check throws a NullPointerException that names the
 * expression or parameter that was null; the throw methods never return, so callers follow them
 * with {@code throw null} to end the branch.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            // For expression "view" the message reads "view must not be null".
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    /**
     * Throws IllegalStateException rather than a NullPointerException, for a property read before
     * anything assigned it.
     */
    public static void throwUninitializedProperty(String property) {
        throw new IllegalStateException("Property " + property + " has not been initialized");
    }
}
