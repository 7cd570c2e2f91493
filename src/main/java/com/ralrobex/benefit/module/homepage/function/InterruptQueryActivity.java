/*
 * Shows the interrupt query screen: a titled form with three input fields above a pull-to-refresh
 * list. onCreate inflates the layout, binds the views, sets the title and attaches MyAdapter.
 * MyAdapter inflates each row from item_interrupt_layout and keeps the row's ViewHolder in the
 * view's tag so scrolled rows can be reused.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class InterruptQueryActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.et_peopleIdcard)
    EditText etPeopleIdcard;
    @Bind(R.id.et_peopleName)
    EditText etPeopleName;
    @Bind(R.id.et_peopleSocial)
    EditText etPeopleSocial;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    MyAdapter myAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interrupt_query);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set; until then title is null.
        ButterKnife.bind(this);
        this.title.setTitle("中断查询");

        // 初始化adapter
        this.pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        this.myAdapter = new MyAdapter(getApplicationContext());
        this.pullRefreshList.setAdapter(myAdapter);
    }


    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;
        private int siezi = 1;

        public MyAdapter(Context context) {
            super();
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder in its tag, so only a new row is
            // inflated and bound, which avoids repeated view lookups while scrolling.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                // Passing parent with attachToRoot false gives the row layout params suited to the
                // list without adding it to the list here.
                convertView = mInflater.inflate(R.layout.item_interrupt_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return convertView;
        }


        /**
         * Holds one row's views; the constructor binds them from the row view it is given.
         */
        class ViewHolder {
            @Bind(R.id.tvNum)
            TextView tvName;
            @Bind(R.id.tvTime)
            TextView tvTime;
            @Bind(R.id.tvReason)
            TextView tvReason;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
