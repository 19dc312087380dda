package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's Poi (not served by any registry): a named place near a
 * location fix.
 */
public class Poi {
    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
