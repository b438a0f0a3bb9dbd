/*
 * Single-screen file browser: it lists the filtered contents of the storage directory, opens a
 * directory on tap, and returns a tapped file's path to the caller through FileSelector.
 * FSFileList is the list the adapter was built on, so every screen change rewrites it in place
 * instead of swapping adapters. Entering a directory pushes a copy of the current listing onto
 * history. The back key and the toolbar home button both pop it, and close the screen only once
 * history is empty.
 */
package com.fs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fs.adapter.FileListAdapter;
import com.fs.utils.FileFilter;
import com.fs.utils.FileUtils;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;

import java.util.ArrayList;
import java.util.LinkedList;

public class FileSelectorActivity extends AppCompatActivity implements FileListAdapter.OnItemClickListener {

    ListView listView;
    FileListAdapter adapter;

    ArrayList<FSFile> FSFileList;
    View emptyFileWarp;

    FileFilter filter;

    /**
     * Earlier listings, newest last; its size is how many directories deep the user has gone.
     */
    LinkedList<ArrayList<FSFile>> history = new LinkedList<>();

    FileSelector selector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fs_activity_file_selector);
        AddUserOpLogUtil.addUserOpLog(this, "文件选择页面");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            TextView titleTxt = toolbar.findViewById(R.id.toolbar_title);
            titleTxt.setText(toolbar.getTitle());
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        emptyFileWarp = findViewById(R.id.empty_file_warp);

        initListView();

        selector = new FileSelector(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Restores the previous listing before removing it, so home behaves like the back key
            // below.
            if (!history.isEmpty()){
                updateFileWrapperList(history.getLast());
                history.removeLast();
            }else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListView() {
        listView = findViewById(R.id.file_list_view);
        if (listView != null) {
            filter = new FileFilter();
            FSFileList = filter.getFilterList(FileUtils.getStorageDirectoryFileList());
            adapter = new FileListAdapter(this, FSFileList);
            adapter.addOnItemClickListener(this);
            listView.setAdapter(adapter);
        }
    }

    public void search(View view) {

    }

    @Override
    public void onItemClick(FSFile wrapper, int listPosition) {
        if (wrapper.isDirectory()) {
            // A copy is needed because updateFileWrapperList clears FSFileList in place; saving
            // that list itself would leave an emptied entry in history.
            ArrayList<FSFile> tempHistory = new ArrayList<>();
            tempHistory.addAll(FSFileList);
            history.add(tempHistory);
            ArrayList<FSFile> tempList = filter.getFilterList(FileUtils.getFileList(wrapper.getFile()));
            updateFileWrapperList(tempList);
        } else {
            // A file tap ends the screen at once: one path goes into the result and confirmSelect
            // finishes the activity.
            selector.add(wrapper.getFile().getPath());
            selector.confirmSelect();
        }
    }

    @Override
    public void onBackPressed() {
        if (!history.isEmpty()){
            updateFileWrapperList(history.getLast());
            history.removeLast();
        }else {
            super.onBackPressed();
        }
    }

    private void updateFileWrapperList(ArrayList<FSFile> tempList) {
        // Shows the empty-folder view only for a listing with no entries.
        if (tempList.isEmpty()){
            emptyFileWarp.setVisibility(View.VISIBLE);
        }else {
            emptyFileWarp.setVisibility(View.GONE);
        }
        adapter.notifyDataSetInvalidated();
        // Refills the adapter's own backing list, so tempList must not be FSFileList itself or the
        // clear would empty it.
        FSFileList.clear();
        FSFileList.addAll(tempList);
        adapter.notifyDataSetChanged();
    }
}
