// Stand-in for the helper library's video recorder.
package com.android.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.File;

/**
 * Stand-in for the helper library's video recorder (a device): it finishes at once with the file
 * named by the system property "picker.file" in the "path" extra (RESULT_OK), or, without such a
 * file, cancelled. The asked width/height extras are not used.
 */
public class VideoRecordAty extends AppCompatActivity {

    public static final String PICKER_FILE = "picker.file";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty(PICKER_FILE);
        if (path != null && new File(path).isFile()) {
            setResult(RESULT_OK, new Intent().putExtra("path", path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
