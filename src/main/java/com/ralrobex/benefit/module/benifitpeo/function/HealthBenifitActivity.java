/*
 * Shows an image banner above a left-hand menu of four health features, with a content area beside
 * the menu that holds one fragment per menu entry. Menu position, index in fragmentList and
 * fragment tag (the index as a string) are kept equal. That is how a click finds the currently
 * shown fragment through fragmentIndex, hides it, and adds or shows the chosen one. On recreation,
 * onCreate swaps in the fragments the system restored and recovers the visible page, so the tags
 * must stay in step with the list.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.module.benifitpeo.function.healthfragment.HealthExamintionFragment;
import com.ralrobex.benefit.module.benifitpeo.function.healthfragment.HealthFileFragment;
import com.ralrobex.benefit.module.benifitpeo.function.healthfragment.HospitalFamilyFragment;
import com.ralrobex.benefit.module.benifitpeo.function.healthfragment.HospitalRegisterFragment;
import com.ralrobex.benefit.widget.adapter.LeftMenuListAdapter;
import com.ralrobex.benefit.widget.banner.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康福利界面，左侧菜单切换各功能 Fragment
 */

public class HealthBenifitActivity extends BaseActivity {


    @Bind(R.id.ivLeftGo)
    ImageView ivLeftGo;

    @Bind(R.id.banner)
    Banner banner;
    /**
     * Holds the image addresses passed to the banner. intiPic refills it, and because it is
     * created here it is never null.
     */
    List<String> list_path = new ArrayList<>();

    @Bind(R.id.pull_refresh_list)
    ListView pullRefreshList;

    @Bind(R.id.fragLayout)
    LinearLayout fragLayout;


    private FragmentManager manager;
    private FragmentTransaction transaction;


    /**
     * The order of these labels must match fragmentList, because a clicked position indexes
     * straight into it.
     */
    List<String> leftMenuStrList;
    LeftMenuListAdapter leftMenuAdapter;

    List<Fragment> fragmentList;
    /**
     * Index, and therefore tag, of the fragment currently shown. Clicks read it to find the
     * fragment to hide and then update it to the new position.
     */
    private int fragmentIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_benifit);
        ButterKnife.bind(this);
        ivLeftGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow closes the screen.
                finishMe();
            }
        });
        intiPic();

        leftMenuStrList = new ArrayList<>();
        leftMenuStrList.add("体检预约");
        leftMenuStrList.add("医院挂号");
        leftMenuStrList.add("家庭医生");
        leftMenuStrList.add("健康档案");
        leftMenuAdapter = new LeftMenuListAdapter(getApplicationContext(), leftMenuStrList);
        pullRefreshList.setAdapter(leftMenuAdapter);
        pullRefreshList.setVerticalScrollBarEnabled(false);
        // Clicks can only come after onCreate returns, so fragmentList is already filled even
        // though it is built after this listener is set.
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftMenuAdapter.setSelectedPosition(position);
                FragmentManager manager = getSupportFragmentManager();
                manager.beginTransaction();
                // The visible fragment is looked up by tag. For example, with fragmentIndex 1 the
                // tag searched is "1", the hospital registration fragment.
                Fragment fragmentNow = manager.findFragmentByTag(fragmentIndex + "");
                switchContent(fragmentNow, fragmentList.get(position), position + "");
                // Recorded only after switchContent, so the next click hides the fragment just
                // shown.
                fragmentIndex = position;
            }
        });

        // Entries are in menu order: examination booking, hospital registration, family doctor,
        // health records.
        fragmentList = new ArrayList<>();
        HealthExamintionFragment healthExamintionFragment = new HealthExamintionFragment();
        HospitalRegisterFragment hospitalRegisterFragment = new HospitalRegisterFragment();
        HospitalFamilyFragment hospitalFamilyFragment = new HospitalFamilyFragment();
        HealthFileFragment healthFileFragment = new HealthFileFragment();
        fragmentList.add(healthExamintionFragment);
        fragmentList.add(hospitalRegisterFragment);
        fragmentList.add(hospitalFamilyFragment);
        fragmentList.add(healthFileFragment);
        //重建时沿用系统恢复的 fragment 和当前显示的页
        for (int i = 0; i < fragmentList.size(); i++) {
            // When the system restored a fragment under tag i, it replaces the fresh instance so
            // that isAdded in switchContent sees the real one and does not add a second copy. The
            // restored fragment that is not hidden becomes fragmentIndex. Example: recreated while
            // "家庭医生" was shown, tags "0" and "2" come back with "0" hidden, so fragmentIndex
            // becomes 2.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(i + "");
            if (restored != null) fragmentList.set(i, restored);
            if (restored != null && !restored.isHidden()) fragmentIndex = i;
        }
        // Highlights the menu entry for the page that is actually visible, which is 0 on a first
        // launch.
        leftMenuAdapter.setSelectedPosition(fragmentIndex);
        // Only a fresh launch adds the first fragment with tag "0". On recreation the fragment
        // manager brings back the fragments that were added, so adding again would create
        // duplicates.
        if (savedInstanceState == null) addFragment(healthExamintionFragment, "0");
    }


    /**
     * Adds a fragment to the content area under the given tag. The commit is not run immediately.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fragLayout, fragment, tag);
        transaction.commit();
    }

    /**
     * Hides from and makes to visible. to is added under fragmentTag only the first time, and
     * after that it is just shown, so each fragment keeps its state between switches. fragmentTag
     * must equal to's position for later lookups by fragmentIndex to work.
     */
    public void switchContent(Fragment from, Fragment to, String fragmentTag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (!to.isAdded()) {
            //先判断是否被add过
            transaction.hide(from).add(R.id.fragLayout, to, fragmentTag).commit();
            //隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.hide(from).show(to).commit();
            //隐藏当前的fragment，显示下一个
        }
    }


    /**
     * Clears the list before refilling it, so calling this again does not duplicate the four
     * images.
     */
    private void intiPic() {
        if (list_path != null) {
            list_path.clear();
        }
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2b16zuj30ci08cwf4.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2e7vsaj30ci08cglz.jpg");

        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // Slides change every 3000 milliseconds while autoplay is on.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


}
