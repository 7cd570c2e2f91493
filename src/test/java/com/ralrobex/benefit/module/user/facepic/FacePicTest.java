/*
 * Drives the face-photo collection flow end to end under Robolectric: the menu reached from the
 * home page, the ID check for another person, the collect screen filled from server data, picking
 * or shooting a picture, cropping, scaling, the background and face checks, and the upload. The
 * Faces shadow replaces FaceDetector, so each test decides how many faces are found; setUp resets
 * that count to one, logs in and grants the storage and camera permissions. The helpers chain
 * screens by hand: each one builds the next activity from the intent the previous one started,
 * hands its result back with receiveResult, and then runs the main looper.
 */
package com.ralrobex.benefit.module.user.facepic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.FaceDetector;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.bean.GetInforBean;
import com.ralrobex.benefit.module.main.MainActivity;
import com.ralrobex.benefit.module.user.facepic.otherface.FacePicOtherIdcardActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.server.ApiServer.row;

/**
 * Registering the shadow for the whole class means every FaceDetector that the screens create
 * answers through Faces.
 */
@Config(shadows = FacePicTest.Faces.class)
public class FacePicTest extends AppTest {
    /**
     * SELF is the ID number of the logged-in user (U1) in the server data, and OTHER is a second
     * person the server knows.
     */
    private static final String SELF = "110101199001011234";
    private static final String OTHER = "110101198505052345";

    /** Stands in for the host's face detector (which finds no face in any picture): reports {@code found} faces. */
    @Implements(FaceDetector.class)
    public static class Faces {
        /**
         * The field is static, so every detector and every test shares it; setUp puts it back to 1
         * before each test.
         */
        static int found;

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
            // The bitmap is never looked at and the faces array is left unfilled; only the count
            // is returned.
            return found;
        }
    }

    @Before
    public void setUp() throws Exception {
        Faces.found = 1;
        login();
        // The permissions are granted after login, so the screens' storage and camera permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    private static void photoAtServer(String idCard) {
        // A row for user U1 with this ID is what makes the screens treat the person as already
        // photographed, and so ask the overwrite question.
        server.table("onlineCard").add(row("shopUserCode", "U1", "idCard", idCard, "imgUrl", "/img/p.png"));
    }

    private static FacePicMenuActivity menu(Intent intent) throws Exception {
        FacePicMenuActivity menu = Robolectric.buildActivity(FacePicMenuActivity.class, intent).setup().get();
        // The latest dialog no longer showing is taken as the end of the menu's loading, so later
        // clicks act on the loaded answer.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return menu;
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // The intent is consumed from the queue here, so each call checks the next start in turn.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Checks the latest dialog is a MaterialDialog with this content and presses its positive button. */
    private static void confirm(String content) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(content, dialog.getContentView().getText().toString());
        // The click's handling is posted, and idle runs it, along with whatever it starts, before
        // the caller checks the result.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static FacePicCollectActivity collect(Intent intent) throws Exception {
        FacePicCollectActivity a = Robolectric.buildActivity(FacePicCollectActivity.class, intent).setup().get();
        // The screen is ready once the street text is filled and the second spinner has an
        // adapter, both set from server answers. The null check covers the moment before the
        // layout exists.
        waitFor(() -> a.findViewById(R.id.tvStreet) != null && !text(a, R.id.tvStreet).isEmpty()
                && ((Spinner) a.findViewById(R.id.spinnerJi2)).getAdapter() != null);
        return a;
    }

    /** A 1000x1230 image: white with a grey face-sized oval in the middle, or all dark. */
    private static File image(boolean white) throws Exception {
        return image(white, 1000);
    }

    /** The same image at this width (height in the crop's ratio 100:123). */
    private static File image(boolean white, int w) throws Exception {
        // The height keeps the ratio 100:123, rounded down: w=1000 gives 1230 and w=100 gives 123.
        Bitmap bm = Bitmap.createBitmap(w, w * 123 / 100, Bitmap.Config.ARGB_8888);
        bm.eraseColor(white ? Color.WHITE : Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(120, 90, 70));
        // The oval spans 35% to 65% across and 40% to 80% down. At w=1000 that is x 350 to 650 and
        // y 400 to 800, an oval 300 wide and 400 tall centred across the image.
        new Canvas(bm).drawOval(w * 35 / 100, w * 40 / 100, w * 65 / 100, w * 80 / 100, paint);
        // The path never changes, so each call overwrites the previous picture.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.jpg");
        try (OutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f;
    }

    /** Hands the uCrop stand-in's result to the screen and runs the scaling. */
    private static void crop(FacePicCollectActivity a) {
        Intent intent = next(a, UCropActivity.class);
        // Building the crop activity from the screen's intent yields a result code and intent,
        // which receiveResult passes to the screen's onActivityResult as if the crop had finished.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, intent).setup().get();
        shadowOf(a).receiveResult(intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Without idle, work the screen posts after the result would not yet have run when the
        // test reads filePath.
        shadowOf(getMainLooper()).idle();
    }

    /** Picks the image through the PhotoPicker stand-in (the system picker answers with the file). */
    private static void pick(FacePicCollectActivity a, File f) {
        // Tapping the picture opens PhotoPickerActivity, which in turn starts the system picker.
        // That nested start is answered with the file's Uri before the picker's own result goes
        // back to the screen.
        a.findViewById(R.id.ivPic).performClick();
        Intent intent = next(a, PhotoPickerActivity.class);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(f)));
        // The result is returned under the intent the screen started, so it arrives with that
        // start's request code.
        shadowOf(a).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        crop(a);
    }

    /** Takes the image through FaceDetectorActivity; the camera app writes it to the asked output. */
    private static void shoot(FacePicCollectActivity a, File f) throws Exception {
        a.findViewById(R.id.face_detector_demo).performClick();
        Intent intent = next(a, FaceDetectorActivity.class);
        FaceDetectorActivity camera = Robolectric.buildActivity(FaceDetectorActivity.class, intent).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        // The camera screen must ask for ACTION_IMAGE_CAPTURE with exactly this FileProvider
        // output, and the assert pins both the authority and the path.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.ralrobex.benefit.fileprovider/update/face/capture.jpg", out.toString());
        // The file behind that Uri, face/capture.jpg under the external cache dir, is written as
        // the camera app's save would write it. REPLACE_EXISTING lets a second shot in one test
        // overwrite the first.
        Files.copy(f.toPath(), new File(camera.getExternalCacheDir(), "face/capture.jpg").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // With RESULT_OK and no data from the capture, FaceDetectorActivity answers its caller
        // with result code 10002. That code, not RESULT_OK, is what gets forwarded to the collect
        // screen.
        assertEquals(10002, shadowOf(camera).getResultCode());
        shadowOf(a).receiveResult(intent, 10002, shadowOf(camera).getResultIntent());
        crop(a);
    }

    private static void submit(FacePicCollectActivity a) {
        // idle lets the submit's checks raise their toast or dialog before the caller reads them.
        a.findViewById(R.id.butSubmit).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void menuFromHomePageOpensCollectionForSelfAfterOverwriteQuestionAndIdCheckForOther() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPage);
        // The first page's fragment view is the ListView of menu entries. Its item strings are
        // searched for the photo entry, so the test does not depend on that entry's position.
        ListView list = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        int item = 0;
        while (!"照片采集".equals(list.getAdapter().getItem(item))) {
            item++;
        }
        // Only the position and id reach the item click listener; the view passed is null.
        list.performItemClick(null, item, item);
        Intent intent = next(main, FacePicMenuActivity.class);
        FacePicMenuActivity menu = menu(intent);
        assertTrue(texts(menu.getWindow().getDecorView()).contains("照片采集"));
        menu.findViewById(R.id.butFaceSelf).performClick();
        assertEquals("self", next(menu, FacePicCollectActivity.class).getStringExtra("typeFlag"));
        waitFor(() -> true); // one click per looper turn
        menu.findViewById(R.id.butFaceOther).performClick();
        next(menu, FacePicOtherIdcardActivity.class);

        // With a photo now stored for SELF, the menu is rebuilt from the same intent. Self then
        // starts nothing at first and asks the overwrite question, and only confirming it starts
        // the collect screen.
        photoAtServer(SELF);
        menu = menu(intent);
        menu.findViewById(R.id.butFaceSelf).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        confirm("您已经上传过照片，需要重新上传覆盖吗？");
        assertEquals("self", next(menu, FacePicCollectActivity.class).getStringExtra("typeFlag"));
    }

    @Test
    public void otherPersonIdIsCheckedAndAKnownOneOpensCollection() throws Exception {
        FacePicOtherIdcardActivity a = Robolectric.buildActivity(FacePicOtherIdcardActivity.class).setup().get();
        EditText id = (EditText) a.findViewById(R.id.et_peopleIdcard);
        // The cases are an empty ID, a 10-digit ID, and an 18-digit ID the server does not know,
        // each paired with the toast it must raise.
        String[][] cases = {{"", "请填写身份证号"}, {"1101011985", "请填写正确的身份证号"},
                {"110101200001019999", "未参加社保，不需要采集照片"}};
        for (String[] c : cases) {
            id.setText(c[0]);
            a.findViewById(R.id.buttonSubmit).performClick();
            waitForToast(c[1]);
        }
        // A known ID with a stored photo leads to the overwrite question. Confirming it finishes
        // the check screen and starts collect with typeFlag other, the ID, and the person's info
        // list.
        photoAtServer(OTHER);
        id.setText(OTHER);
        a.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        confirm("您已经上传过照片，需要重新上传覆盖吗？");
        waitFor(() -> a.isFinishing());
        Intent intent = next(a, FacePicCollectActivity.class);
        assertEquals("other", intent.getStringExtra("typeFlag"));
        assertEquals(OTHER, intent.getStringExtra("id"));
        // The info arrives as a serializable list, and getAAC003 of its first entry holds the
        // name.
        List<GetInforBean.ObjBean> info = (List<GetInforBean.ObjBean>) intent.getSerializableExtra("otherInfo");
        assertEquals("李四", info.get(0).getAAC003());
    }

    @Test
    public void selfPhotoFromPickerIsCroppedScaledUploadedAndSaved() throws Exception {
        FacePicCollectActivity a = collect(new Intent().putExtra("typeFlag", "self"));
        assertEquals("张三", text(a, R.id.etName));
        assertEquals(SELF, text(a, R.id.etIdcard));
        assertEquals("城关社区服务中心", text(a, R.id.etWork));
        assertEquals("城关区", text(a, R.id.tvDivision));
        assertEquals("东关街道", text(a, R.id.tvStreet));
        // The first spinner holds two entries, and item 1 of the second spinner is the other
        // street.
        assertEquals(2, ((Spinner) a.findViewById(R.id.spinnerJi)).getAdapter().getCount());
        assertEquals("北关街道", ((Spinner) a.findViewById(R.id.spinnerJi2)).getAdapter().getItem(1));

        // Submitting before any picture only raises a toast; no confirm dialog is shown.
        submit(a);
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        pick(a, image(true));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Only the bounds are decoded. The 1000x1230 pick comes back scaled to 358x440, keeping
        // the 100:123 ratio within a pixel (358 x 1.23 ≈ 440.3).
        BitmapFactory.decodeFile(a.filePath, size);
        assertEquals(358, size.outWidth);
        assertEquals(440, size.outHeight);

        submit(a);
        confirm("请核对身份证号、姓名、照片是否为同一人");
        waitForToast("图片采集成功");
        assertTrue(a.isFinishing());
        // The saved row is keyed by U1 and SELF, and it holds the shown name and the codes C1 and
        // C1S1 that go with the division and street on screen.
        Map<String, Object> saved = server.where("onlineCard", "shopUserCode", "U1", "idCard", SELF).get(0);
        assertEquals("张三 C1 C1S1", saved.get("name") + " " + saved.get("countyCode") + " "
                + saved.get("subdistrictCode"));

        // The new row makes the reopened menu ask the overwrite question for Self.
        FacePicMenuActivity menu = menu(new Intent().putExtra("title", "照片采集"));
        menu.findViewById(R.id.butFaceSelf).performClick();
        confirm("您已经上传过照片，需要重新上传覆盖吗？");
    }

    @Test
    public void cameraPhotoForOtherIsRefusedWithoutWhiteBackgroundOrFace() throws Exception {
        FacePicOtherIdcardActivity check = Robolectric.buildActivity(FacePicOtherIdcardActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.et_peopleIdcard)).setText(OTHER);
        check.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> check.isFinishing());
        // The started intent carries typeFlag other and OTHER, so collect shows the other person's
        // name, division and street.
        FacePicCollectActivity a = collect(next(check, FacePicCollectActivity.class));
        assertEquals("李四", text(a, R.id.etName));
        assertEquals("新城区", text(a, R.id.tvDivision));
        assertEquals("西街街道", text(a, R.id.tvStreet));

        // A dark picture with one face found is refused for its background.
        shoot(a, image(false));
        submit(a);
        assertEquals("请选择纯白色拍照背景", ShadowToast.getTextOfLatestToast());
        // With no face found on a white picture, only the face check can refuse it.
        Faces.found = 0;
        shoot(a, image(true));
        submit(a);
        assertEquals("请上传符合要求的照片", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the confirm dialog, and nothing is uploaded.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        assertTrue(server.table("onlineCard").isEmpty());
    }

    private static void loadingClosed() throws Exception {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serverErrorsOnIdCheckAndPersonInfoCloseLoadingAndStay() throws Exception {
        // With getUserInfoList refused, the first submit only closes its loading dialog.
        server.refuse("getUserInfoList");
        FacePicOtherIdcardActivity a = Robolectric.buildActivity(FacePicOtherIdcardActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_peopleIdcard)).setText(OTHER);
        a.findViewById(R.id.buttonSubmit).performClick();
        loadingClosed();
        // The stored photo makes the next submit ask the overwrite question. After confirming, the
        // still-refused info call again only closes the loading dialog.
        photoAtServer(OTHER);
        a.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        confirm("您已经上传过照片，需要重新上传覆盖吗？");
        loadingClosed();
        // Once the photo lookup is refused as well, the third submit also fails. None of the three
        // submits queued a start, as the null below shows.
        server.refuse("getRsOnlineRegisterCardList");
        a.findViewById(R.id.buttonSubmit).performClick();
        loadingClosed();
        assertTrue(!a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // With getUserInfoList refused, collect for self still shows the name but leaves the
        // division blank.
        FacePicCollectActivity c = Robolectric.buildActivity(FacePicCollectActivity.class,
                new Intent().putExtra("typeFlag", "self")).setup().get();
        loadingClosed();
        assertEquals("张三", text(c, R.id.etName));
        assertEquals("", text(c, R.id.tvDivision));
    }

    @Test
    public void uploadWithEmptyNameOrRefusedClosesLoadingAndSavesNothing() throws Exception {
        FacePicCollectActivity a = collect(new Intent().putExtra("typeFlag", "self"));
        pick(a, image(true));
        ((EditText) a.findViewById(R.id.etName)).setText("");
        submit(a);
        confirm("请核对身份证号、姓名、照片是否为同一人");
        waitForToast("请填写姓名");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        ((EditText) a.findViewById(R.id.etName)).setText("张三");
        // With the name back but the upload refused, the loading dialog closes, the screen stays
        // open, and no row is saved.
        server.refuse("uploadOnlineCardImg");
        submit(a);
        confirm("请核对身份证号、姓名、照片是否为同一人");
        loadingClosed();
        assertTrue(!a.isFinishing());
        assertTrue(server.table("onlineCard").isEmpty());
    }

    @Test
    public void smallPhotoLeftUnscaledIsCheckedAtItsOwnSize() throws Exception {
        FacePicCollectActivity a = collect(new Intent().putExtra("typeFlag", "self"));
        // the scaled copy can't be written (a folder holds its name), so the screen keeps the crop itself
        assertTrue(new File(a.getExternalCacheDir(), "face/avatar.jpg").mkdirs());
        // At 100 pixels wide the crop keeps its own size, so the background and face checks run on
        // the small picture: the dark one is refused, and the white one passes and uploads.
        pick(a, image(false, 100));
        assertEquals(100, BitmapFactory.decodeFile(a.filePath).getWidth());
        submit(a);
        assertEquals("请选择纯白色拍照背景", ShadowToast.getTextOfLatestToast());
        pick(a, image(true, 100));
        submit(a);
        confirm("请核对身份证号、姓名、照片是否为同一人");
        waitForToast("图片采集成功");
    }
}
