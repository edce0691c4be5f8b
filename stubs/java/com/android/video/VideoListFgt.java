// Stand-in for the helper library's video picker page.
package com.android.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;

/**
 * Stand-in for the helper library's video picker page (a device): when shown it finishes its
 * activity with the file named by the system property "picker.file" as a VideoMedia in the
 * "video_media" extra (RESULT_OK), or, without such a file, cancelled.
 */
public class VideoListFgt extends Fragment {

    public static final String PICKER_FILE = "picker.file";

    /**
     * The loader for the list's thumbnails; subclasses give their own.
     */
    public VideoAdapter.VideoImageLoader onCreateVideoImageLoader() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String path = System.getProperty(PICKER_FILE);
        if (path != null && new File(path).isFile()) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("video_media", VideoHelper.query(new File(path))));
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        activity.finish();
    }
}
