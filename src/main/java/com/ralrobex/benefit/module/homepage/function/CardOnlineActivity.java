/*
 * Runs an online card application form. onCreate inflates the layout, binds fifteen widgets and
 * sets the title. init then fills each dropdown with a fixed list of DropBean items and hooks up
 * listeners. The sex dropdown reports a chosen position to a listener that reads the same list, so
 * that list must stay in its field and match what was passed to setData. The express and self
 * checkboxes share this activity as their listener, which keeps exactly one of them checked once
 * either is toggled.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.DropBean;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.widget.DropdownButton;
import com.ralrobex.benefit.widget.MyTitleLayout;

import java.util.ArrayList;
import java.util.List;

public class CardOnlineActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.dbSex)
    DropdownButton dbSex;
    @Bind(R.id.dbNation)
    DropdownButton dbNation;
    @Bind(R.id.etName)
    ClearEditText etName;
    @Bind(R.id.imPersonpic)
    ImageView imPersonpic;
    @Bind(R.id.et_peopleIdcard)
    ClearEditText etPeopleIdcard;
    @Bind(R.id.dbBankName)
    DropdownButton dbBankName;
    @Bind(R.id.dbServicSite)
    DropdownButton dbServicSite;
    @Bind(R.id.dbFristGrade)
    DropdownButton dbFristGrade;
    @Bind(R.id.dbSecondGrade)
    DropdownButton dbSecondGrade;
    @Bind(R.id.dbThirdGrade)
    DropdownButton dbThirdGrade;
    @Bind(R.id.cboxExpress)
    CheckBox cboxExpress;
    @Bind(R.id.cboxSelf)
    CheckBox cboxSelf;
    @Bind(R.id.etAddress)
    ClearEditText etAddress;
    @Bind(R.id.buttonSubmit)
    Button buttonSubmit;

    /**
     * Kept as fields, not locals, because dropdown listeners run after init returns and look items
     * up by position; of these, only sexStrList is read that way here.
     */
    List<DropBean> sexStrList;
    List<DropBean> nationList;
    List<DropBean> bankList;
    List<DropBean> servicList;
    List<DropBean> firsAddressList;
    List<DropBean> secondAddressList;
    List<DropBean> thirdAddressList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_online);
        // Binding must come after setContentView, since views are found in the inflated layout,
        // and before setTitle and init, which use the bound fields.
        ButterKnife.bind(this);
        title.setTitle("在线办卡");
        init();
    }

    /**
     * Each list is built in full before it is handed to its dropdown with setData. All entries are
     * fixed text, so no data source is read.
     */
    private void init(){
        // Both boxes share onCheckedChanged, which tells them apart by view id.
        cboxExpress.setOnCheckedChangeListener(this);
        cboxSelf.setOnCheckedChangeListener(this);
        // Two entries, so sex positions are 0 and 1.
        sexStrList=new ArrayList<>();
        sexStrList.add(new DropBean("男"));
        sexStrList.add(new DropBean("女"));
        // Fifty-seven entries in display order, ending with a catch-all entry; a selected position
        // indexes straight into this list.
        nationList=new ArrayList<>();
        nationList.add(new DropBean("汉族"));
        nationList.add(new DropBean("蒙古族"));
        nationList.add(new DropBean("回族"));
        nationList.add(new DropBean("藏族"));
        nationList.add(new DropBean("维吾尔族"));
        nationList.add(new DropBean("苗族"));
        nationList.add(new DropBean("彝族"));
        nationList.add(new DropBean("壮族"));
        nationList.add(new DropBean("布依族"));
        nationList.add(new DropBean("朝鲜族"));
        nationList.add(new DropBean("满族"));
        nationList.add(new DropBean("侗族"));
        nationList.add(new DropBean("瑶族"));
        nationList.add(new DropBean("白族"));
        nationList.add(new DropBean("土家族"));
        nationList.add(new DropBean("哈尼族"));
        nationList.add(new DropBean("哈萨克族"));
        nationList.add(new DropBean("傣族"));
        nationList.add(new DropBean("黎族"));
        nationList.add(new DropBean("傈僳族"));
        nationList.add(new DropBean("佤族"));
        nationList.add(new DropBean("畲族"));
        nationList.add(new DropBean("高山族"));
        nationList.add(new DropBean("拉祜族"));
        nationList.add(new DropBean("水族"));
        nationList.add(new DropBean("东乡族"));
        nationList.add(new DropBean("纳西族"));
        nationList.add(new DropBean("景颇族"));
        nationList.add(new DropBean("柯尔克孜族"));
        nationList.add(new DropBean("土族"));
        nationList.add(new DropBean("达斡尔族"));
        nationList.add(new DropBean("仫佬族"));
        nationList.add(new DropBean("羌族"));
        nationList.add(new DropBean("布朗族"));
        nationList.add(new DropBean("撒拉族"));
        nationList.add(new DropBean("毛难族"));
        nationList.add(new DropBean("仡佬族"));
        nationList.add(new DropBean("锡伯族"));
        nationList.add(new DropBean("阿昌族"));
        nationList.add(new DropBean("普米族"));
        nationList.add(new DropBean("塔吉克族"));
        nationList.add(new DropBean("怒族"));
        nationList.add(new DropBean("乌孜别克族"));
        nationList.add(new DropBean("俄罗斯族"));
        nationList.add(new DropBean("鄂温克族"));
        nationList.add(new DropBean("崩龙族"));
        nationList.add(new DropBean("保安族"));
        nationList.add(new DropBean("裕固族"));
        nationList.add(new DropBean("京族"));
        nationList.add(new DropBean("塔塔尔族"));
        nationList.add(new DropBean("独龙族"));
        nationList.add(new DropBean("鄂伦春族"));
        nationList.add(new DropBean("赫哲族"));
        nationList.add(new DropBean("门巴族"));
        nationList.add(new DropBean("珞巴族"));
        nationList.add(new DropBean("基诺族"));
        nationList.add(new DropBean("其他"));
        // The sex list is handed over after the nation list, although it was built first; no
        // dropdown depends on another, so this order has no effect.
        dbNation.setData(nationList);
        dbSex.setData(sexStrList);
        // The bank and service-site dropdowns get three and two fixed entries respectively.
        bankList=new ArrayList<>();
        bankList.add(new DropBean("中国建设银行"));
        bankList.add(new DropBean("中国工商银行"));
        bankList.add(new DropBean("中国农业银行"));
        dbBankName.setData(bankList);
        servicList=new ArrayList<>();
        servicList.add(new DropBean("金河社区服务点"));
        servicList.add(new DropBean("金怡社区服务点"));
        dbServicSite.setData(servicList);
        // The three address grades each get their own fixed list, of three, four and three
        // entries. init sets no listener on them, so nothing here changes the entries of one grade
        // when another grade is chosen.
        firsAddressList=new ArrayList<>();
        firsAddressList.add(new DropBean("兰山区"));
        firsAddressList.add(new DropBean("罗庄区"));
        firsAddressList.add(new DropBean("河东区"));
        dbFristGrade.setData(firsAddressList);
        secondAddressList=new ArrayList<>();
        secondAddressList.add(new DropBean("南京街道"));
        secondAddressList.add(new DropBean("济南街道"));
        secondAddressList.add(new DropBean("沂蒙街道"));
        secondAddressList.add(new DropBean("上海街道"));
        dbSecondGrade.setData(secondAddressList);
        thirdAddressList=new ArrayList<>();
        thirdAddressList.add(new DropBean("金怡社区"));
        thirdAddressList.add(new DropBean("风华社区"));
        thirdAddressList.add(new DropBean("盛大社区"));
        dbThirdGrade.setData(thirdAddressList);
        // Postion is an index into the list given to setData. With two items, only 0 and 1 are
        // valid, and get throws for anything else. Example: choosing the second item passes 1 and
        // logs that item's name.
        dbSex.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int Postion) {
                LogUtil.e(sexStrList.get(Postion).getName());
            }
        });
        dbNation.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int Postion) {
            }
        });
    }

    /**
     * Keeps the two boxes mutually exclusive. Example: with self checked, the user checks express.
     * This method runs for express with true, and its setChecked(true) is a no-op.
     * setChecked(false) on self fires this method again for self with false, which sets self false
     * and express true. Neither is a change, so no further callback fires and the recursion stops.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any other id falls through the switch with no effect.
        switch (buttonView.getId()){
            case R.id.cboxExpress:
                if (isChecked){
                    cboxExpress.setChecked(true);
                    cboxSelf.setChecked(false);
                }else {
                    // Unchecking the checked box checks the other one, so the user cannot clear
                    // both by unticking one.
                    cboxExpress.setChecked(false);
                    cboxSelf.setChecked(true);
                }
                break;
            // Mirrors the express case with the two boxes swapped.
            case R.id.cboxSelf:
                if (isChecked){
                    cboxSelf.setChecked(true);
                    cboxExpress.setChecked(false);

                }else {
                    cboxSelf.setChecked(false);
                    cboxExpress.setChecked(true);
                }
                break;
        }
    }
}
