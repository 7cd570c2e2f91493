/*
 * Supplies rows for a side menu from a list of strings and highlights one selected row. getView
 * reuses recycled rows through a ViewHolder stored in the view tag, sets the label, then colours
 * the row by comparing its position with selectedPosition. setSelectedPosition changes that index
 * and asks the list to redraw.
 */
package com.ralrobex.benefit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

import java.util.List;

public class LeftMenuListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    List<String> leftMenuStrList;
    /**
     * Defaults to the first row; nothing checks it against the list size, so an out-of-range value
     * leaves every row unhighlighted.
     */
    private int selectedPosition = 0;

    public LeftMenuListAdapter(Context context, List<String> leftMenuStrList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.leftMenuStrList = leftMenuStrList;
    }

    @Override
    public int getCount() {
        return leftMenuStrList.size();
    }

    @Override
    public Object getItem(int position) {
        return leftMenuStrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its holder in its tag; only a new row is inflated and
        // given a holder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_left_menu_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.tvMenuName.setText(leftMenuStrList.get(position));

        // Both branches set the background and text colour, so a recycled row that was selected
        // before is reset. For example, with selectedPosition 2, row 2 gets the
        // colorLineWhiteSmoke background and red text, and rows 0 and 1 get white and black.
        if (selectedPosition == position) {
            holder.lyBackgroud.setBackgroundResource(R.color.colorLineWhiteSmoke);
            holder.tvMenuName.setTextColor(Color.RED);
        } else {
            holder.lyBackgroud.setBackgroundResource(R.color.white);
            holder.tvMenuName.setTextColor(Color.BLACK);
        }
        return convertView;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Makes the list call getView again so the old and new selected rows repaint.
        notifyDataSetChanged();
    }


    class ViewHolder {
        @Bind(R.id.tvMenuName)
        TextView tvMenuName;
        @Bind(R.id.lyBackgroud)
        LinearLayout lyBackgroud;

        ViewHolder(View view) {
            // Fills tvMenuName and lyBackgroud from the row view through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

}
