/*
 * Encrypts and decrypts strings with one AES key per install. The first getInstance builds the
 * only instance, which reads the Base64 key from preferences or, when none is stored, generates a
 * 256-bit key and saves it; later calls reuse that instance. encrypt and decrypt take their cipher
 * from the private cipher method, so both calls must be given the same associated data or decrypt
 * fails its tag check.
 */
package crypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.DeviceUtils2;

/**
 * AES/GCM with a key made once per install and kept Base64 in the app's preferences.
 * Output is Base64 of IV + ciphertext + tag; a changed text fails its tag on decrypt.
 */
public class CryptoHelper {
    private static final String KEY_PREF = "crypto_aes_key";
    private static final int IV_LENGTH = 12;
    private static CryptoHelper instance;
    private final SecretKey key;

    /**
     * An empty stored value, as on a first run, makes a new key; it is saved before use so the
     * next process start decodes the same key.
     */
    private CryptoHelper(Context context) throws Exception {
        String stored = DeviceUtils2.getString(context, KEY_PREF, "");
        if (TextUtils.isEmpty(stored)) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            stored = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            DeviceUtils2.saveString(context, KEY_PREF, stored);
        }
        key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    /**
     * Synchronized so two threads can't both build an instance; only the application context
     * reaches the constructor.
     */
    public static synchronized CryptoHelper getInstance(Context context) throws Exception {
        if (instance == null) {
            instance = new CryptoHelper(context.getApplicationContext());
        }
        return instance;
    }

    public String encrypt(String text, byte[] associatedData) throws Exception {
        // A fresh random 12-byte IV on each call; decrypt reads it back from the first IV_LENGTH
        // bytes of the output.
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, associatedData);
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(IV_LENGTH + sealed.length).put(iv).put(sealed).array(),
                Base64.NO_WRAP);
    }

    public String decrypt(String encrypted, byte[] associatedData) throws Exception {
        byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
        // The first 12 bytes are the IV; everything after them is ciphertext followed by the
        // 16-byte tag, from the 128 bits set in cipher.
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(data, IV_LENGTH), associatedData);
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode, byte[] iv, byte[] associatedData) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, iv));
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        return cipher;
    }
}
