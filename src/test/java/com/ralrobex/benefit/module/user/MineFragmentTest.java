/*
 * Tests of MainActivity's "mine" page, pager item 4: shown user data, social card linking, avatar
 * upload, row navigation, and answers that arrive after leaving the page. openMine builds a fresh
 * MainActivity each time and stores its controller, activity and page view in the fields the test
 * then uses. loaded polls the avatar until it holds a bitmap that is neither the placeholder nor
 * the one given. u1 returns the live "users" row, so changes to it alter what the server answers
 * later.
 */
package com.ralrobex.benefit.module.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.module.main.MainActivity;
import com.ralrobex.benefit.module.shop.ShopCarActivity;
import com.ralrobex.benefit.module.shop.addressmanager.AddressListActivity;
import com.ralrobex.benefit.module.shop.oreder.OrderListActivity;
import com.ralrobex.benefit.module.user.picmanage.PicManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends UserTest {
    /**
     * All three fields are replaced on every openMine call.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View page;

    private void openMine() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPage);
        click(main, R.id.mainMine);
        waitFor(() -> pager.getCurrentItem() == 4);
        // The page view is taken from the fragment at item 4, and later clicks and reads go
        // through it.
        page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
    }

    /**
     * The live row in the stub table, so a put here changes the server's later answers.
     */
    private static Map<String, Object> u1() {
        return server.find("users", "code", "U1");
    }

    /** The avatar's picture once it is a loaded one (not the placeholder) other than the given one. */
    private static Bitmap loaded(ImageView avatar, Bitmap old) throws Exception {
        // Compares with old by identity, and uses the Robolectric bitmap description to spot the
        // default_pic placeholder. A drawable that is not a BitmapDrawable throws
        // ClassCastException.
        waitFor(() -> {
            Bitmap b = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
            return b != old && !shadowOf(b).getDescription().contains("default_pic");
        });
        return ((BitmapDrawable) avatar.getDrawable()).getBitmap();
    }

    @Test
    public void showsTheUserAndLinksTheCard() throws Exception {
        login();
        openMine();
        // Before linking, tvSocialCard shows the link label.
        assertEquals("张三 13800000001 110101199001011234 关联社保卡", text(page, R.id.tvNum) + " " + text(page, R.id.tvPhone)
                + " " + text(page, R.id.tvIdCard) + " " + text(page, R.id.tvSocialCard));
        loaded((ImageView) page.findViewById(R.id.imUserPic), null);
        // A tap links the card, and the server stores S10001 on U1.
        click(page.findViewById(R.id.tvSocialCard));
        waitForToast("成功关联社保卡");
        assertEquals("S10001", text(page, R.id.tvSocialCard));
        assertEquals("S10001", u1().get("socialSecurityNumber"));
        // A fresh MainActivity reads the linked number back from the server.
        openMine();
        assertEquals("S10001", text(page, R.id.tvSocialCard));
        ImageView avatar = (ImageView) page.findViewById(R.id.imUserPic);
        loaded(avatar, null);
        // Logs out in SettingActivity. Pausing and resuming the main page then shows the
        // logged-out text and the default avatar.
        click(open(SettingActivity.class, null), R.id.buttonSubmit);
        controller.pause().resume();
        assertEquals("暂无", text(page, R.id.tvNum));
        assertTrue(shadowOf(((BitmapDrawable) avatar.getDrawable()).getBitmap()).getDescription().contains("default_pic"));
    }

    @Test
    public void cardLinkIsRefusedForAPersonNotInsured() throws Exception {
        // Gives U1 an ID number that has no insured record before logging in.
        u1().put("idNumber", "110101200001019999");
        login();
        openMine();
        click(page.findViewById(R.id.tvSocialCard));
        waitForToast("未查询到您的社保信息");
        assertEquals("关联社保卡", text(page, R.id.tvSocialCard));
    }

    @Test
    public void avatarIsPickedCompressedUploadedAndShown() throws Exception {
        login();
        openMine();
        ImageView avatar = (ImageView) page.findViewById(R.id.imUserPic);
        Bitmap old = loaded(avatar, null);
        click(avatar);
        Intent pick = started(main, PhotoPickerActivity.class);
        Activity picker = open(PhotoPickerActivity.class, pick);
        // A 2000x1500 PNG in the cache directory serves as the picked photo.
        File photo = new File(main.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker receives the photo's uri from the screen it started, and main is then handed
        // the picker's own result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload is done once U1's imgUrl differs from the seeded one.
        waitFor(() -> !"/img/head1.png".equals(u1().get("imgUrl")));
        String url = server.baseUrl() + u1().get("imgUrl");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Decoding bounds only shows a JPEG 1000 wide, so the 2000-wide PNG was halved and
        // recompressed.
        BitmapFactory.decodeStream(new URL(url).openStream(), null, size);
        assertEquals("image/jpeg 1000", size.outMimeType + " " + size.outWidth);
        // The held user's imgUrl becomes the full URL: the base URL followed by the stored path.
        waitFor(() -> url.equals(BaseApp.gainContext().getUserInfo().getObj().getImgUrl()));
        loaded(avatar, old);
    }

    @Test
    public void rowsOpenTheirScreensAndShareHandsOnTheLink() throws Exception {
        // Sharing needs no login.
        openMine();
        click(page.findViewById(R.id.picShare));
        // The share goes through a chooser that carries the send intent in EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://share.example/appPromotion.html"));

        login();
        // rows[i] must open screens[i], so both arrays keep the same order.
        int[] rows = {R.id.shopCarLayout, R.id.shopAddressLayout, R.id.orderLayout, R.id.setLayout, R.id.mineInfoLayout,
                R.id.picManage, R.id.notice};
        Class<?>[] screens = {ShopCarActivity.class, AddressListActivity.class, OrderListActivity.class, SettingActivity.class,
                ShowUserInforActivity.class, PicManagerActivity.class, NoticeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(page.findViewById(rows[i]));
            Intent intent = started(main, screens[i]);
            // The address list opens with flag "1".
            if (i == 1) {
                assertEquals("1", intent.getStringExtra("flag"));
            }
        }
    }

    @Test
    public void answersArrivingAfterThePageIsGoneAreKept() throws Exception {
        login();
        openMine();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPage);
        page.findViewById(R.id.tvSocialCard).performClick();
        // Leaves the page before the link answer arrives.
        pager.setCurrentItem(0, false);
        waitForToast("成功关联社保卡");

        click(main, R.id.mainMine);
        // The view is fetched again after coming back to the page.
        page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        assertEquals("S10001", text(page, R.id.tvSocialCard));
        click(page.findViewById(R.id.imUserPic));
        Intent pick = started(main, PhotoPickerActivity.class);
        File photo = new File(main.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes straight to main as a SELECTED_PHOTOS path list, with no picker screen
        // involved.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Leaves the page again before the upload answer arrives.
        pager.setCurrentItem(0, false);
        waitFor(() -> !"/img/head1.png".equals(BaseApp.gainContext().getUserInfo().getObj().getImgUrl()));
    }
}
