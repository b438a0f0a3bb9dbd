/*
 * Robolectric test of image upload through APIService.UpLoadIamge, sending three multipart parts
 * to BusinessServer. The call is enqueued and the main looper is idled until Retrofit posts the
 * answer. The test then checks the recorded path, action and BizData, and downloads the returned
 * URL with a plain OkHttp client to compare the bytes with the file.
 */
package com.quavitia.frame.dept.internet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavitia.frame.dept.bean.UploadImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.BusinessServer;
import server.Journal;

/**
 * 图片上传：APIService.UpLoadIamge（与巡店页面相同的三个 part）到服务器替身，
 * 应答的 Result 是图片地址，从该地址能取回同样的字节。
 */
@RunWith(RobolectricTestRunner.class)
public class APIServiceTest {

    /**
     * TemporaryFolder removes the written file after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BusinessServer server;

    @Before
    public void setUp() {
        // No canned answers are given; the upload still gets an answer whose Result is a URL.
        server = BusinessServer.start("{}");
        System.setProperty("api.root", server.root());
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void uploadedImageComesBackFromAnsweredUrl() throws Exception {
        File file = folder.newFile("shop.jpg");
        // Fixed bytes that are compared exactly with the download at the end.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(file.toPath(), bytes);

        // The image part is named "image", matching FileKey in the BizData part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        RequestBody bizData = RequestBody.create(MediaType.parse("multipart/form-data"),
                "{\"FuncName\":\"巡店宝\",\"UserId\":\"E1001\",\"FileKey\":\"image\",\"StoreCode\":\"S0101\"}");
        RequestBody command = RequestBody.create(MediaType.parse("multipart/form-data"), "CommonUploadImage_New");

        final UploadImage[] answer = new UploadImage[1];
        final Throwable[] failure = new Throwable[1];
        // The method name is used exactly as declared in APIService.
        Call<UploadImage> call = APIFactory.getInstance().apiService.UpLoadIamge(bizData, body, command);
        // Retrofit delivers enqueue callbacks on the Android main thread, so they only run while
        // the main looper is idled below.
        call.enqueue(new Callback<UploadImage>() {
            @Override
            public void onResponse(Call<UploadImage> call, Response<UploadImage> response) {
                answer[0] = response.body();
            }

            @Override
            public void onFailure(Call<UploadImage> call, Throwable t) {
                failure[0] = t;
            }
        });
        // A ten-second limit, so a server that never answers fails the assertion rather than
        // hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && failure[0] == null && System.currentTimeMillis() < end) {
            // Runs the callbacks that Retrofit posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull("no answer, failure " + failure[0], answer[0]);
        assertEquals("0", answer[0].getCode());
        String url = answer[0].getResult();
        // The URL lies under the server root, so the download below goes to the same server.
        assertTrue(url, url.startsWith(server.root() + "/"));
        Journal.Entry entry = server.journal().get(0);
        assertTrue(entry.path, entry.path.endsWith("/service/CommonUploadFile.ashx"));
        assertEquals("CommonUploadImage_New", entry.params.get("action"));
        assertTrue(entry.params.get("BizData").contains("\"FileKey\":\"image\""));

        // A separate client with no app interceptors downloads the file, so only the stored bytes
        // are compared.
        okhttp3.Response fetched = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertEquals(200, fetched.code());
        assertArrayEquals(bytes, fetched.body().bytes());
    }
}
