package cn.veldelin.home.mine;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.veldelin.home.R;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Taps and typing on the screens under test, and on the HKDialog shown last. */
final class Ui {

    private Ui() {
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the answers of requests already sent reach the screen. */
    static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            android.os.SystemClock.sleep(0);
        }
    }

    static View row(android.widget.AbsListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    static View row(android.support.v7.widget.RecyclerView rv, int i) {
        android.support.v7.widget.RecyclerView.Adapter a = rv.getAdapter();
        android.support.v7.widget.RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a view of the last dialog, e.g. its confirm text. */
    static void dialogClick(int id) {
        dialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text shown in the last dialog, e.g. a row of an ItemDialog. */
    static void dialogText(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the DateSelector's date dialog, then its time dialog. */
    static void pickDateTime(int year, int month, int day, int hour, int minute) {
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) dialog();
        date.updateDate(year, month - 1, day);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) dialog();
        time.updateTime(hour, minute);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers a time-only DateSelector. */
    static void pickTime(int hour, int minute) {
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) dialog();
        time.updateTime(hour, minute);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks row i of the last HKDialog.itemSelect list. */
    static void pick(int i) {
        ListView lv = dialog().findViewById(R.id.lv_content);
        row(lv, i).findViewById(R.id.tv_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
