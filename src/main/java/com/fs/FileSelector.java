/*
 * Launches FileSelectorActivity for a result and builds the reply it sends back. open passes the
 * caller's bundle as the launch extras. confirmSelect copies those same extras into the result,
 * adds the collected paths under FILE_SELECTOR_RESULT and finishes with RESULT_OK, so the caller
 * gets its own arguments back beside the selection.
 */
package com.fs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class FileSelector {

    /**
     * Key under which the caller reads the path list in onActivityResult.
     */
    public static final String FILE_SELECTOR_RESULT = "FILE_SELECTOR_RESULT";
    private ArrayList<String> resultList;

    private FileSelectorActivity activity;

    public FileSelector(FileSelectorActivity activity) {
        resultList = new ArrayList<>();
        this.activity = activity;
    }

    public static void open(Activity currentActivity, int requestCode, Bundle args){
        Intent it=new Intent(currentActivity, FileSelectorActivity.class);
        it.putExtras(args);
        currentActivity.startActivityForResult(it, requestCode);
    }

    public void add(String filePath){
        resultList.add(filePath);
    }

    public void confirmSelect(){
        Intent it = new Intent();
        Bundle args = activity.getIntent().getExtras();
        it.putExtras(args);
        it.putStringArrayListExtra(FILE_SELECTOR_RESULT,resultList);
        activity.setResult(Activity.RESULT_OK,it);
        activity.finish();
    }
}
