/*
 * Builds the home menu as a ListView of titles and opens the matching screen when a row is tapped.
 * titles() and screens() are parallel arrays read once per onCreateView: the adapter shows the
 * titles, and the click listener uses the tapped position to index both. Subclasses such as
 * BenifitPeopleFragment override the two methods to get a different menu with the same behavior.
 */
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
import com.ralrobex.benefit.module.homepage.function.SocialCardActivity;
import com.ralrobex.benefit.module.homepage.function.PeopleAccontActivty;
import com.ralrobex.benefit.module.homepage.function.ExpenseQueryActivity;
import com.ralrobex.benefit.module.homepage.function.PayQueryActivity;
import com.ralrobex.benefit.module.homepage.function.ReimbursmentQueryActivity;
import com.ralrobex.benefit.module.homepage.function.InterruptQueryActivity;
import com.ralrobex.benefit.module.homepage.function.CardOnlineActivity;
import com.ralrobex.benefit.module.homepage.function.CardPlanActivity;
import com.ralrobex.benefit.module.homepage.function.LossOnlineActivity;
import com.ralrobex.benefit.module.homepage.function.CancelOnlineActivity;
import com.ralrobex.benefit.module.homepage.function.CancelOnlineFinalActivity;
import com.ralrobex.benefit.module.homepage.function.HandlPlanActivity;
import com.ralrobex.benefit.module.homepage.function.MoreNoteActivity;
import com.ralrobex.benefit.module.user.UserInfoActivity;
import com.ralrobex.benefit.module.user.facepic.FacePicMenuActivity;

/**
 * 首页：各项业务的入口，点击打开对应界面并传入标题
 */
public class HomePageFragment extends BaseFragment {

    /** 入口的名称，与 screens() 一一对应 */
    protected String[] titles() {
        return new String[]{"社保卡查询", "个人账户", "消费查询", "缴费查询", "报销查询", "中断查询", "在线办卡", "办卡进度", "在线挂失", "在线注销", "注销确认",
                "办事指南", "公示公告", "照片采集", "个人信息注册"};
    }

    /**
     * Must list one class per title, in the same order. screens()[position] is read on each tap,
     * so if this array is shorter, tapping a trailing row throws ArrayIndexOutOfBoundsException.
     */
    protected Class<?>[] screens() {
        return new Class<?>[]{SocialCardActivity.class, PeopleAccontActivty.class, ExpenseQueryActivity.class,
                PayQueryActivity.class, ReimbursmentQueryActivity.class, InterruptQueryActivity.class,
                CardOnlineActivity.class, CardPlanActivity.class, LossOnlineActivity.class,
                CancelOnlineActivity.class, CancelOnlineFinalActivity.class, HandlPlanActivity.class,
                MoreNoteActivity.class, FacePicMenuActivity.class, UserInfoActivity.class};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a ListView, because the inflated view is cast directly
        // and returned as the fragment's view.
        ListView listView = (ListView) inflater.inflate(R.layout.home_list_fragment_layout, container, false);
        // Both arrays are captured once in final locals, so the listener uses the same arrays that
        // built the adapter; each call to titles() or screens() creates a new array.
        final String[] titles = titles();
        final Class<?>[] screens = screens();
        listView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_home_menu_layout, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 2 opens ExpenseQueryActivity with the title 消费查询.
                Intent intent = new Intent(getActivity(), screens[position]);
                intent.putExtra("title", titles[position]);
                // Every launch from this menu carries type 0, whichever row was tapped.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        return listView;
    }
}
