/*
 * A TextView that shows the first item's name followed by " ▼". When tapped, it lists every item
 * name in a dialog; picking one displays that name and passes its index to the listener. Until
 * setData is called, data is null and a tap does nothing.
 */
package com.ralrobex.benefit.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.benefit.bean.DropBean;

import java.util.List;

/**
 * 下拉选择框：显示选中项，点击弹出列表，选中后通知监听
 */
public class DropdownButton extends TextView {
    private List<DropBean> data;
    private OnDropItemSelectListener listener;

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public void setData(List<DropBean> data) {
        this.data = data;
        // An empty list leaves the text blank, and a later tap opens a dialog with no items.
        setText(data.isEmpty() ? "" : data.get(0).getName() + " ▼");
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        this.listener = listener;
    }

    private void showList() {
        if (data == null) {
            return;
        }
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
        }
        new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes data directly, because names was filled in the same order.
                setText(data.get(which).getName() + " ▼");
                if (listener != null) {
                    listener.onDropItemSelect(which);
                }
            }
        }).show();
    }
}
