/*
 * Drives FileSelector end to end under Robolectric, using a temporary folder mounted as external
 * storage. A plain host activity opens the selector, and the intent it started is used to build
 * FileSelectorActivity. The tests then read rows through the list adapter and click the row views.
 * They check folder navigation, that hidden entries are not listed, the path and Identifier
 * returned, and the size text shown for each file.
 */
package com.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quavitia.frame.dept.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件选择：进入文件夹再返回上一级，隐藏文件不显示，点文件即带回它的路径。
 */
@RunWith(RobolectricTestRunner.class)
public class FileSelectorActivityTest {

    /**
     * A fresh temporary folder per test serves as the root of external storage, so each test
     * builds its own tree.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Reads each row's FSFile name in adapter order, so assertions also check the sort order.
     */
    private static List<String> names(ListView listView) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((FSFile) adapter.getItem(i)).getName());
        }
        return names;
    }

    /**
     * Builds the row's view and clicks it, which fires the same listener a tap would. The helper
     * fails with an AssertionError naming the row when no row matches.
     */
    private static void clickRow(ListView listView, String name) {
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((FSFile) adapter.getItem(i)).getName().equals(name)) {
                adapter.getView(i, null, listView).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void pickFileFromFolderTree() throws Exception {
        // The tree holds a visible folder containing one visible file and one hidden file, plus a
        // hidden folder and a visible file at the root. This gives both levels something that must
        // be filtered out.
        File root = storage.getRoot();
        File docs = new File(root, "Docs");
        assertTrue(docs.mkdir());
        assertTrue(new File(docs, "report.pdf").createNewFile());
        assertTrue(new File(docs, ".secret").createNewFile());
        assertTrue(new File(root, ".cache").mkdir());
        assertTrue(new File(root, "a.txt").createNewFile());
        // The selector lists from external storage, so storage is marked mounted and pointed at
        // the temporary root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());

        // 像 JSHandler 的 chooseFile
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("Identifier", 9);
        FileSelector.open(host, 8, args);
        // The selector is built from the exact intent the host started, so the extras passed to
        // open reach it as a caller would send them.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        FileSelectorActivity selector = Robolectric.buildActivity(FileSelectorActivity.class, intent).setup().get();
        ListView listView = (ListView) selector.findViewById(R.id.file_list_view);

        // 文件夹在前，隐藏的不显示
        assertEquals(Arrays.asList("Docs", "a.txt"), names(listView));
        // Inside Docs only report.pdf remains, because .secret is hidden. Back then returns to the
        // parent listing rather than closing the selector.
        clickRow(listView, "Docs");
        assertEquals(Arrays.asList("report.pdf"), names(listView));
        selector.onBackPressed();
        assertEquals(Arrays.asList("Docs", "a.txt"), names(listView));

        clickRow(listView, "Docs");
        // Clicking a file, rather than a folder, ends the selection straight away.
        clickRow(listView, "report.pdf");

        ShadowActivity shadow = shadowOf(selector);
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The result is a list holding the single chosen path, and the Identifier 9 given in args
        // is echoed back.
        assertEquals(Arrays.asList(new File(docs, "report.pdf").getPath()),
                result.getStringArrayListExtra(FileSelector.FILE_SELECTOR_RESULT));
        assertEquals(9, result.getIntExtra("Identifier", -1));
    }

    @Test
    public void fileSizesShowTheirUnit() throws Exception {
        File root = storage.getRoot();
        // Two bytes and 2048 bytes test both size units.
        Files.write(new File(root, "a.txt").toPath(), new byte[2]);
        Files.write(new File(root, "b.txt").toPath(), new byte[2048]);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileSelector.open(host, 8, new Bundle());
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        FileSelectorActivity selector = Robolectric.buildActivity(FileSelectorActivity.class, intent).setup().get();
        ListView listView = (ListView) selector.findViewById(R.id.file_list_view);

        assertEquals(Arrays.asList("a.txt", "b.txt"), names(listView));
        // 2 bytes is shown as "2B", and 2048 bytes is shown as "2KB", that is 2048 / 1024 = 2.
        assertEquals("2B", ((TextView) listView.getAdapter().getView(0, null, listView).findViewById(R.id.fileSize)).getText().toString());
        assertEquals("2KB", ((TextView) listView.getAdapter().getView(1, null, listView).findViewById(R.id.fileSize)).getText().toString());
    }
}
