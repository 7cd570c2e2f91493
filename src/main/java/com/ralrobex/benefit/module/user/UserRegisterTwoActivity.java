/*
 * Second registration step, reached only when the id-card lookup found records. It fills five
 * read-only text views from the first record, then hands the same records and id number on to the
 * final step. No network call is made here.
 */
package com.ralrobex.benefit.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.GetInforBean;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.io.Serializable;
import java.util.List;

/**
 *  第二步，查询到用户信息时显示该页面
 */
public class UserRegisterTwoActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.et_peopleName)
    TextView etPeopleName;
    @Bind(R.id.et_peopleSocial)
    TextView etPeopleSocial;
    @Bind(R.id.et_Account)
    TextView etAccount;
    @Bind(R.id.et_Bank)
    TextView etBank;
    @Bind(R.id.etStatus)
    TextView etStatus;
    @Bind(R.id.buttonSubmit)
    Button buttonSubmit;
    List<GetInforBean.ObjBean> list;
    String idNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register_two);
        ButterKnife.bind(this);
        title.setTitle("注册");
        // Both extras come from UserRegisterIdcardActivity, which opens this screen only with a
        // non-empty list.
        list = (List<GetInforBean.ObjBean>) getIntent().getSerializableExtra("list");
        idNumber = getIntent().getStringExtra("id");
        // Only the first record is displayed; any further records are carried along but not shown.
        if (list.size() > 0){
            etPeopleName.setText(list.get(0).getAAC003());
            etPeopleSocial.setText(list.get(0).getAAZ500());
            etAccount.setText(list.get(0).getAAE010());
            etBank.setText(list.get(0).getBAZ838());
            etStatus.setText(list.get(0).getAAZ502());
        }
    }

    @OnClick(R.id.buttonSubmit)
    public void onViewClicked() {
        // The list and id are forwarded unchanged, so the final step can take name, nation and sex
        // from the same first record.
        if (list.size() > 0){
            Intent intent = new Intent(UserRegisterTwoActivity.this, UserRegistThirdActivity.class);
            intent.putExtra("list", (Serializable) list);
            intent.putExtra("id", idNumber);
            startActivity(intent);
        }
    }
}
