package com.game;

import codec.StringDecoder;

public class Config {
    public static final String hostUrl = StringDecoder.decode(new byte[]{}, "");
    public static final String loginKey = StringDecoder.decode(new byte[]{}, "");
    public static final String userAgent = StringDecoder.decode(new byte[]{}, "");
}
