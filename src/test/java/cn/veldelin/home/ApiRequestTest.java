/*
 * Checks that calls made through LoginApi, UploadApi and PondApi reach the local server started by
 * Backend, and that its answers come back to one shared OnHttpListener. Each test writes the
 * answer for a path with Backend.answer and then makes a call. It then runs the main looper
 * through Backend.await until the listener has stored a response. Finally it reads the lines the
 * server logged for that path with Backend.requests and checks what the request carried.
 */
package cn.veldelin.home;

import cn.veldelin.home.api.LoginApi;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.api.UploadApi;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.body.Body;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.net.OnHttpListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Requests built by the api classes reach the backend stand-in, and its answers the listener. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    /**
     * Set by the listener and polled by Backend.await. JUnit makes a new instance for each test,
     * so both start at null.
     */
    private HttpResponse succeeded;
    private HttpResponse failed;
    private final OnHttpListener listener = new OnHttpListener() {
        @Override
        public void onHttpSucceed(HttpResponse response) {
            succeeded = response;
        }

        @Override
        public void onHttpFailure(HttpResponse response) {
            failed = response;
        }
    };

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void jsonFieldsReachServerAndAnswerReachesListener() {
        // The data object in the answer must reach Body.getData as raw JSON text.
        Backend.answer("/appApi/loginRegisterMgt/getSmsVerifyCode", "{\"code\":\"0\",\"msg\":\"sent\",\"data\":{\"n\":1}}");
        new LoginApi().getSms("13800000000", listener);
        Backend.await(() -> succeeded != null);
        Body body = JsonParser.parseJSONObject(Body.class, succeeded.body());
        assertEquals("sent", body.getMsg());
        assertEquals("{\"n\":1}", body.getData());
        // The log line for this path must show token "-" followed by the phone sent as a JSON
        // field.
        assertTrue(Backend.requests("/appApi/loginRegisterMgt/getSmsVerifyCode"),
                Backend.requests("/appApi/loginRegisterMgt/getSmsVerifyCode").contains("token=- {\"phone\":\"13800000000\"}"));
    }

    @Test
    public void multipartFileCarriesTokenHeader() throws Exception {
        Backend.answer("/adminApi/common/uploadImage", "{\"code\":\"0\",\"msg\":\"\",\"data\":\"a.png\"}");
        File picture = File.createTempFile("pic", ".png");
        // 321 zero bytes, so the logged line can be matched on the file size.
        Files.write(picture.toPath(), new byte[321]);
        // Stored before the upload so the request must carry this token.
        Token.put("tok-1");
        new UploadApi().uploadImage(picture, listener);
        Backend.await(() -> succeeded != null);
        assertTrue(Backend.requests("/adminApi/common/uploadImage").contains("token=tok-1 file=321B"));
    }

    @Test
    public void rsaBodyIsOpenedByTheServerKey() {
        Backend.answer("/appApi/hkList/createOrderForOrdinaryPayment", "{\"code\":\"0\",\"msg\":\"\"}");
        new PondApi().normalPay("c1", "g1", "5", listener);
        Backend.await(() -> succeeded != null);
        String line = Backend.requests("/appApi/hkList/createOrderForOrdinaryPayment");
        // Passes only if the logged line has the rsa: marker along with the pond id and amount
        // given to normalPay.
        assertTrue(line, line.contains("rsa:{") && line.contains("\"fishingGroundId\":\"g1\"") && line.contains("\"hkCurrency\":\"5\""));
    }

    @Test
    public void missingAnswerReachesFailure() {
        // No answer is written for this path, so the reply is a 404 whose body has code "1", and
        // it lands in onHttpFailure.
        new LoginApi().userAgreement(listener);
        Backend.await(() -> failed != null);
        assertEquals(404, failed.code());
        assertEquals("1", JsonParser.parseJSONObject(Body.class, failed.body()).getCode());
    }
}
