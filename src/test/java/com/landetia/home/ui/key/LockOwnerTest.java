package com.landetia.home.ui.key;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.main.MainActivity;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import backend.State;

/**
 * A logged-in start of the owner (role 255) of one lock that other people hold keys of; the key
 * screens are then started from the main screen as the app starts them.
 */
abstract class LockOwnerTest extends AppTest {
    static final String OWNER = "13800000001";
    static final String LOCK = "AILOCK_112233445566";
    private int serial = 9000;
    MainActivity main;

    /** "yyyy-MM-dd HH:mm:ss" so many days from now. */
    static String days(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, n);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    /** A key of the lock as the back-end holds it. */
    State.Key seedKey(String phone, String name, int keytype, int role, String start, String end) {
        return seedKey(LOCK, phone, name, keytype, role, start, end);
    }

    State.Key seedKey(String lock, String phone, String name, int keytype, int role, String start, String end) {
        synchronized (server.state()) {
            State.Lock l = server.state().locks.get(lock);
            State.Key k = new State.Key();
            k.keyid = "K" + (++serial);
            k.lockid = lock;
            k.houseid = l.houseid;
            k.lockname = l.lockname;
            k.detailaddr = l.detailaddr;
            k.regionaddr = l.regionaddr;
            k.useraccount = phone;
            k.keyholder = phone;
            k.authaccount = OWNER;
            k.username = name;
            k.keytype = keytype;
            k.userrole = role;
            k.startdate = start;
            k.expireddate = end;
            k.applytime = start;
            k.authtime = start;
            k.keysign = "0000000000000000";
            server.state().keys.put(k.keyid, k);
            return k;
        }
    }

    /** Picks a day and time in the latest picker dialog and confirms (the dialog keeps the day within its range). */
    void pick(Calendar when) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker day = find(dialog.getWindow().getDecorView(), DatePicker.class);
        TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
        day.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        time.setHour(when.get(Calendar.HOUR_OF_DAY));
        time.setMinute(when.get(Calendar.MINUTE));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A day so many days from now at the given time. */
    static Calendar at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c;
    }

    /** Presses the confirm button of the app's alert dialog now showing. */
    void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every row's texts: the list laid out tall enough to hold them all. */
    static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return texts(rv);
    }

    /** The row showing a text (the list laid out tall), or a failure. */
    static View row(RecyclerView rv, String shown) {
        rows(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(shown)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row shows " + shown);
    }

    /** Ticks or unticks a check box as a finger does (the screens ignore changes not pressed). */
    void press(View box) {
        box.setPressed(true);
        click(box);
        box.setPressed(false);
    }

    /** The owner's admin key (a year long, till noon), then the owner's start up to the main screen with the keys stored. */
    void ownerLoggedIn() {
        seedKey(OWNER, "", 0, 255, days(-30), days(365).substring(0, 10) + " 12:00:00");
        storedLogin(OWNER, "pw-owner");
        main = follow(launch(), MainActivity.class);
        until("the owner's keys", () -> data().getAiKey(OWNER, LOCK) != null);
    }
}
