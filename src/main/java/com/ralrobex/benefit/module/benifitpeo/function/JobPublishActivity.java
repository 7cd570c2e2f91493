/*
 * Screen for publishing a job posting for the company whose code arrives in the launching intent.
 * On create it binds the views and requests the profession list that fills the spinner. It also
 * posts a message whose handler starts one background thread; that thread parses the bundled
 * province, city and area JSON into three parallel lists for the location picker. Tapping the
 * location field shows that picker, and the choice fills provinceCode, cityCode and countryCode.
 * The submit button checks the form fields in order and, when all are filled, sends them to the
 * save endpoint and closes the screen on success.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.zedittextlib.ClearEditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.network.NetAddress;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.bean.JobClassBean;
import com.ralrobex.benefit.bean.JobPublishBean;
import com.ralrobex.benefit.bean.JsonBean;
import com.ralrobex.benefit.network.INetApi;
import com.ralrobex.benefit.utils.GetJsonDataUtil;
import com.ralrobex.benefit.utils.ToastUtil;
import com.ralrobex.benefit.utils.ToolAlert;
import com.ralrobex.benefit.utils.ToolString;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JobPublishActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.etName)
    ClearEditText etName;
    @Bind(R.id.spinnerJi)
    Spinner spinnerJi;
    @Bind(R.id.etPriceD)
    ClearEditText etPriceD;
    @Bind(R.id.etPriceG)
    ClearEditText etPriceG;
    @Bind(R.id.etEducation)
    ClearEditText etEducation;
    @Bind(R.id.etYear)
    ClearEditText etYear;
    @Bind(R.id.etIt)
    TextView etIt;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.etpeopleNum)
    ClearEditText etpeopleNum;
    @Bind(R.id.etPhone)
    ClearEditText etPhone;
    @Bind(R.id.etWork)
    ClearEditText etWork;

    /**
     * Only message the handler acts on; onCreate sends it once.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    /**
     * Holds the parser thread, so a repeated MSG_LOAD_DATA does not start a second parse.
     */
    private Thread thread;


    /**
     * Province level of the picker. options2Items and options3Items are indexed by the same
     * province position, and options3Items further by city position, so the three lists must stay
     * aligned.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;

    /**
     * Profession entries from the server, in the same order as data_list, so a spinner position
     * maps straight back to an entry.
     */
    List<JobClassBean.DataBean> dataBeenList;

    /**
     * The location values come from the picker text, companyCode from the intent and
     * professionCode from the spinner; each stays null until it is set.
     */
    String cityCode, countryCode, provinceCode, companyCode, professionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_publish);

        ButterKnife.bind(this);
        title.setTitle("发布职位");
        // Read from the extra named code and passed on unchanged when publishing; it is null if
        // the caller supplied none.
        companyCode = getIntent().getStringExtra("code");
        // The request completes later on its callback, so the spinner stays empty until the
        // response arrives.
        getPr();
        // Parsing is handed to the handler, which starts the thread, so onCreate returns without
        // reading the JSON file.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    public void getPr() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        INetApi userApi = retrofit.create(INetApi.class);
        Call<JobClassBean> call = userApi.getRsProfessionList();
        call.enqueue(new Callback<JobClassBean>() {
            @Override
            public void onResponse(Call<JobClassBean> call, Response<JobClassBean> response) {
                // A missing body leaves the spinner empty and professionCode unset.
                if (response.body() == null) return;
                dataBeenList = response.body().getData();
                data_list = new ArrayList<>();

                for (int i = 0; i < dataBeenList.size(); i++) {
                    data_list.add(dataBeenList.get(i).getName());
                }

                // Built from the names only, so adapter position i is dataBeenList entry i.
                arr_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dropdown_stytle, data_list);

                //加载适配器
                spinnerJi.setAdapter(arr_adapter);

                spinnerJi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Maps the chosen position back to that entry's code, which is the value
                        // sent on publish.
                        professionCode = dataBeenList.get(position).getCode();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            @Override
            public void onFailure(Call<JobClassBean> call, Throwable t) {

            }
        });

        // Submit goes through OnMultiClickListener rather than a plain listener, and only its
        // onMultiClick reaches onViewClicked.
        button.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onViewClicked();
            }
        });

    }

    private void showPickerView() {// 弹出选择器

        // Builds a new picker on each call. The listener runs when the user confirms a choice and
        // indexes the three lists with the chosen positions. For example, positions 2, 0, 1 read
        // province 2, that province's first city, and that city's second area, and the three texts
        // are joined with no separator for display.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            //条件选择器
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                // Stores display text rather than separate codes, the same strings that are joined
                // for etIt. For a city with no areas the third value is the empty entry that
                // initJsonData added.
                provinceCode = options1Items.get(options1).getPickerViewText();
                cityCode = options2Items.get(options1).get(option2);
                countryCode = options3Items.get(options1).get(option2).get(options3);

                etIt.setText(tx);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();

        // The three lists are filled by the parser thread that onCreate starts.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
        pvOptions.show();
    }

    /**
     * Runs on the parser thread. Reads province.json from assets and builds, for each province,
     * one list of city names and one list of area lists, appended in province order to
     * options2Items and options3Items.
     */
    private void initJsonData() {

        //解析数据
        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

    /**
     * 添加省份数据
     *
     * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
     * PickerView会通过getPickerViewText方法获取字符串显示出来。
     */
        options1Items = jsonBean;

        // Example: a province with cities A and B, where B has no areas, adds [A, B] to
        // options2Items and adds [A's areas, a list holding one empty string] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The single empty entry gives every city at least one third-level item, so
                    // the picker always finds an item at area index 0.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }


    /**
     * Parses a JSON array one element at a time into JsonBean through Gson. Any exception stops
     * the loop and is only printed, so a bad file yields the entries parsed before the error, or
     * an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, and the exception that
                // follows ends parsing through the catch below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Created while the activity is constructed on the main thread, so it handles messages on that
     * thread's looper; its only job is to start the parser thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // This guard makes repeated MSG_LOAD_DATA messages start at most one thread.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();

                            }
                        });
                        thread.start();
                    }
                    break;

            }
        }
    };

    /**
     * The generated ViewBinder also wires this method, calling it through a debounced listener.
     */
    @OnClick(R.id.etIt)
    public void onCityClicked() {
        showPickerView();
    }

    /**
     * Reads and trims every field, then checks them in form order and shows a prompt for the first
     * empty one, so each tap shows at most one message. Location is checked through provinceCode,
     * which only the picker sets.
     */
    public void onViewClicked() {
        String name = etName.getText().toString().trim();
        String minSalary = etPriceD.getText().toString().trim();
        String maxSalary = etPriceG.getText().toString().trim();
        String experience = etYear.getText().toString().trim();
        String education = etEducation.getText().toString().trim();
        String num = etpeopleNum.getText().toString().trim();
        String pheonm = etPhone.getText().toString().trim();

        String work = etWork.getText().toString().trim();

        if (ToolString.isEmpty(name)) {
            ToastUtil.showToast("请填写职位名称");
        } else if (ToolString.isEmpty(minSalary)) {
            ToastUtil.showToast("请填写工资标准");
        } else if (ToolString.isEmpty(maxSalary)) {
            ToastUtil.showToast("请填写工资标准");
        } else if (ToolString.isEmpty(experience)) {
            ToastUtil.showToast("请填写工作经验");
        } else if (ToolString.isEmpty(education)) {
            ToastUtil.showToast("请填写学历");
        } else if (ToolString.isEmpty(provinceCode)) {
            ToastUtil.showToast("请填写公司地址");
        } else if (ToolString.isEmpty(num)) {
            ToastUtil.showToast("请填写招聘人数");
        } else if (ToolString.isEmpty(pheonm)) {
            ToastUtil.showToast("请填写联系电话");
        } else if (ToolString.isEmpty(work)) {
            ToastUtil.showToast("请填写工作职责");
        } else {
            // Both callbacks close this loading indicator, so every outcome of the request
            // dismisses it.
            ToolAlert.loading(this);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetAddress.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            INetApi userApi = retrofit.create(INetApi.class);
            // Experience, both salaries and head count are converted to Integer here, so those
            // fields must hold whole numbers.
            Call<JobPublishBean> call = userApi.saveAddRsRecruitEntity(cityCode, companyCode,
                    countryCode, education, Integer.valueOf(experience), name, Integer.valueOf(maxSalary),
                    Integer.valueOf(minSalary), professionCode, provinceCode, Integer.valueOf(num), pheonm, work);
            call.enqueue(new Callback<JobPublishBean>() {
                @Override
                public void onResponse(Call<JobPublishBean> call, Response<JobPublishBean> response) {
                    ToolAlert.closeLoading();
                    // Success requires the return code SUCCESS. Any other code shows the server's
                    // message, and a null body shows nothing beyond closing the loading view.
                    if (response.body() != null && response.body().getReturnCode().equals("SUCCESS")) {
                        ToastUtil.showToast("发布成功");
                        finishMe();
                    } else if (response.body() != null) {
                        ToastUtil.showToast(response.body().getMessage());
                    }
                }

                // A transport failure, such as having no connection, shows a generic failure
                // prompt.
                @Override
                public void onFailure(Call<JobPublishBean> call, Throwable t) {
                    ToolAlert.closeLoading();
                    ToastUtil.showToast("发布失败");
                }
            });
        }
    }

}
