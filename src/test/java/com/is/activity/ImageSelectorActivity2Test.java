/*
 * Tests ImageSelectorActivity2 against a fake media store, built as a ContentProvider registered
 * under the MediaStore authority. Each test starts the picker through its static start methods
 * from a host activity and builds it from the intent the host sent. It then waits for the image
 * list to load and clicks cells. Results from the preview, the camera and crop are fed back by
 * hand with receiveResult. The tests cover single pick, the multi-pick limit, returning a
 * selection from the preview, the camera-then-crop path, and closing the cursor when the media
 * store is empty.
 */
package com.is.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.is.model.SelectMode;
import com.quavitia.frame.dept.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 图片选择：从媒体库列出图片，单选、多选到上限（再多一张被拒），拍照并裁剪；选择结果带回给调用方。
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorActivity2Test {

    /** 媒体库里的图片，新的在前（ImageLoader 按 DATE_ADDED 倒序查） */
    private static final String[] PATHS = {
            "/storage/emulated/0/DCIM/Camera/d.jpg",
            "/storage/emulated/0/DCIM/Camera/c.jpg",
            "/storage/emulated/0/Pictures/b.png",
            "/storage/emulated/0/DCIM/Camera/a.jpg",
    };

    /** 代替系统媒体库的 provider：按 ImageLoader 的列返回 PATHS */
    public static class FakeMediaProvider extends ContentProvider {
        /** 媒体库里没有图片；最近一次查询返回的游标 */
        static boolean empty;
        /**
         * Both fields are static because the provider instance is created by Robolectric, so setUp
         * must reset them before every test.
         */
        static Cursor last;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor uses exactly the columns the picker asked for, so any projection works.
            // It is kept in last so a test can check that it was closed.
            MatrixCursor cursor = new MatrixCursor(projection);
            last = cursor;
            // sortOrder is ignored: rows always come back in PATHS order, which already matches
            // the newest-first order the picker asks for.
            for (int i = 0; i < (empty ? 0 : PATHS.length); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case MediaStore.Images.Media._ID:
                            // IDs start at 1, so PATHS[0] has ID 1.
                            row[c] = i + 1;
                            break;
                        case MediaStore.Images.Media.DATA:
                            row[c] = PATHS[i];
                            break;
                        case MediaStore.Images.Media.MIME_TYPE:
                            // The MIME type follows the extension, so b.png is image/png and the
                            // rest are image/jpeg.
                            row[c] = PATHS[i].endsWith(".png") ? "image/png" : "image/jpeg";
                            break;
                        case MediaStore.Images.Media.DATE_ADDED:
                            // Each row is 60 seconds older than the one before, from 1700000000
                            // for row 0 to 1699999820 for row 3.
                            row[c] = 1700000000L - i * 60;
                            break;
                        default:
                            // Any other requested column receives the file name, so the cursor
                            // never holds null cells.
                            row[c] = new File(PATHS[i]).getName();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The remaining provider operations do nothing; the picker only queries.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private Activity host;

    @Before
    public void setUp() {
        // The storage, media-image and camera permissions are granted up front, so permission
        // checks in the picker pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", Manifest.permission.CAMERA);
        FakeMediaProvider.empty = false;
        FakeMediaProvider.last = null;
        // Registering under MediaStore.AUTHORITY sends the picker's media queries to
        // FakeMediaProvider instead of the platform store.
        Robolectric.buildContentProvider(FakeMediaProvider.class).create(MediaStore.AUTHORITY);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** 调用方 start(...) 之后，按它发出的 Intent 打开选择页，等图片列出来 */
    private ImageSelectorActivity2 openStarted(int expectedItems) throws InterruptedException {
        // The picker loads images off the main thread. The loop sleeps so that work can finish and
        // idles the main looper so the posted UI updates run. It tries at most 200 times, about
        // two seconds, and then requires the exact cell count.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ImageSelectorActivity2 selector = Robolectric.buildActivity(ImageSelectorActivity2.class, intent).setup().get();
        RecyclerView list = (RecyclerView) selector.findViewById(R.id.is_image_list);
        for (int i = 0; i < 200 && list.getChildCount() < expectedItems; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expectedItems, list.getChildCount());
        return selector;
    }

    /**
     * Idling after the click runs any work the click posted before the test asserts.
     */
    private static void click(Activity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.is_image_list)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickOneImage() throws Exception {
        // 像 JS_SDK.selectImage：单选、带拍照格子、点图即返回
        ImageSelectorActivity2.start(host, 1, SelectMode.SINGLE, true, true, false, 7);
        // With the camera cell shown there are 4 images plus 1 cell, which makes 5.
        ImageSelectorActivity2 selector = openStarted(PATHS.length + 1);

        // Position 0 is the camera cell, so position 2 is the second image, PATHS[1].
        click(selector, 2);

        ShadowActivity shadow = shadowOf(selector);
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList(PATHS[1]),
                shadow.getResultIntent().getStringArrayListExtra(ImageSelectorActivity2.REQUEST_OUTPUT));
    }

    @Test
    public void pickSeveralUpToTheMaximum() throws Exception {
        // 像 JSHandler 的 chooseImage：多选，最多 3 张，extras 里带 Identifier
        Bundle extras = new Bundle();
        extras.putInt("Identifier", 12);
        ImageSelectorActivity2.start(host, 3, SelectMode.MULTIPLE, false, true, false, 5, extras);
        // Without the camera cell, positions map straight to PATHS indexes.
        ImageSelectorActivity2 selector = openStarted(PATHS.length);

        // The first three clicks select PATHS[0], PATHS[2] and PATHS[3], reaching the limit of 3.
        // The fourth click is refused with the max-number toast.
        click(selector, 0);
        click(selector, 2);
        click(selector, 3);
        click(selector, 1);
        assertEquals(selector.getString(R.string.is_message_max_num, 3), ShadowToast.getTextOfLatestToast());

        selector.findViewById(R.id.is_done).performClick();

        ShadowActivity shadow = shadowOf(selector);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The returned list follows click order, not list order.
        assertEquals(new ArrayList<>(Arrays.asList(PATHS[0], PATHS[2], PATHS[3])),
                result.getStringArrayListExtra(ImageSelectorActivity2.REQUEST_OUTPUT));
        // The Identifier in the extras comes back unchanged in the result.
        assertEquals(12, result.getIntExtra("Identifier", -1));
    }

    @Test
    public void previewOfPickerReturnsSelection() throws Exception {
        ImageSelectorActivity2.start(host, 3, SelectMode.MULTIPLE, false, true, false, 5);
        ImageSelectorActivity2 selector = openStarted(PATHS.length);
        click(selector, 0);
        click(selector, 1);

        // 预览已选的两张，取消第一张，点完成
        selector.findViewById(R.id.is_preview).performClick();
        ShadowActivity shadow = shadowOf(selector);
        Intent previewIntent = shadow.getNextStartedActivityForResult().intent;
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, previewIntent).setup().get();
        // "1/2" means the preview opens on the first of the two selected images.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.is_preview_title)).getText().toString());
        preview.findViewById(R.id.is_preview_check).performClick();
        preview.findViewById(R.id.is_preview_done).performClick();
        assertTrue(preview.isFinishing());
        // The preview's result is handed to the selector as the system would. The selector then
        // finishes with only PATHS[1], because PATHS[0] was unticked.
        shadow.receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        assertTrue(selector.isFinishing());
        assertEquals(Arrays.asList(PATHS[1]),
                shadow.getResultIntent().getStringArrayListExtra(ImageSelectorActivity2.REQUEST_OUTPUT));
    }

    @Test
    public void takePhotoAndCrop() throws Exception {
        // 像 JSHandler 的 takePhoto：直接拍照，要裁剪
        Bundle extras = new Bundle();
        extras.putInt("Identifier", 4);
        ImageSelectorActivity2.startCamera(host, true, 5, true, extras);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ImageSelectorActivity2 selector = Robolectric.buildActivity(ImageSelectorActivity2.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(selector);

        // 系统相机：照片写进 EXTRA_OUTPUT
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(new File(photo.getPath()).createNewFile());
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent());

        // 然后裁剪这张照片
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());

        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The caller receives the cropped file's path, not the original photo, along with the
        // Identifier 4.
        assertEquals(Arrays.asList(cropped.getPath()),
                shadow.getResultIntent().getStringArrayListExtra(ImageSelectorActivity2.REQUEST_OUTPUT));
        assertEquals(4, shadow.getResultIntent().getIntExtra("Identifier", -1));
    }

    @Test
    public void emptyMediaLibraryIsReleasedWhenThePickerCloses() throws Exception {
        // An empty media store returns a cursor with no rows, which is the case where closing it
        // is easiest to miss.
        FakeMediaProvider.empty = true;
        ImageSelectorActivity2.start(host, 1, SelectMode.SINGLE, false, true, false, 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<ImageSelectorActivity2> selector = Robolectric.buildActivity(ImageSelectorActivity2.class, intent).setup();
        // This waits until the picker has queried, then sleeps briefly and idles so the empty
        // result reaches the UI before the picker is closed.
        for (int i = 0; i < 200 && FakeMediaProvider.last == null; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();

        // 关闭选择页：空的结果的游标也要关上
        selector.pause().stop().destroy();
        for (int i = 0; i < 200 && !FakeMediaProvider.last.isClosed(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(FakeMediaProvider.last.isClosed());
    }
}
