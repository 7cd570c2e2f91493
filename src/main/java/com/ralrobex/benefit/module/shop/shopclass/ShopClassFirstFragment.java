/*
 * Shows shop categories in a grid and opens the goods list for the tapped one. The constructor
 * keeps at most the first PAGE_SIZE entries; onCreateView turns their names into grid labels, and
 * a tap looks up the same trimmed list by position to send that category's code.
 */
package com.ralrobex.benefit.module.shop.shopclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.bean.ShopClassMenuBean;
import com.ralrobex.benefit.module.shop.ShopGoodsListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类的一页：最多显示八个分类，点击打开该分类的商品列表
 */
public class ShopClassFirstFragment extends Fragment {
    private static final int PAGE_SIZE = 8;
    private final List<ShopClassMenuBean.DataBean> menuList;

    /** isShop: true 为商城，false 为药店（两者显示相同） */
    public ShopClassFirstFragment(List<ShopClassMenuBean.DataBean> menuList, boolean isShop) {
        // subList keeps a view of the caller's list rather than a copy. Twelve categories give
        // entries 0 to 7, five give all five, and an empty list gives an empty grid; a null list
        // throws here.
        this.menuList = menuList.subList(0, Math.min(PAGE_SIZE, menuList.size()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_class_fragment_layout, container, false);
        GridView gridView = view.findViewById(R.id.gridView);
        List<String> names = new ArrayList<>();
        for (ShopClassMenuBean.DataBean bean : menuList) {
            names.add(bean.getName());
        }
        // Each label goes into the tvName view of the item layout, so each grid position matches
        // the menuList index of the same number.
        gridView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_shop_class_layout, R.id.tvName, names));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ShopGoodsListActivity.class);
                // The tapped category's code goes out under the extra key classificationCode.
                intent.putExtra("classificationCode", menuList.get(position).getCode());
                startActivity(intent);
            }
        });
        return view;
    }
}
