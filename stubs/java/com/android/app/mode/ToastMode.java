// Stand-in for the helper library's toast kinds: a success or a failure message.
package com.android.app.mode;

/**
 * Stand-in for the helper library's toast kinds: a success or a failure message.
 */
public enum ToastMode {
    SUCCEED, FAILURE
}
