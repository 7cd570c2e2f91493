/*
 * Shows the logged-in user's stored profile as read-only text. onCreate has to set the layout
 * before ButterKnife.bind so the six bound TextViews exist, then reads the user record from
 * BaseApp. With no record it only shows a login toast and leaves the fields as the layout defines
 * them.
 */
package com.ralrobex.benefit.module.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class ShowUserInforActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etName)
    TextView etName;
    @Bind(R.id.dbSex)
    TextView dbSex;
    @Bind(R.id.dbNation)
    TextView dbNation;
    @Bind(R.id.et_peopleIdcard)
    TextView etPeopleIdcard;
    @Bind(R.id.etPhone)
    TextView etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_user_infor1);
        ButterKnife.bind(this);
       title.setTitle("信息展示");
        LoginBean loginBean= BaseApp.gainContext().getUserInfo();
        if (loginBean==null){
            toast("请先登录");
        }else{
            etName.setText(loginBean.getObj().getName());
            // Sex code 1 is shown as 女 and any other value as 男, which matches UserInfoActivity,
            // where spinner index 0 is 男 and 1 is 女.
            if(loginBean.getObj().getSex()==1){
                dbSex.setText("女");
            }else {
                dbSex.setText("男");
            }
            dbNation.setText(loginBean.getObj().getNation());
            etPeopleIdcard.setText(loginBean.getObj().getIdNumber());
            etPhone.setText(loginBean.getObj().getPhone());
        }




    }
}
