/*
 * Wraps the given text in a font tag that colours it #5896F4 for HTML display; the text is
 * inserted as it is.
 */
package cn.veldelin.home.utils;

public class HtmlHelper {
    public static String createBlueHtml(String str) {
        StringBuffer mStringBuffer = new StringBuffer();
        mStringBuffer.append("<font color=\"#5896F4\">")
                .append(str)
                .append("</font>");
        String mString = mStringBuffer.toString();

        return mString;
    }
}
