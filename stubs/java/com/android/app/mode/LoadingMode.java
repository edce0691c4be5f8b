// Stand-in for the helper library's loading modes: DIALOG shows a modal progress dialog.
package com.android.app.mode;

/**
 * Stand-in for the helper library's loading modes: DIALOG shows a modal progress dialog.
 */
public enum LoadingMode {
    DIALOG
}
