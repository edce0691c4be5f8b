package cn.veldelin.home.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import org.robolectric.shadows.ShadowDialog;

/** Rows of the lists under test, and taps on the HKDialog shown last. */
final class Ui {

    private Ui() {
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
        Screens.tap(dialog().findViewById(id));
    }

    /** Answers the DateSelector's date dialog, then its time dialog. */
    static void pickDateTime(int year, int month, int day, int hour, int minute) {
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) dialog();
        date.updateDate(year, month - 1, day);
        Screens.tap(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        pickTime(hour, minute);
    }

    /** Answers a time-only DateSelector. */
    static void pickTime(int hour, int minute) {
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) dialog();
        time.updateTime(hour, minute);
        Screens.tap(time.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks row i of the last HKDialog.itemSelect list. */
    static void pick(int i) {
        ListView lv = dialog().findViewById(R.id.lv_content);
        Screens.tap(row(lv, i).findViewById(R.id.tv_name));
    }
}
