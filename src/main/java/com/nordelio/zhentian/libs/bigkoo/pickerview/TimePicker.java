/*
 * Adapts TimePickerView to a second set of builder names. Each setter forwards to the matching
 * TimePickerView.Builder setter and returns this builder, so calls chain the same way. The
 * listener is wrapped so that the picker's single callback reaches whichever of onTimeSelect or
 * onDateSelected the screen implements. build() creates the underlying view at once, and show() on
 * the result only shows that view.
 */
package com.nordelio.zhentian.libs.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

/**
 * The same date/time picker dialog as {@link TimePickerView}, under the builder names that some
 * report screens use.
 */
public class TimePicker {

    /**
     * The picker calls onTimeSelect; screens that name the callback onDateSelected get it through
     * the default.
     */
    public interface OnTimeSelectListener {
        /**
         * A listener that overrides only onDateSelected is reached through this default.
         * Overriding onTimeSelect bypasses onDateSelected unless that override calls it.
         */
        default void onTimeSelect(Date date, View v) {
            onDateSelected(date, v);
        }

        /**
         * Empty by default, so a listener that overrides neither method ignores the pick.
         */
        default void onDateSelected(Date date, View v) {
        }
    }

    public static class Builder {
        private final TimePickerView.Builder builder;

        public Builder(Context context, final OnTimeSelectListener listener) {
            // The inner builder is created at once, so every setter below writes straight into it,
            // and a later call overwrites an earlier one.
            builder = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // A null listener is allowed; the picker still works, but the picked date is
                    // dropped.
                    if (listener != null) {
                        listener.onTimeSelect(date, v);
                    }
                }
            });
        }

        /**
         * Which wheels to show: year, month, day, hour, minute, second.
         */
        public Builder setType(boolean[] type) {
            builder.setType(type);
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            builder.setLabel(year, month, day, hours, mins, seconds);
            return this;
        }

        public Builder setCenterLabel(boolean centerLabel) {
            builder.isCenterLabel(centerLabel);
            return this;
        }

        public Builder setDialog(boolean dialog) {
            builder.isDialog(dialog);
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            builder.isCyclic(cyclic);
            return this;
        }

        public Builder setDividerColor(int color) {
            builder.setDividerColor(color);
            return this;
        }

        public Builder setBgColor(int color) {
            builder.setBgColor(color);
            return this;
        }

        /**
         * Has the same effect as setBgColor, so whichever of the two is called last wins.
         */
        public Builder setBackgroundColor(int color) {
            builder.setBgColor(color);
            return this;
        }

        /**
         * Color of the wheel texts.
         */
        public Builder setTextColorOut(int color) {
            builder.setTextColor(color);
            return this;
        }

        /**
         * Text size of the wheels, in sp.
         */
        public Builder setTextSize(int size) {
            builder.setContentSize(size);
            return this;
        }

        /**
         * Has the same effect as setTextSize; the last call wins.
         */
        public Builder setContentSize(int size) {
            builder.setContentSize(size);
            return this;
        }

        public Builder setDate(Calendar date) {
            builder.setDate(date);
            return this;
        }

        public Builder setRangeDate(Calendar startDate, Calendar endDate) {
            builder.setRangDate(startDate, endDate);
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            builder.setDecorView(decorView);
            return this;
        }

        /**
         * Each call creates a new TimePickerView from the settings held at that moment, so one
         * builder can produce several pickers.
         */
        public TimePicker build() {
            return new TimePicker(builder.build());
        }
    }

    private final TimePickerView pickerView;

    private TimePicker(TimePickerView pickerView) {
        this.pickerView = pickerView;
    }

    public void show() {
        pickerView.show();
    }
}
