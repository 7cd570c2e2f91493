/*
 * Displays one job posting passed in through the "jobList" intent extra. In onCreate it copies the
 * posting's fields once into the bound text views and the three editable boxes; nothing is read
 * back or sent.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.CompanyJobBean;
import com.ralrobex.benefit.widget.MyTitleLayout;

/**
 * 职位详情
 */
public class JobDetailActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.tvJobName)
    TextView tvJobName;
    @Bind(R.id.tvCompanyName)
    TextView tvCompanyName;
    @Bind(R.id.tvPriceD)
    TextView tvPriceD;
    @Bind(R.id.tvEducation)
    TextView tvEducation;
    @Bind(R.id.tvYearNum)
    TextView tvYearNum;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.etpeopleNum)
    ClearEditText etpeopleNum;
    @Bind(R.id.etPhone)
    ClearEditText etPhone;
    @Bind(R.id.etWork)
    ClearEditText etWork;
    CompanyJobBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        ButterKnife.bind(this);

        title.setTitle("职位详情");
        // If the extra is missing this is null, and every view keeps its layout text.
        dataBean = (CompanyJobBean.DataBean) getIntent().getSerializableExtra("jobList");
        if (dataBean != null) {
            tvJobName.setText(dataBean.getJob_name());
            tvCompanyName.setText(dataBean.getCompany_code_name());
            // The salary range is min and max joined by a hyphen, so 3000 and 5000 give 3000-5000.
            tvPriceD.setText(dataBean.getMin_salary() + "-" + dataBean.getMax_salary());
            // Appending "" turns the value into a String, so setText treats it as text; a bare int
            // would be read as a string resource id.
            tvEducation.setText(dataBean.getEducation() + "");
            tvYearNum.setText(dataBean.getExperience() + "");
            // Province, city and country codes are joined with no separator between them.
            tvAddress.setText(dataBean.getProvince_code() + dataBean.getCity_code() + dataBean.getCountry_code());
            etpeopleNum.setText(dataBean.getNum() + "");
            etPhone.setText(dataBean.getPhone() + "");
            etWork.setText(dataBean.getDuty() + "");
        }
    }
}
