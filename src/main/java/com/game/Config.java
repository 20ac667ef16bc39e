/*
 * Holds three service keys as constants, each built once at class load by StringDecoder.decode.
 */
package com.game;

import codec.StringDecoder;

public class Config {
    public static final String umengAppKey = StringDecoder.decode(new byte[]{}, "");
    public static final String googleClientId = StringDecoder.decode(new byte[]{}, "");
    public static final String mediationAppKey = StringDecoder.decode(new byte[]{}, "");
}
