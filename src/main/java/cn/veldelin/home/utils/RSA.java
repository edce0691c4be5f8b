package cn.veldelin.home.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The app's RSA protocol: RSA/ECB/PKCS1Padding with the server's 1024-bit public key, Base64 text (NO_WRAP).
 * {@link #encrypt} seals request JSON for the server; {@link #decrypt} opens what the server encrypted with its
 * private key. Long texts go in blocks (117 bytes of input, 128 bytes of cipher text).
 */
public class RSA {

    /** The server's public key, X.509 DER in Base64. Its private key is in stubs/server/private_key.txt. */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+00a0du1WgoA4/AJT2Vvf6I0COwdKCKv4a3tejpCtSaxgkSQ1k3fCM+FeRnAphguJ3a8gPWYXZhLSNZTSJfxdTUydcyWbc8eYHtuqRRLb604Z1onyP9vLzYN446j5NYRJqFrgRtkqqEG0g0a2HAnS1Vh+lL4Edrrvyd1wmf69iwIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final int KEY_BYTES = 128;
    private static final int MAX_ENCRYPT_BLOCK = KEY_BYTES - 11;

    // 公钥加密
    public static String encrypt(String str) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey());
            byte[] data = cipher(cipher, str.getBytes(StandardCharsets.UTF_8), MAX_ENCRYPT_BLOCK);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 公钥解密（服务端私钥加密的数据）
    public static String decrypt(String str) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, publicKey());
            byte[] data = cipher(cipher, Base64.decode(str, Base64.NO_WRAP), KEY_BYTES);
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static PublicKey publicKey() throws Exception {
        byte[] der = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    private static byte[] cipher(Cipher cipher, byte[] input, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < input.length; i += block) {
            out.write(cipher.doFinal(input, i, Math.min(block, input.length - i)));
        }
        return out.toByteArray();
    }
}
