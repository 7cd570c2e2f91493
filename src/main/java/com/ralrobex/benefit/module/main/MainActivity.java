/*
 * Hosts a five-page ViewPager with a bottom tab bar and keeps the pager and the tab styling in
 * step. Tab taps and swipes both reach onSelected, which highlights one tab and moves the pager to
 * that page. At startup a chain of permission checks runs: storage, then the install-packages
 * permission on API 26 and up. Each path, whether it continues from a permission result or from
 * the unknown-sources settings screen, ends in UpdateManager.checkAppUpdate. Photo-pick results
 * with request code 30000 go to the listener registered through setOnGetPicPath.
 */
package com.ralrobex.benefit.module.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseActivity;
import com.ralrobex.benefit.module.benifitpeo.BenifitPeopleFragment;
import com.ralrobex.benefit.module.drugstore.DrugStoreFragment;
import com.ralrobex.benefit.module.homepage.HomePageFragment;
import com.ralrobex.benefit.module.shop.ShopFragemt;
import com.ralrobex.benefit.module.user.MineFragment;
import com.ralrobex.benefit.utils.LogUtil;
import com.ralrobex.benefit.utils.UpdateManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity{
    @Bind(R.id.viewPage)
    ViewPager viewPage;
    @Bind(R.id.mainIvHomepage)
    ImageView mainIvHomepage;
    @Bind(R.id.mainTvHomepage)
    TextView mainTvHomepage;
    @Bind(R.id.mainHomepage)
    LinearLayout mainHomepage;
    @Bind(R.id.mainIvDrugShop)
    ImageView mainIvDrugShop;
    @Bind(R.id.mainTvDrugShop)
    TextView mainTvDrugShop;
    @Bind(R.id.mainDrugShop)
    LinearLayout mainDrugShop;
    @Bind(R.id.mainIvBenifitP)
    ImageView mainIvBenifitP;
    @Bind(R.id.mainTvBenifitP)
    TextView mainTvBenifitP;
    @Bind(R.id.mainBenifitP)
    LinearLayout mainBenifitP;
    @Bind(R.id.mainIvShop)
    ImageView mainIvShop;
    @Bind(R.id.mainTvShop)
    TextView mainTvShop;
    @Bind(R.id.mainShop)
    LinearLayout mainShop;
    @Bind(R.id.mainIvMine)
    ImageView mainIvMine;
    @Bind(R.id.mainTvMine)
    TextView mainTvMine;
    @Bind(R.id.mainMine)
    LinearLayout mainMine;
    List<Fragment> PageFragmentList;
    FunctionAdapter functionAdapter;
    /**
     * The install-permission request code. Every install-permission request passes it, so all
     * their results reach the same case.
     */
    final int INSTALL_PACKAGES_REQUESTCODE = 11;
    /**
     * Request code for the unknown-sources settings screen that opens when the install permission
     * is refused. Its result is handled in onActivityResult.
     */
    final int GET_UNKNOWN_APP_SOURCES = 10;
    /**
     * Index 0 is the read permission and index 1 is the write permission. onInitaillApk checks
     * both indices, and the same array is passed to the storage request.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Request code for the storage permission request. onRequestPermissionsResult handles it in
     * its own case.
     */
    final int REQUEST_PERMISSION_CODE = 12;
    Uri apkUrl ;
    boolean permissoinFlag = false;
    String urlPath = "";
    /**
     * Gets the first photo path from a pick result. It must be set through setOnGetPicPath before a
     * photo result with request code 30000 arrives.
     */
    public onGetPicPath  onGetPicPath;
    public void setOnGetPicPath(onGetPicPath onGetPicPath) {
        this.onGetPicPath = onGetPicPath;
    }


    /**
     * ButterKnife.bind must run before onViewPageData, because onViewPageData uses viewPage and
     * that field stays null until binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        onViewPageData();
        onInitaillApk();

    }

    /**
     * Starts the update check once the needed permissions are in place, or asks for the first
     * missing one. With both storage permissions granted, API 26 and up also needs
     * canRequestPackageInstalls; lower APIs go straight to checkAppUpdate. The permission results
     * then continue the chain in onRequestPermissionsResult.
     */
    private void onInitaillApk() {
        if (hasPermission(getApplicationContext(),PERMISSIONS_STORAGE[0])&&hasPermission(getApplicationContext(),PERMISSIONS_STORAGE[1])) {
            Log.e("onViewClicked: ","2");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                boolean haveInstallPermission = this.getPackageManager().
                        canRequestPackageInstalls();
                if (haveInstallPermission) {
                    Log.e("onViewClicked: ","313");
                    UpdateManager.getUpdateManager().checkAppUpdate(this, false);
                } else {
                    // The result of this request comes back in the INSTALL_PACKAGES_REQUESTCODE
                    // case of onRequestPermissionsResult, which either retries the check or opens
                    // the settings screen.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                            INSTALL_PACKAGES_REQUESTCODE);
                }
            } else {
                UpdateManager.getUpdateManager().checkAppUpdate(this, false);
            }
        } else {
            Log.e("onViewClicked: ","3");
            // LOLLIPOP is API 21, so this branch covers API 22 and up. On API 21 with storage
            // missing, only the log runs and this call makes no update check.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                Log.e("onViewClicked: ","5555");
                // Only the write permission is tested here. If write is granted but read is not,
                // nothing is requested and no update check runs from this call.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,REQUEST_PERMISSION_CODE);

                }
            }else {
                Log.e("onViewClicked: ","444");
            }
        }
    }
    /**
     * Returns true only when the context reports PERMISSION_GRANTED for the named permission.
     */
    public static  boolean hasPermission(Context context, String permission){
        int perm = context.checkCallingOrSelfPermission(permission);
        return perm == PackageManager.PERMISSION_GRANTED;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case INSTALL_PACKAGES_REQUESTCODE: {
                // An empty grantResults, as when the request is interrupted, counts as refused and
                // opens the unknown-sources settings screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (haveInstallPermission) {
                            UpdateManager.getUpdateManager().checkAppUpdate(this, false);
                        } else {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                                    INSTALL_PACKAGES_REQUESTCODE);
                        }
                    } else {
                        UpdateManager.getUpdateManager().checkAppUpdate(this, false);
                    }
                } else {
                    // The user's choice on this screen returns through onActivityResult with
                    // GET_UNKNOWN_APP_SOURCES.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                }
                break;
            }
            // The storage grant results are not read. Whatever the user chose, the chain goes on
            // to the install-permission check.
            case REQUEST_PERMISSION_CODE:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (haveInstallPermission) {
                    UpdateManager.getUpdateManager().checkAppUpdate(this, false);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                            INSTALL_PACKAGES_REQUESTCODE);
                }
            }else {
                UpdateManager.getUpdateManager().checkAppUpdate(this, false);
            }
                break;
        }
    }

    /**
     * List order is the page index: 0 home, 1 drug store, 2 benefit, 3 shop, 4 mine. getItem reads
     * straight from this list.
     */
    private void onViewPageData() {
        PageFragmentList = new ArrayList<>();
        PageFragmentList.add(new HomePageFragment());
        PageFragmentList.add(new DrugStoreFragment());
        PageFragmentList.add(new BenifitPeopleFragment());
        PageFragmentList.add(new ShopFragemt());
        PageFragmentList.add(new MineFragment());
        functionAdapter = new FunctionAdapter(getSupportFragmentManager());
        viewPage.setAdapter(functionAdapter);
        // The listener is added after this call, so selecting page 0 here does not call
        // onSelected.
        viewPage.setCurrentItem(0);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When a tab tap started the change, onSelected already ran once. This second call
                // restyles the same tab, and its setCurrentItem targets the page that is already
                // current, so it does not fire onPageSelected again.
                onSelected(position);
                LogUtil.e(position+"ss");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each case shows the "1" image and blue text for the chosen tab, and the "2" image and gray
     * text for the other four. A position outside 0 to 4 skips the restyling but still reaches
     * setCurrentItem, which ViewPager clamps to the last valid page.
     */
    private void onSelected(int position) {
        switch (position) {
            case 0:
                mainIvHomepage.setImageResource(R.mipmap.homepage1);
                mainTvHomepage.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlue));
                mainIvDrugShop.setImageResource(R.mipmap.drugshop2);
                mainTvDrugShop.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvBenifitP.setImageResource(R.mipmap.benifitp2);
                mainTvBenifitP.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvShop.setImageResource(R.mipmap.shop2);
                mainTvShop.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvMine.setImageResource(R.mipmap.mine2);
                mainTvMine.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));

                break;
            case 1:
                mainIvHomepage.setImageResource(R.mipmap.homepage2);
                mainTvHomepage.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvDrugShop.setImageResource(R.mipmap.drugshop1);
                mainTvDrugShop.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlue));
                mainIvBenifitP.setImageResource(R.mipmap.benifitp2);
                mainTvBenifitP.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvShop.setImageResource(R.mipmap.shop2);
                mainTvShop.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvMine.setImageResource(R.mipmap.mine2);
                mainTvMine.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));

                break;
            case 2:
                mainIvHomepage.setImageResource(R.mipmap.homepage2);
                mainTvHomepage.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvDrugShop.setImageResource(R.mipmap.drugshop2);
                mainTvDrugShop.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvBenifitP.setImageResource(R.mipmap.benifitp1);
                mainTvBenifitP.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlue));
                mainIvShop.setImageResource(R.mipmap.shop2);
                mainTvShop.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvMine.setImageResource(R.mipmap.mine2);
                mainTvMine.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));

                break;
            case 3:
                mainIvHomepage.setImageResource(R.mipmap.homepage2);
                mainTvHomepage.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvDrugShop.setImageResource(R.mipmap.drugshop2);
                mainTvDrugShop.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvBenifitP.setImageResource(R.mipmap.benifitp2);
                mainTvBenifitP.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvShop.setImageResource(R.mipmap.shop1);
                mainTvShop.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlue));
                mainIvMine.setImageResource(R.mipmap.mine2);
                mainTvMine.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));

                break;
            case 4:
                mainIvHomepage.setImageResource(R.mipmap.homepage2);
                mainTvHomepage.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvDrugShop.setImageResource(R.mipmap.drugshop2);
                mainTvDrugShop.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvBenifitP.setImageResource(R.mipmap.benifitp2);
                mainTvBenifitP.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvShop.setImageResource(R.mipmap.shop2);
                mainTvShop.setTextColor(ContextCompat.getColor(this, R.color.colorTextGray));
                mainIvMine.setImageResource(R.mipmap.mine1);
                mainTvMine.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlue));

                break;
        }
        // This line closes the loop between clicks and swipes. For example, tapping Mine gives
        // onSelected(4), then setCurrentItem(4), then onPageSelected(4), then onSelected(4) again,
        // where setCurrentItem(4) now does nothing because page 4 is current.
        viewPage.setCurrentItem(position);
    }

    /**
     * Maps each tab container to its page index in the same order as PageFragmentList. An unknown
     * id falls through and changes nothing.
     */
    @OnClick({R.id.mainHomepage, R.id.mainDrugShop, R.id.mainBenifitP, R.id.mainShop, R.id.mainMine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mainHomepage:
                onSelected(0);
                break;
            case R.id.mainDrugShop:
                onSelected(1);
                break;
            case R.id.mainBenifitP:
                onSelected(2);
                break;
            case R.id.mainShop:
                onSelected(3);
                break;
            case R.id.mainMine:
                onSelected(4);
                break;
        }
    }


    /**
     * FragmentPagerAdapter keeps its pages in the FragmentManager. It calls getItem only when the
     * manager holds no fragment for that position, so a recreated activity may show restored
     * fragments instead of the new ones in PageFragmentList.
     */
    class FunctionAdapter extends FragmentPagerAdapter {

        public FunctionAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions stay within 0 to 4 because getCount returns the list size. Any other index
            // would throw.
            return PageFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return PageFragmentList.size();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event); }



    /**
     * Activiy选择拍照后返回
     * @param requestCode 请求code
     * @param resultCode 返回code
     * @param data   返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so that fragments can still receive results that were started on their
        // behalf.
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected photo is passed to the listener.
        if (resultCode == RESULT_OK && requestCode == 30000) {
            if (data == null) {
                return;
            }

            // The list is expected to hold at least one path. get(0) throws on an empty list, and
            // a missing extra gives null here.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            String filePath = photos.get(0);
            onGetPicPath.onGetPath(filePath);

        }
        // On return from the unknown-sources screen, the install permission is checked again. If
        // it is still missing, the chain asks once more through INSTALL_PACKAGES_REQUESTCODE, and
        // the cycle repeats until the user allows it or refuses the dialog.
        if (resultCode == RESULT_OK && requestCode == GET_UNKNOWN_APP_SOURCES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (haveInstallPermission) {
                    UpdateManager.getUpdateManager().checkAppUpdate(this, false);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                            INSTALL_PACKAGES_REQUESTCODE);
                }
            } else {
                UpdateManager.getUpdateManager().checkAppUpdate(this, false);
            }
        }

    }

    /**
     * Callback that receives the first selected photo path from onActivityResult.
     */
    public interface onGetPicPath{
        void onGetPath(String picPath);
    }
    }
