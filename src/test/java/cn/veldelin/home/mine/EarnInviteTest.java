/*
 * Checks the earn screen and the invitation form. The earn test stores a user id and waits for the
 * invite list and the code image. It then decodes the QR bitmap with ZXing to check that the share
 * link carries that id and ends with the type parameter. The invitation test submits a phone
 * number and reads the dialog that follows.
 */
package cn.veldelin.home.mine;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.app.Token;

import com.android.utils.DataStorage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 赚取商城币 (MineFgt tv_earn, no extras): invite list and the QR code of the share link; the invitation form. */
@RunWith(RobolectricTestRunner.class)
public class EarnInviteTest {

    @Before
    public void setUp() {
        Backend.start();
        // Each test starts with a fresh backend and a token set before any screen opens.
        Token.put("t");
    }

    @Test
    public void earnShowsInvitesAndQrCodeOfShareLink() throws Exception {
        // The share link read from the QR code must contain this stored id.
        DataStorage.with(RuntimeEnvironment.getApplication()).put("USER_ID", "u1");
        Backend.answer("/appApi/personalCenterPersonalHomepage/personalData", "{\"code\":\"0\",\"data\":{}}");
        Backend.answer("/appApi/personalCenterOther/listIInvite", "{\"code\":\"0\",\"data\":[{\"nickname\":\"小张\",\"createTime\":\"2020-05-01\"}]}");
        EarnMallMoneyAty aty = Robolectric.buildActivity(EarnMallMoneyAty.class).setup().get();
        ListView invites = aty.findViewById(R.id.rv_content);
        ImageView code = aty.findViewById(R.id.iv_code);
        // The list count and the bitmap drawable are awaited together, since either may be ready
        // later than the other.
        Backend.await(() -> invites.getAdapter().getCount() == 1 && code.getDrawable() instanceof BitmapDrawable);
        TextView name = invites.getAdapter().getView(0, null, invites).findViewById(R.id.tv_nickname);
        assertEquals("小张", name.getText().toString());

        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Copies every pixel as ARGB ints, the form RGBLuminanceSource takes, so HybridBinarizer
        // and QRCodeReader can decode the link text.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // Matching id=u1 with the trailing ampersand ensures the id is the whole parameter value,
        // not the prefix of a longer one.
        assertTrue(link, link.contains("id=u1&") && link.endsWith("type=8"));
    }

    @Test
    public void invitationSubmitShowsDownloadDialog() {
        InvitationAty aty = Robolectric.buildActivity(InvitationAty.class).setup().get();
        ((EditText) aty.findViewById(R.id.et_phone)).setText("13800000000");
        // No backend reply is set here, yet the dialog is read right after the click.
        Screens.click(aty, R.id.btn_submit);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // Only the start of the message is checked.
        assertTrue(message.getText().toString().startsWith("300商城币领取成功"));
        assertEquals("立即免费下载", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter)).getText().toString());
    }
}
