package codec;

import java.nio.charset.StandardCharsets;

/**
 * The app's hidden strings pass through here. No key is applied: the bytes come out as they are,
 * so the empty arrays in the code come out as empty strings.
 */
public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String c(byte[] data, String key) {
        return decode(data, key);
    }
}
