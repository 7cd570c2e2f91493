/*
 * A category page that adds nothing of its own and passes the menu list and shop flag unchanged to
 * ShopClassFirstFragment.
 */
package com.ralrobex.benefit.module.shop.shopclass;

import com.ralrobex.benefit.bean.ShopClassMenuBean;

import java.util.List;

/**
 * 商品分类的第三页
 */
public class ShopClassThritFragment extends ShopClassFirstFragment {
    public ShopClassThritFragment(List<ShopClassMenuBean.DataBean> menuList, boolean isShop) {
        super(menuList, isShop);
    }
}
