/*
 * Encrypts and decrypts UTF-8 text with DES in CBC mode with PKCS5 padding, using a fixed IV from
 * Settings and a key string from the caller. The ciphertext is carried as Base64 text. decrypt
 * reverses encrypt only when both get the same key, and NetworkHelper and SendResponseHandler both
 * pass Settings.DES_KEY.
 */
package com.elroza.carapp.update;

import android.util.Base64;

import com.elroza.carapp.app.Settings;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher
{
    /**
     * Built once from the default-charset bytes of the setting. DES in CBC mode needs exactly 8
     * bytes here, or cipher.init throws InvalidAlgorithmParameterException.
     */
    private static final byte[] IV = Settings.DES_IV.getBytes();

    public static String encrypt(String msg, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {

        // DESKeySpec uses only the first 8 bytes of the key and throws InvalidKeyException if
        // fewer are given.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        IvParameterSpec ivSpec = new IvParameterSpec(IV);

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);

        byte[] data = msg.getBytes("UTF-8");
        byte[] result = cipher.doFinal(data);

        // Base64.DEFAULT puts line breaks into long output; Base64.decode in decrypt accepts them.
        return new String(Base64.encode(result, Base64.DEFAULT), "UTF-8");
    }

    public static String decrypt(byte[] raw, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // raw is the Base64 text as bytes, so it is decoded before decryption. A wrong key or
        // damaged data normally fails the padding check and throws BadPaddingException.
        byte[] data = Base64.decode(raw, Base64.DEFAULT);

        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        IvParameterSpec ivSpec = new IvParameterSpec(IV);

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
        byte[] body = cipher.doFinal(data);

        return new String(body, "UTF-8");
    }
}
