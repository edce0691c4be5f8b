/*
 * Names cache files for the video cache from their URL. A URL whose last dot sits more than 18
 * characters in keeps only its tail as the name, and any other URL is named by its MD5 hash plus a
 * short extension when one is found.
 */
package cn.veldelin.home.utils;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

/* 解决url太长的问题*/
public class MyFileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        //取url末尾部分（最后一个点前18个字符起）作为文件名，否则用url的MD5
        int graduationIndex = url.lastIndexOf('.');
        int minDefaultFileName = 18;
        // The kept name is the 18 characters before the last dot plus everything after it, so
        // ".../abcdefghijklmnopqr.mp4" becomes "abcdefghijklmnopqr.mp4".
        if (url.length() > minDefaultFileName && graduationIndex > minDefaultFileName) {
            return url.substring(graduationIndex - minDefaultFileName);
        }else{
            String fileName = ProxyCacheUtils.computeMD5(url);
            return !TextUtils.isEmpty(extension) ? fileName + "." + extension : fileName;
        }

    }

    private String getExtension(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // This accepts at most four characters after the dot, as in "mp4" or "m3u8", and only when
        // that dot comes after the last slash.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }
        return extension;
    }
}
