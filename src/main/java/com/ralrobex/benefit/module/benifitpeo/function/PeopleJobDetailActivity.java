/*
 * Shows one talent record passed in from the talent hall list. onCreate sets the layout, binds the
 * fields, sets the title, then copies the record's values into the text views.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.TalentBean;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class PeopleJobDetailActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    TalentBean.DataBean dataBean;
    @Bind(R.id.etName)
    TextView etName;
    @Bind(R.id.etpre)
    TextView etpre;
    @Bind(R.id.etPrice)
    TextView etPrice;
    @Bind(R.id.etAge)
    TextView etAge;
    @Bind(R.id.etPhone)
    TextView etPhone;
    @Bind(R.id.etEducation)
    TextView etEducation;
    @Bind(R.id.etYear)
    TextView etYear;
    @Bind(R.id.etIt)
    TextView etIt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_job_detail);
        ButterKnife.bind(this);
         title.setTitle("人才信息");
        // The key must match the one PeopleJobPublicActivity puts. Without that extra, dataBean is
        // null and the views keep their layout text.
        dataBean = (TalentBean.DataBean) getIntent().getSerializableExtra("jobList");
        if (dataBean!=null){
            etName.setText(dataBean.getName());
            etpre.setText(dataBean.getProfession_code_name());
            // Appending an empty string makes the value a String, so setText shows it as text; a
            // bare int would instead be treated as a string resource id.
            etPrice.setText(dataBean.getHope_salary()+"");
            etAge.setText(dataBean.getAge()+"");
            etPhone.setText(dataBean.getPhone());
            etEducation.setText(dataBean.getEducation());
            etYear.setText(dataBean.getExperience()+"");
            etIt.setText(dataBean.getInfo());
        }
    }

}
