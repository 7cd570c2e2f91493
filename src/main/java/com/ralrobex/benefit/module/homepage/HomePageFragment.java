package com.ralrobex.benefit.module.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseFragment;

/**
 * 首页：各项业务的入口，点击打开对应界面并传入标题
 */
public class HomePageFragment extends BaseFragment {

    /** 入口的名称，与 screens() 一一对应 */
    protected String[] titles() {
        return new String[]{};
    }

    protected Class<?>[] screens() {
        return new Class<?>[]{};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.home_list_fragment_layout, container, false);
        final String[] titles = titles();
        final Class<?>[] screens = screens();
        listView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_home_menu_layout, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), screens[position]);
                intent.putExtra("title", titles[position]);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        return listView;
    }
}
