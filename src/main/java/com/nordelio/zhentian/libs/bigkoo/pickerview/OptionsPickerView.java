package com.nordelio.zhentian.libs.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.nordelio.zhentian.libs.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Picker dialog with one to three linked wheels, e.g. province / city / district: the second
 * wheel shows the sub-list of the item picked in the first, the third the sub-list of the second.
 * 确定 hands the three picked positions (0 for a wheel that is not used) to the listener.
 * Items show their getPickerViewText() when they have one, else their toString().
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private Integer submitColor;
        private Integer cancelColor;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        /**
         * Text size of the wheels, in sp.
         */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private PickerDialog pickerDialog;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        createDialog();
    }

    private void createDialog() {
        pickerDialog = new PickerDialog(builder.context);
        pickerDialog.setTitle(builder.titleText);
        pickerDialog.setContentSize(builder.contentTextSize);
        if (builder.submitColor != null) {
            pickerDialog.setSubmitColor(builder.submitColor);
        }
        if (builder.cancelColor != null) {
            pickerDialog.setCancelColor(builder.cancelColor);
        }
        wheel1 = pickerDialog.addWheel(null);
        wheel2 = options2 != null ? pickerDialog.addWheel(null) : null;
        wheel3 = options3 != null ? pickerDialog.addWheel(null) : null;

        PickerDialog.setValues(wheel1, texts(options1), 0);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateWheel2();
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateWheel3();
                }
            });
        }
        updateWheel2();

        pickerDialog.setOnSubmitListener(new PickerDialog.OnSubmitListener() {
            @Override
            public void onSubmit(View submitView) {
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(wheel1.getValue(),
                            wheel2 != null ? wheel2.getValue() : 0,
                            wheel3 != null ? wheel3.getValue() : 0, submitView);
                }
            }
        });
    }

    private void updateWheel2() {
        if (wheel2 == null) {
            return;
        }
        PickerDialog.setValues(wheel2, texts(subList(options2, wheel1.getValue())), 0);
        updateWheel3();
    }

    private void updateWheel3() {
        if (wheel3 == null) {
            return;
        }
        List<?> third = subList(subList(options3, wheel1.getValue()), wheel2.getValue());
        PickerDialog.setValues(wheel3, texts(third), 0);
    }

    private static <T> T subList(List<? extends T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            if (item instanceof IPickerViewData) {
                texts[i] = ((IPickerViewData) item).getPickerViewText();
            } else {
                texts[i] = String.valueOf(item);
            }
            if (texts[i] == null) {
                texts[i] = "";
            }
        }
        return texts;
    }

    public void show() {
        if (pickerDialog == null) {
            createDialog();
        }
        pickerDialog.show();
    }
}
