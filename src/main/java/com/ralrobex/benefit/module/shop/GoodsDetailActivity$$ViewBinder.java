/*
 * Fills a GoodsDetailActivity's annotated view fields from a layout source and wires its two click
 * handlers. bind looks up each view by id, casts it to the field's declared type and assigns it;
 * the cart button and the coupon text also get listeners that forward to the activity's methods.
 * unbind clears every field that bind set, so the two lists must be kept in step when a binding is
 * added or removed.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is missing from the
        // source, and the quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        // castView converts the found View to the field's declared type, so a layout widget of the
        // wrong class fails here.
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tvGoodsSpeci, "field 'tvGoodsSpeci'");
        target.tvGoodsSpeci = finder.castView(view, R.id.tvGoodsSpeci, "field 'tvGoodsSpeci'");
        view = finder.findRequiredView(source, R.id.tvGoodsProduce, "field 'tvGoodsProduce'");
        target.tvGoodsProduce = finder.castView(view, R.id.tvGoodsProduce, "field 'tvGoodsProduce'");
        view = finder.findRequiredView(source, R.id.tvGoodsBaseDetail, "field 'tvGoodsBaseDetail'");
        target.tvGoodsBaseDetail = finder.castView(view, R.id.tvGoodsBaseDetail, "field 'tvGoodsBaseDetail'");
        // The description names both the field and the click method, because this one lookup
        // serves both the field and the listener.
        view = finder.findRequiredView(source, R.id.btShopCar, "field 'btShopCar' and method 'onViewClicked'");
        target.btShopCar = finder.castView(view, R.id.btShopCar, "field 'btShopCar'");
        // The debouncing listener filters rapid repeat clicks before forwarding, so a double tap
        // does not send two add-to-cart requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Same pattern as the cart button: one lookup gives both the field and the coupon click
        // listener.
        view = finder.findRequiredView(source, R.id.tvYouhui, "field 'tvYouhui' and method 'onCouponsClicked'");
        target.tvYouhui = finder.castView(view, R.id.tvYouhui, "field 'tvYouhui'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCouponsClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
        target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
        view = finder.findRequiredView(source, R.id.tvRich, "field 'tvRich'");
        target.tvRich = finder.castView(view, R.id.tvRich, "field 'tvRich'");
    }

    @Override
    public void unbind(T target) {
        // Setting every bound field back to null means the target holds no views after unbinding.
        target.title = null;
        target.banner = null;
        target.tvPrice = null;
        target.tvNumber = null;
        target.tvGoodsName = null;
        target.tvGoodsSpeci = null;
        target.tvGoodsProduce = null;
        target.tvGoodsBaseDetail = null;
        target.btShopCar = null;
        target.tvYouhui = null;
        target.pullRefreshList = null;
        target.tvRich = null;
    }
}
