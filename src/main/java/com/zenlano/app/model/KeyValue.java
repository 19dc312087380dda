/*
 * Holds one key and value pair whose text form is just the value.
 */
package com.zenlano.app.model;

public class KeyValue {

    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
