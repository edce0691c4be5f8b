/*
 * A single-method callback that gives the implementer an int bottomId when it is invoked.
 */
package cn.veldelin.home.widget;

public interface OnBottomClickListener {
    void onClick(int bottomId);
}
