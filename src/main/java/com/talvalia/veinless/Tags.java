/*
 * Holds the version string passed to the @Mod annotation.
 */
package com.talvalia.veinless;

public class Tags {
    public static final String VERSION = "master-packages-master+33f0cf7609-dirty";

    private Tags() {}
}
