/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.talvovex.callback;

public class EmptyMarker {}
