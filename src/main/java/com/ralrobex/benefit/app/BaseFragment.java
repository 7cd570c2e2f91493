/*
 * Tracks whether the view exists, so onFragmentVisibleChange fires only when there is a view: on
 * page switches through setUserVisibleHint, and once after view creation if the page is already
 * visible.
 */
package com.ralrobex.benefit.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 页面基类：页面在 ViewPager 中显示或隐藏时（以及视图创建后）调用 onFragmentVisibleChange
 */
public class BaseFragment extends Fragment {
    private boolean viewCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onViewCreated or after onDestroyView are dropped; onViewCreated
        // reports the pending visible state instead.
        if (viewCreated) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
