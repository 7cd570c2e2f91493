// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): a dialog with
// three linked NumberPickers (choosing in the first reloads the second and third); its positive
// button reports the three chosen indexes. An item shows getPickerViewText() when it is an
// IPickerViewData, else toString().
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final Integer textColor;
    private final int textSizeSp;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             Integer textColor, int textSizeSp) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        final LinearLayout layout = new LinearLayout(context);
        final NumberPicker p1 = newPicker(layout);
        final NumberPicker p2 = newPicker(layout);
        final NumberPicker p3 = newPicker(layout);
        fill(p1, options1);
        reload(p1, p2, p3);
        p1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                reload(p1, p2, p3);
            }
        });
        p2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(p3, third(p1.getValue(), newVal));
            }
        });
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), layout);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private NumberPicker newPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gained setTextColor and setTextSize only at API 29, so below that the
        // builder's colour and size are ignored, unlike the library, which applies them on every
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (textColor != null) {
                picker.setTextColor(textColor);
            }
            if (textSizeSp > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
        }
        layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows the second list of the first choice and the third list of both, from their tops. */
    private void reload(NumberPicker p1, NumberPicker p2, NumberPicker p3) {
        int i = p1.getValue();
        fill(p2, options2 == null || i >= options2.size() ? null : options2.get(i));
        fill(p3, third(i, 0));
    }

    private List<T> third(int i, int j) {
        return options3 == null || i >= options3.size() || j >= options3.get(i).size()
                ? null : options3.get(i).get(j);
    }

    /** Shows the items from the first one; hides the picker when there is no list. */
    private static void fill(NumberPicker picker, List<?> items) {
        picker.setVisibility(items == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        int n = items == null || items.isEmpty() ? 1 : items.size();
        String[] names = new String[n];
        for (int k = 0; k < n; k++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(k);
            names[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(n - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }
}
