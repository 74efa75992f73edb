// Stand-in for the PickerView library (com.bigkoo.pickerview): the date/time picker dialog,
// built on the platform DatePicker and TimePicker.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/** A dialog picking a date (and time when the type asks for it) that hands the result to the listener. */
public class TimePickerView {
    private final TimePickerBuilder options;
    private Calendar date;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        this.date = options.date;
    }

    /** Presets the date shown the next time the picker opens. */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        Calendar c = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        LinearLayout layout = new LinearLayout(options.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(options.context);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) datePicker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) datePicker.setMaxDate(options.endDate.getTimeInMillis());
        layout.addView(datePicker);
        TimePicker timePicker = new TimePicker(options.context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
        if (options.type[3] || options.type[4]) layout.addView(timePicker);
        new AlertDialog.Builder(options.context)
                .setTitle(options.titleText)
                .setView(layout)
                .setCancelable(options.cancelable)
                .setNegativeButton(options.cancelText, null)
                .setPositiveButton(options.submitText, (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            options.type[3] ? timePicker.getHour() : 0, options.type[4] ? timePicker.getMinute() : 0);
                    date = picked;
                    options.listener.onTimeSelect(picked.getTime(), layout);
                })
                .show();
    }
}
