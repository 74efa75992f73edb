// Stand-in for the PickerView library (com.bigkoo.pickerview): builder of the date/time picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the picker settings. Colours, sizes and labels only style the original wheels and are
 * accepted without effect here.
 */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public boolean[] type = {true, true, true, false, false, false};
    public String cancelText, submitText, titleText;
    public boolean cancelable = true;
    public Calendar date, startDate, endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are picked. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Preset date; the current time when not set. */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** Earliest and latest date that can be picked; either may be null. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
