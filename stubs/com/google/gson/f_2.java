package com.google.gson;

/**
 * Stand-in for the app's shrunk copy of Gson: toJson hands on to Gson.
 * g(name, flag) is a start-up switch of that copy that Gson itself has no use for; it is kept, not acted on.
 */
public class f_2 {
    private final Gson gson = new Gson();

    public static void g(String name, boolean enabled) {
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
