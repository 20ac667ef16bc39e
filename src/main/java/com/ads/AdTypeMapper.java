package com.ads;

public class AdTypeMapper {
    // A config entry names its ad network by the network's type id written as text.
    public static int getTypeId(String name) {
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
