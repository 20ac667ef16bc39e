package com.google.gson;

/**
 * Stand-in for a class of the app's shrunk copy of Gson, whose JSON work the app does with Gson itself.
 * g(name, flag) is a start-up switch of that copy that Gson has no use for; it is kept, not acted on.
 */
public class f_2 {
    public static void g(String name, boolean enabled) {
    }
}
