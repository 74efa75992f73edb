// Stand-in for the PickerView library (com.bigkoo.pickerview): the time-picked callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date and time confirmed in a TimePickerView. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
