/*
 * Final key and value pair; AdManagerBase reads the value as a Number.
 */
package com.talvavia.ad.entity;

public class KeyValueParam<T> {
    public final String key;
    public final T value;

    public KeyValueParam(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
