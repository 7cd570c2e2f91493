/*
 * Shows a title and a body text in one shared layout; subclasses change only title() and
 * content(), which onCreateView reads once when it builds the view.
 */
package com.ralrobex.benefit.module.benifitpeo.function.healthfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.benefit.R;

/**
 * 健康福利：体检预约
 */
public class HealthExamintionFragment extends Fragment {

    protected String title() {
        return "体检预约";
    }

    protected String content() {
        return "社保参保人员可在定点医院预约年度健康体检，请携带社保卡前往。";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain tvTitle and tvContent; if either is missing, findViewById
        // returns null and the chained setText call throws.
        View view = inflater.inflate(R.layout.health_page_fragment_layout, container, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title());
        ((TextView) view.findViewById(R.id.tvContent)).setText(content());
        return view;
    }
}
