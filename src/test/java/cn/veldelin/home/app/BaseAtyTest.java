/*
 * Tests two rules of BaseAty's response handling through a subclass whose only request asks for
 * the user signature. An answer with code -1 clears the login flag, finishes the screen and starts
 * LoginAty. An answer whose data is an RSA-encrypted Base64 text is decrypted before onHttpSucceed
 * receives it. Each test sets the canned answer for the one path before building the activity,
 * because the request is sent during setup.
 */
package cn.veldelin.home.app;

import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.api.LoginApi;
import cn.veldelin.home.login.LoginAty;

import com.android.net.HttpResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base screen: an expired session sends the user to login; RSA-wrapped answers are opened. */
@RunWith(RobolectricTestRunner.class)
public class BaseAtyTest {

    private static final String PATH = "/appApi/IM/getUserSig";

    /** A tiny screen whose request is LoginApi.getUserSig; it keeps the body it was handed. */
    public static class RequestAty extends BaseAty {
        /**
         * Stays null until the first success callback; both tests poll for it to turn non-null.
         */
        String seen;

        @Override
        public void onHttpRequest() {
            super.onHttpRequest();
            new LoginApi().getUserSig(this);
        }

        @Override
        public void onHttpSucceed(HttpResponse response) {
            super.onHttpSucceed(response);
            // Stored after the base class has handled the response, so the RSA test sees the
            // decrypted text. In the expired case this callback still arrives, which is what lets
            // that test stop waiting.
            seen = response.body();
        }
    }

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void expiredSessionClearsLoginAndOpensLogin() {
        Backend.answer(PATH, "{\"code\":\"-1\",\"msg\":\"登录过期\"}");
        // LoginAty serves only as a handle to set the stored login flag to true; the test then
        // checks that BaseAty cleared it.
        Robolectric.buildActivity(LoginAty.class).setup().get().setLogin(true);
        RequestAty aty = Robolectric.buildActivity(RequestAty.class).setup().get();
        // await blocks until the condition holds, because the answer arrives asynchronously.
        Backend.await(() -> aty.seen != null);
        assertFalse(aty.isLogin());
        assertTrue(aty.isFinishing());
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rsaDataIsOpenedBeforeTheScreenSeesIt() throws Exception {
        // Two RSA blocks: their Base64 text ends with "==", the mark the base looks for.
        String clear = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"userSig\":\"" + new String(new char[120]).replace('\0', 's') + "\"}}";
        // The answer carries no code field, only the encrypted data, so the screen can receive the
        // clear JSON only if the base decrypts it.
        Backend.answer(PATH, "{\"data\":\"" + encryptWithServerKey(clear) + "\"}");
        RequestAty aty = Robolectric.buildActivity(RequestAty.class).setup().get();
        Backend.await(() -> aty.seen != null);
        assertEquals(clear, aty.seen);
    }

    private static String encryptWithServerKey(String text) throws Exception {
        // The key file holds a Base64 PKCS#8 key; trim drops surrounding whitespace such as a
        // trailing newline before decoding.
        byte[] der = Base64.getDecoder().decode(new String(Files.readAllBytes(Paths.get("stubs/server/private_key.txt"))).trim());
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // PKCS#1 v1.5 padding takes 11 bytes of a block, so 117 bytes is the input limit for a
        // 128-byte key. Each chunk's ciphertext is appended in order.
        for (int i = 0; i < data.length; i += 117) {
            out.write(cipher.doFinal(data, i, Math.min(117, data.length - i)));
        }
        String rsa = Base64.getEncoder().encodeToString(out.toByteArray());
        // Checks the test's own premise: the result ends with the mark the base looks for and
        // cannot contain the plain word code.
        assertTrue(rsa.endsWith("==") && !rsa.contains("code"));
        return rsa;
    }
}
