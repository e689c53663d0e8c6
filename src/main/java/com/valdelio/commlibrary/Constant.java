package com.valdelio.commlibrary;

/**
 * Library-wide switches.
 */
public class Constant {
    /** Debug build: turns on LogUtil output and the network inspector. Off for release. */
    public static final boolean DEBUG = false;
}
