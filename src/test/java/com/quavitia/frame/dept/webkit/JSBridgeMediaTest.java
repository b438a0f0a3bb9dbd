/*
 * Drives the portal page's media bridge calls end to end under Robolectric. Each test calls a
 * bridge method through H5Page and gets back a callback id. It then catches the native page that
 * the call started and feeds that page's result back to the activity. Finally it reads the page's
 * answer for that id. Uploads and downloads go to the page's local test server, and each test
 * checks what that server recorded in its journal.
 */
package com.quavitia.frame.dept.webkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.fs.FileSelector;
import com.fs.FileSelectorActivity;
import com.is.activity.ImagePreviewActivity;
import com.is.activity.ImageSelectorActivity2;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.ShopScanActivity;
import com.quavitia.frame.dept.scan.CaptureActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Journal;

/**
 * 门户页面的扫码（H4）、图片（H7）、文件（H8）、下载和看图（H9）、分享（H10）：
 * 原生页面经请求码 1/5/8 把结果交回 MainActivity，再经 JSHandler 回到页面。
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeMediaTest {

    /** 1x1 的 PNG */
    private static final String PNG = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /**
     * Files made by pick live here and are removed after each test, so each localId points at a
     * real file on disk.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A new portal page is opened for each test and closed after it, so started activities, toasts
     * and journal entries do not carry over between tests.
     */
    private H5Page page;

    @Before
    public void setUp() {
        // The server is seeded with two canned paths: an image that downloadImage and showImage
        // fetch, and the answer that uploadImageDetect gets from the detection service.
        page = H5Page.openPortal("\"/img/shelf.png\": \"" + PNG + "\","
                + "\"/ai/detect\": {\"code\":0,\"msg\":\"合格\"}");
    }

    @After
    public void tearDown() {
        page.close();
    }

    @Test
    public void scanAndPointCheckScanAnswerScannedCode() throws Exception {
        // call returns the callback id at once; the answer only arrives once the native result has
        // been delivered and is read back with answer(scan).
        String scan = page.call("scan", "{}");
        Intent capture = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The result carries the launch intent's extras back, the same way pick does, together
        // with the scanned code under "result".
        shadowOf(page.activity).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtras(capture).putExtra("result", "6901234567890"));
        assertEquals("6901234567890", page.answer(scan).getJSONObject("__result").getString("resultStr"));

        // With type pointCheck the same scan call starts ShopScanActivity instead of
        // CaptureActivity and passes scanItem through unchanged.
        String point = page.call("scan", "{\"type\":\"pointCheck\",\"scanItem\":\"冷柜\"}");
        Intent shopScan = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(ShopScanActivity.class.getName(), shopScan.getComponent().getClassName());
        assertEquals("冷柜", shopScan.getStringExtra("scanItem"));
        // 页面的扫码没有门店的地址和距离：不显示 "地址:null"、"距离:0.0"
        ShopScanActivity scanPage = Robolectric.buildActivity(ShopScanActivity.class, shopScan).setup().get();
        assertEquals(View.GONE, scanPage.findViewById(R.id.tv_address).getVisibility());
        assertEquals(View.GONE, scanPage.findViewById(R.id.tv_distance).getVisibility());
        shadowOf(page.activity).receiveResult(shopScan, Activity.RESULT_OK,
                new Intent().putExtras(shopScan).putExtra("result", "LG-01"));
        assertEquals("LG-01", page.answer(point).getJSONObject("__result").getString("resultStr"));
    }

    @Test
    public void chosenImageIsUploadedByLocalId() throws Exception {
        String choose = page.call("chooseImage", "{\"select_num\":3}");
        Intent selector = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(ImageSelectorActivity2.class.getName(), selector.getComponent().getClassName());
        assertEquals(3, selector.getIntExtra(ImageSelectorActivity2.EXTRA_MAX_SELECT_NUM, 0));
        int localId = pick(selector, choose, ImageSelectorActivity2.REQUEST_OUTPUT, "shelf.jpg");

        // localId 0 is rejected with a parameter error; pick asserts that every real localId is
        // positive.
        String bad = page.call("uploadImage", "{\"localId\":0,\"server_url\":\"" + uploadUrl() + "\"}");
        assertEquals("参数错误", page.answer(bad).getString("__result_error"));

        // The data object carries an empty-valued field so the test can check that it is dropped
        // from the request.
        String upload = page.call("uploadImage", "{\"localId\":" + localId + ",\"server_url\":\"" + uploadUrl()
                + "\",\"data\":{\"action\":\"CommonUploadImage_New\",\"empty\":\"\"}}");

        assertTrue(page.answer(upload).getString("__result").contains("上传成功"));
        Journal.Entry sent = uploads().get(0);
        assertEquals("CommonUploadImage_New", sent.params.get("action"));
        // The params are put in the failure message so a stray field shows up in the report.
        assertTrue(sent.params + "", !sent.params.containsKey("empty"));
    }

    @Test
    public void photoIsUploadedAsBatchAndForDetection() throws Exception {
        String take = page.call("takePhoto", "{\"enable_crop\":false}");
        Intent camera = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(ImageSelectorActivity2.class.getName(), camera.getComponent().getClassName());
        int localId = pick(camera, take, ImageSelectorActivity2.REQUEST_OUTPUT, "photo.jpg");

        String batch = page.call("uploadImageV2", "{\"localId\":" + localId + ",\"server_url\":\"" + uploadUrl()
                + "\",\"data\":{\"action\":\"CommonUploadImage_New\"}}");
        assertTrue(page.answer(batch).getString("__result").contains("上传成功"));
        // This is the test's first upload, so exactly one journal entry means the batch variant
        // posted the file once.
        assertEquals(1, uploads().size());

        // The server URL has its own query string, which must survive alongside the JSON body.
        String detect = page.call("uploadImageDetect", "{\"localId\":" + localId + ",\"server_url\":\""
                + page.server.root() + "/ai/detect?shop=S0101&type=1\",\"data\":{\"StoreCode\":\"S0101\"}}");
        // 检测服务的回答原样交回页面（code 转成整数）
        assertEquals("{\"code\":0,\"msg\":\"合格\"}", page.answer(detect).getString("__result"));
        // Entries are matched on the path alone because the query parameters are recorded
        // separately in params.
        Journal.Entry sent = page.server.journal().stream().filter(e -> e.path.endsWith("/ai/detect")).findFirst().get();
        // JSON 体：data 的字段，加上 images = 文件的 Base64
        JSONObject body = new JSONObject(sent.biz);
        assertEquals("S0101", body.getString("StoreCode"));
        assertEquals("Y29udGVudA==", body.getString("images"));
        // 地址里查询串的参数原样送到
        assertEquals("S0101", sent.params.get("shop"));
        assertEquals("1", sent.params.get("type"));
    }

    @Test
    public void chosenFileIsUploadedByLocalId() throws Exception {
        String choose = page.call("chooseFile", "{}");
        Intent selector = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(FileSelectorActivity.class.getName(), selector.getComponent().getClassName());
        // A Chinese file name is used so the test covers a non-ASCII name reaching the server
        // intact.
        int localId = pick(selector, choose, FileSelector.FILE_SELECTOR_RESULT, "整改通知-S3102.pdf");

        String upload = page.call("uploadFile", "{\"localId\":" + localId + ",\"server_url\":\"" + uploadUrl()
                + "\",\"data\":{\"action\":\"CommonUploadFile\"}}");

        JSONObject answer = new JSONObject(page.answer(upload).getString("__result"));
        assertEquals("上传成功", answer.getString("Msg"));
        // 中文文件名原样送到服务器：它按收到的文件名取扩展名，存下的地址交回页面
        String url = answer.getString("Result");
        // The server builds the stored file's URL from its root, so the answer must start with it
        // and keep the .pdf extension.
        assertTrue(url, url.startsWith(page.server.root() + "/files/") && url.endsWith(".pdf"));
        assertEquals("CommonUploadFile", uploads().get(0).params.get("action"));
        // 文件按文件的字段名 files 上传，不走图片的 images
        assertTrue(uploads().get(0).params.containsKey("files"));
    }

    @Test
    public void imagesAreDownloadedToGalleryAndShown() throws Exception {
        String url = page.server.root() + "/img/shelf.png";
        page.call("downloadImage", "{\"imgs\":[\"" + url + "\",\"" + url + "\"]}");

        // The download finishes off the test thread; settle waits until the completion toast
        // appears before the folder is checked.
        StoreSession.settle(() -> "下载完成!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载完成!", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStorageDirectory(), "myj_download");
        // The same URL was listed twice and two files are expected, so a repeated entry is saved
        // again instead of being merged.
        assertEquals(2, dir.listFiles().length);

        page.call("showImage", "{\"url\":\"" + url + "\"}");
        // showImage also starts its preview asynchronously, so the test waits until an activity
        // has been started before taking it.
        StoreSession.settle(() -> shadowOf(page.activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(page.activity).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());

        // Without a url, showImage answers with a parameter error instead of opening a preview.
        String bad = page.call("showImage", "{}");
        assertEquals("参数错误", page.answer(bad).getString("__result_error"));
    }

    @Test
    public void shareGoesToWeChatWeComOrSheet() throws Exception {
        // type WeChat sends the share to WeChat; in this environment that fails and the page gets
        // the WeChat toast.
        page.call("openWXwork", "{\"url\":\"https://h5.example/report\",\"type\":\"WeChat\",\"title\":\"日报\"}");
        assertEquals("分享失败，请确认是否安装微信", ShadowToast.getTextOfLatestToast());

        // With no type the share goes to the other target and fails with the enterprise-app toast.
        page.call("openWXwork", "{\"url\":\"https://h5.example/report\",\"title\":\"日报\"}");
        assertEquals("分享失败，请确认是否安装企业微信", ShadowToast.getTextOfLatestToast());

        // With no url the data is treated as unparseable and no app is tried.
        page.call("openWXwork", "{\"title\":\"日报\"}");
        assertEquals("分享失败，数据解析出错", ShadowToast.getTextOfLatestToast());

        // share opens a bottom sheet dialog; clicking its weixin entry is enough to raise the
        // moments-share toast.
        page.call("share", "{}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.share_weixin).performClick();
        assertEquals("朋友圈分享", ShadowToast.getTextOfLatestToast());
    }

    // ---- 以下为测试辅助 ----

    private String uploadUrl() {
        // Every upload call in these tests posts to this one endpoint, which uploads() filters on.
        return page.server.root() + "/service/CommonUploadFile.ashx";
    }

    /**
     * Collects only the upload posts in journal order, so index 0 is the first upload made in the
     * test.
     */
    private List<Journal.Entry> uploads() {
        List<Journal.Entry> list = new ArrayList<>();
        for (Journal.Entry e : page.server.journal()) {
            if (e.path.endsWith("CommonUploadFile.ashx")) {
                list.add(e);
            }
        }
        return list;
    }

    /** 选择页面选好一个文件，带着启动时的 extras 把结果交回；返回页面收到的 localId */
    private int pick(Intent started, String callbackId, String outputKey, String name) throws Exception {
        // The name decides the file's extension, which the upload tests check on the server side.
        File file = folder.newFile(name);
        Files.write(file.toPath(), "content".getBytes(StandardCharsets.UTF_8));
        // The chosen path goes back as a one-element string list under the selector's own output
        // key, next to the launch extras.
        Intent result = new Intent().putExtras(started)
                .putStringArrayListExtra(outputKey, new ArrayList<>(Arrays.asList(file.getPath())));
        shadowOf(page.activity).receiveResult(started, Activity.RESULT_OK, result);
        // The page's answer for the choose call holds the localId it assigned to the picked file;
        // later upload calls refer to the file by that id.
        JSONObject answer = page.answer(callbackId).getJSONObject("__result");
        int localId = answer.getInt("localId");
        assertTrue(localId > 0);
        return localId;
    }
}
