/*
 * Empty abstract type with two type parameters; it declares no members or behavior.
 */
package com.nineoldandroids.a;

public abstract class a<T, V> {
}
