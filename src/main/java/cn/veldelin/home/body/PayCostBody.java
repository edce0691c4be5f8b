package cn.veldelin.home.body;

/**
 * The sign-up payment order: the WeChat payment fields plus the sign-up id and the Alipay order text.
 */
public class PayCostBody extends WeChatPayBody {
    private String putFishSignUpId;
    private String body;

    public String getPutFishSignUpId() {
        return putFishSignUpId;
    }

    public String getBody() {
        return body;
    }
}
