// Stand-in for the helper library's list-dialog item: one line of text.
package com.android.app.dialog;

/**
 * Stand-in for the helper library's list-dialog item: one line of text.
 */
public class ItemDialogBody {

    private final String name;

    public ItemDialogBody(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
