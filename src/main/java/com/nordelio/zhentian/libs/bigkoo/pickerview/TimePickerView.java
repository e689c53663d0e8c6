/*
 * Builds a date/time picker dialog whose wheels stay within a start–end range. The Builder only
 * records settings. build() runs the constructor, which styles a PickerDialog, clamps the initial
 * date into the range, adds one NumberPicker per shown field and calls updateRanges once. Every
 * wheel change writes its value into the shared values array and calls updateRanges again, which
 * reclamps the later fields and their wheels. On submit, getSelectedDate turns values into a Date
 * for the listener.
 */
package com.nordelio.zhentian.libs.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker shown as a dialog with one wheel per shown field (year, month, day, hour,
 * minute, second). 确定 hands the picked date to the OnTimeSelectListener; fields whose wheel is
 * not shown keep the value of the initial date.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * Indexes here match FIELDS, labels and the values array: 0 is year and 5 is second.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;
        private boolean cyclic;
        private boolean dialog;
        /**
         * The colors stay null until set, so the dialog keeps its own colors for any that are
         * never set.
         */
        private Integer dividerColor;
        private Integer bgColor;
        private Integer textColor;
        private int contentSize = 18;
        /**
         * All three dates may stay null. The constructor then uses now, and the range 1900-01-01
         * 00:00:00 to 2100-12-31 23:59:59.
         */
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which wheels to show: year, month, day, hour, minute, second.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * Labels of the six wheels, in the setType order.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * true: each label is shown once beside its wheel; false: after every value in the wheel.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /**
         * true: a centred dialog; false (default): a panel at the bottom of the screen.
         */
        public Builder isDialog(boolean dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Text size of the wheels, in sp.
         */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /**
         * The date selected when the picker opens (now if not set).
         */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * The earliest and latest selectable dates; either may be null.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * The picker always opens in its own dialog window; a null decor view (the only value
         * used) stands for the current activity's window.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    /**
     * Holds the Calendar field for each index of values. It is used only when the result date is
     * built.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerDialog pickerDialog;
    /**
     * Slot i stays null when the wheel for field i is hidden. updateRanges skips those slots but
     * still clamps their values.
     */
    private final NumberPicker[] wheels = new NumberPicker[6];
    /** Current value of each field; month is 1-based here. */
    private final int[] values = new int[6];
    /**
     * start and end use the same 1-based month layout as values and never change after
     * construction.
     */
    private final int[] start;
    private final int[] end;
    private final boolean cyclic;

    private TimePickerView(final Builder builder) {
        pickerDialog = new PickerDialog(builder.context);
        cyclic = builder.cyclic;
        pickerDialog.setCentered(builder.dialog);
        pickerDialog.setContentSize(builder.contentSize);
        if (builder.dividerColor != null) {
            pickerDialog.setDividerColor(builder.dividerColor);
        }
        if (builder.bgColor != null) {
            pickerDialog.setBackgroundColor(builder.bgColor);
        }
        if (builder.textColor != null) {
            pickerDialog.setTextColor(builder.textColor);
        }

        start = builder.startDate != null ? toValues(builder.startDate) : new int[]{1900, 1, 1, 0, 0, 0};
        end = builder.endDate != null ? toValues(builder.endDate) : new int[]{2100, 12, 31, 23, 59, 59};
        Calendar initial = builder.date != null ? builder.date : Calendar.getInstance();
        System.arraycopy(toValues(initial), 0, values, 0, 6);
        // The initial date is moved into the range as a whole. For example, 1899-06-10 with the
        // default bounds becomes 1900-01-01 00:00:00, not 1900-06-10.
        if (compare(values, start) < 0) {
            System.arraycopy(start, 0, values, 0, 6);
        } else if (compare(values, end) > 0) {
            System.arraycopy(end, 0, values, 0, 6);
        }

        // No type given shows every wheel.
        boolean[] type = builder.type != null ? builder.type : new boolean[]{true, true, true, true, true, true};
        for (int i = 0; i < 6; i++) {
            // A type array shorter than six hides the fields it does not reach.
            if (i >= type.length || !type[i]) {
                continue;
            }
            // A null label becomes empty, which also skips the per-value formatter below.
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            // With centerLabel, the dialog shows the label once for the wheel. Otherwise the wheel
            // gets no label, and the formatter appends it to every value, so 5 with label 月 shows
            // as 5月.
            NumberPicker wheel = pickerDialog.addWheel(builder.centerLabel ? label : null);
            if (!builder.centerLabel && label.length() > 0) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            final int field = i;
            // Every change stores the new value and then reclamps all fields. Leaving the start
            // year, for example, widens the months and days allowed after it.
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[field] = newVal;
                    updateRanges();
                }
            });
            wheels[i] = wheel;
        }
        // Gives each wheel its first range and value. Until this call the constructor has set
        // neither on them.
        updateRanges();

        // The date is read from values at submit time. It therefore reflects the last wheel
        // changes, and the initial values of hidden fields.
        pickerDialog.setOnSubmitListener(new PickerDialog.OnSubmitListener() {
            @Override
            public void onSubmit(View submitView) {
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(getSelectedDate(), submitView);
                }
            }
        });
    }

    /**
     * Shifts month to 1..12 so it matches the wheel values; every other field is copied as
     * Calendar reports it.
     */
    private static int[] toValues(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }

    /**
     * Compares field by field from year down to second, as dates compare. For example,
     * {2020,3,1,…} against {2020,2,28,…} returns 1 at the month. The result is 0 only when all six
     * fields match.
     */
    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 6; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Limits every field to the range allowed by the fields before it, e.g. the months of the
     * start year begin at the start month.
     */
    private void updateRanges() {
        // atStart and atEnd stay true only while every earlier field equals its start or end
        // bound, and only then does that bound limit the current field. For example, with start
        // 2020-03-15 10:00:00, year 2020 makes the months begin at 3, and March makes the days
        // begin at 15. April lets the day start at 1 again.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            switch (i) {
                case 0:
                    min = start[0];
                    max = end[0];
                    break;
                case 1:
                    min = 1;
                    max = 12;
                    break;
                case 2:
                    min = 1;
                    // The day count comes from the year and month already clamped in this pass, so
                    // February 2024 gives 29 and February 2023 gives 28. clear() keeps leftover
                    // time fields out of the calculation.
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set(values[0], values[1] - 1, 1);
                    max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    min = 0;
                    max = 23;
                    break;
                // Minute and second both use 0..59.
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            // The year needs no bound here, because case 0 already limited it to start[0]..end[0].
            if (atStart && i > 0) {
                min = Math.max(min, start[i]);
            }
            if (atEnd && i > 0) {
                max = Math.min(max, end[i]);
            }
            // Clamps the stored value even for hidden fields. getSelectedDate therefore never sees
            // day 31 after a switch to a 30-day month.
            values[i] = Math.max(min, Math.min(max, values[i]));
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                // When the new minimum lies above the wheel's current maximum, the maximum is
                // raised first, so the wheel never holds a minimum above its maximum between the
                // two calls. Moving a year wheel from a low range up to 1900..2100 takes this
                // branch.
                if (min > wheel.getMaxValue()) {
                    wheel.setMaxValue(max);
                    wheel.setMinValue(min);
                } else {
                    wheel.setMinValue(min);
                    wheel.setMaxValue(max);
                }
                wheel.setValue(values[i]);
                // Changing the range resets wrapping, so the cyclic choice is applied again.
                wheel.setWrapSelectorWheel(cyclic);
            }
            // Updated after clamping, so the next field is limited only if this one sits exactly
            // on the bound.
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
        }
    }

    private Date getSelectedDate() {
        // clear() zeroes milliseconds and any unset fields. The date is built in the default time
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < 6; i++) {
            // Converts the month back to Calendar's 0-based form.
            calendar.set(FIELDS[i], i == 1 ? values[i] - 1 : values[i]);
        }
        return calendar.getTime();
    }

    public void show() {
        pickerDialog.show();
    }
}
