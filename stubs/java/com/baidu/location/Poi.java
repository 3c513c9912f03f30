/*
 * Stand-in for the location SDK's Poi (a place near the user): the SDK is not rebuilt, so the app
 * makes these from the places the server names near the user's position.
 */
package com.baidu.location;

public class Poi {

    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
