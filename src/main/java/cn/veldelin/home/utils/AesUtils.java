/*
 * Encrypts a string with AES under a fixed key and returns the result as Base64 text.
 */
package cn.veldelin.home.utils;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    // 加密
    public static String encrypt(String str) {
        // Null or empty input comes back unchanged; any exception in the try yields null instead
        // of propagating.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            // 指定秘钥为16字节，直接使用
            String password = "YOUR_AES_KEY_16B";
            // AES加密
            byte[] data = encrypt(password, str);
            // 用Base64转码
            return new String(android.util.Base64.encode(data, android.util.Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] encrypt(String sKey, String str) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(), "AES/ECB/PKCS5Padding");
        // Plain "AES" takes the provider's default mode and padding. The key bytes use the
        // platform charset, and a key length other than 16, 24 or 32 bytes makes init throw.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(str.getBytes("UTF-8"));
    }

    // 解密
    private byte[] decrypt(byte[] cipherByte, String password) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(password.getBytes(), "AES/ECB/PKCS5Padding");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(cipherByte);

    }
}
