/*
 * Lets the user pick local images folder by folder, in single or multiple mode, or take a photo
 * with the camera, with optional cropping. ImageLoader delivers folders to onLoadFinished, which
 * stores them in mFolders and in StaticImagesCache and shows one folder in a three-column grid.
 * ImageRecyclerViewAdapter reports selection changes, camera taps and image taps back through the
 * listener methods. Camera and crop results arrive in onActivityResult; they use output paths kept
 * in mCameraPath and mCropPath, which onSaveInstanceState preserves. Preview is fed and read back
 * through StaticImagesCache. Every exit with a choice goes through onSelectDone.
 */
package com.is.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.is.adapter.ImageRecyclerViewAdapter;
import com.is.model.Image;
import com.is.model.ImageFolder;
import com.is.model.SelectMode;
import com.is.model.SelectorSource;
import com.is.model.StaticImagesCache;
import com.is.utils.ImageLoader;
import com.quavitia.frame.dept.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 图片选择：按文件夹列出本机图片（ImageLoader 查询媒体库），单选或多选（不超过最大张数），
 * 可拍照（系统相机），可裁剪（系统裁剪）。
 * 结果：启动时带来的 extras 原样带回（如 Identifier），再加上 REQUEST_OUTPUT（所选图片路径的 ArrayList&lt;String&gt;）。
 */
public class ImageSelectorActivity2 extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<SelectorSource>, ImageRecyclerViewAdapter.OnItemSelectListener {

    /** 结果：所选图片的路径 ArrayList&lt;String&gt; */
    public static final String REQUEST_OUTPUT = "outputList";

    /**
     * Launch extras read in onCreate. The start methods set all of them, except EXTRA_CAMERA_ONLY,
     * which only startCamera sets.
     */
    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String EXTRA_SELECT_MODE = "SelectMode";
    public static final String EXTRA_SHOW_CAMERA = "ShowCamera";
    public static final String EXTRA_ENABLE_PREVIEW = "EnablePreview";
    public static final String EXTRA_ENABLE_CROP = "EnableCrop";
    public static final String EXTRA_CAMERA_ONLY = "CameraOnly";

    /**
     * Request codes for the activity and permission callbacks. REQUEST_PREVIEW is public because
     * ImagePreviewActivity.startPreview launches itself from here with this code.
     */
    public static final int REQUEST_CAMERA = 67;
    public static final int REQUEST_CROP = 68;
    public static final int REQUEST_PREVIEW = 69;
    private static final int REQUEST_PERMISSION_READ = 70;
    private static final int REQUEST_PERMISSION_CAMERA = 71;

    /**
     * Bundle keys for the pending camera and crop output paths; onCreate restores them.
     */
    private static final String STATE_CAMERA_PATH = "CameraPath";
    private static final String STATE_CROP_PATH = "CropPath";

    /**
     * onCreate overwrites these defaults from the intent, using the same values as fallbacks. The
     * exception is the mode, which comes from SelectMode.parse.
     */
    private int mMaxSelectNum = 9;
    private SelectMode mSelectMode = SelectMode.MULTIPLE;
    private boolean mShowCamera = true;
    private boolean mEnablePreview = true;
    private boolean mEnableCrop = false;
    private boolean mCameraOnly = false;

    private RecyclerView mImageList;
    private ListView mFolderList;
    private TextView mTvTitle;
    private TextView mTvDone;
    private TextView mTvFolderName;
    private TextView mTvPreview;

    private ImageRecyclerViewAdapter mImageAdapter;
    private FolderAdapter mFolderAdapter;
    private ArrayList<ImageFolder> mFolders = new ArrayList<>();
    /**
     * Index in mFolders of the folder on screen. FolderAdapter uses it to mark the current row.
     */
    private int mFolderIndex = 0;

    // 拍照、裁剪输出的文件
    private String mCameraPath;
    private String mCropPath;

    /**
     * Same as the full start, with no caller extras to echo back.
     */
    public static void start(Activity activity, int maxSelectNum, SelectMode mode, boolean showCamera,
                             boolean enablePreview, boolean enableCrop, int requestCode) {
        start(activity, maxSelectNum, mode, showCamera, enablePreview, enableCrop, requestCode, null);
    }

    /**
     * @param extras 结果中原样带回，供调用方区分是哪一次请求
     */
    public static void start(Activity activity, int maxSelectNum, SelectMode mode, boolean showCamera,
                             boolean enablePreview, boolean enableCrop, int requestCode, Bundle extras) {
        // Caller extras go in first, so the selector's own keys below replace any that clash.
        Intent intent = new Intent(activity, ImageSelectorActivity2.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        // The mode travels as its enum name, and onCreate turns it back with SelectMode.parse.
        intent.putExtra(EXTRA_SELECT_MODE, mode.name());
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_ENABLE_PREVIEW, enablePreview);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 直接拍照（单张）。
     *
     * @param cameraOnly true：取消拍照即关闭页面；false：取消后留在相册中继续选
     */
    public static void startCamera(Activity activity, boolean cameraOnly, int requestCode, boolean enableCrop, Bundle extras) {
        // Forces single mode with a limit of 1 and the camera cell shown. Preview is set true, and
        // in single mode that also hides the done and preview buttons in initView.
        Intent intent = new Intent(activity, ImageSelectorActivity2.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_MAX_SELECT_NUM, 1);
        intent.putExtra(EXTRA_SELECT_MODE, SelectMode.SINGLE.name());
        intent.putExtra(EXTRA_SHOW_CAMERA, true);
        intent.putExtra(EXTRA_ENABLE_PREVIEW, true);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        intent.putExtra(EXTRA_CAMERA_ONLY, cameraOnly);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_activity_image_selector);

        Intent intent = getIntent();
        mMaxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        mSelectMode = SelectMode.parse(intent.getStringExtra(EXTRA_SELECT_MODE));
        mShowCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        mEnablePreview = intent.getBooleanExtra(EXTRA_ENABLE_PREVIEW, true);
        mEnableCrop = intent.getBooleanExtra(EXTRA_ENABLE_CROP, false);
        mCameraOnly = intent.getBooleanExtra(EXTRA_CAMERA_ONLY, false);
        // The restored paths let onActivityResult find the photo or crop file after the activity
        // was recreated while the other app was in front.
        if (savedInstanceState != null) {
            mCameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
            mCropPath = savedInstanceState.getString(STATE_CROP_PATH);
        }

        // Views and adapters must exist before any load or camera launch, because onLoadFinished
        // and returnSingle use mImageAdapter.
        initView();

        if (mCameraOnly) {
            // 拍照模式：不读相册，直接打开相机
            if (savedInstanceState == null) {
                startCamera();
            }
            // Camera-only mode never asks for the read permission and never starts the loader, so
            // the grid stays empty.
            return;
        }
        // API 33 and up use the media-images permission; older versions use the external-storage
        // read permission.
        String readPermission = Build.VERSION.SDK_INT >= 33
                ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, readPermission) == PackageManager.PERMISSION_GRANTED) {
            // Loader id 0 with this activity as callbacks. After recreation, initLoader reuses the
            // existing loader instead of building a new one.
            getSupportLoaderManager().initLoader(0, null, this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission}, REQUEST_PERMISSION_READ);
        }
    }

    private void initView() {
        mTvTitle = findViewById(R.id.is_title);
        mTvDone = findViewById(R.id.is_done);
        mTvFolderName = findViewById(R.id.is_folder_name);
        mTvPreview = findViewById(R.id.is_preview);
        mImageList = findViewById(R.id.is_image_list);
        mFolderList = findViewById(R.id.is_folder_list);

        // The adapter starts with an empty list, and showFolder fills it once the loader delivers.
        mImageList.setLayoutManager(new GridLayoutManager(this, 3));
        mImageAdapter = new ImageRecyclerViewAdapter(this, new ArrayList<Image>(), mShowCamera, mEnablePreview,
                mMaxSelectNum, mSelectMode);
        mImageAdapter.setOnItemSelectListener(this);
        mImageList.setAdapter(mImageAdapter);

        mFolderAdapter = new FolderAdapter();
        mFolderList.setAdapter(mFolderAdapter);
        mFolderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a folder swaps the grid contents and closes the list.
                showFolder(position);
                mFolderList.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.is_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvFolderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the folder name opens or closes the folder list.
                mFolderList.setVisibility(mFolderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        mTvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens with an empty selection, even though the button is also disabled
                // then.
                if (!mImageAdapter.getSelectedImages().isEmpty()) {
                    onSelectDone(mImageAdapter.getSelectedImages());
                }
            }
        });
        mTvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview gets the selected images as both the page list and the selection,
                // starting at the first; its result returns as REQUEST_PREVIEW.
                ArrayList<Image> selected = mImageAdapter.getSelectedImages();
                if (!selected.isEmpty()) {
                    ImagePreviewActivity.startPreview(false, ImageSelectorActivity2.this, selected, selected,
                            mMaxSelectNum, 0);
                }
            }
        });
        // 单选且点图即返回时，不需要“完成”和“预览”
        boolean singleReturn = mSelectMode == SelectMode.SINGLE && mEnablePreview;
        mTvDone.setVisibility(singleReturn ? View.GONE : View.VISIBLE);
        // Preview is also hidden whenever previewing is off. For example, single mode with preview
        // off keeps done visible and hides preview.
        mTvPreview.setVisibility(singleReturn || !mEnablePreview ? View.GONE : View.VISIBLE);
        // Sets the initial disabled state and the labels for zero selected.
        onImageSelectChange(mImageAdapter.getSelectedImages());
    }

    /**
     * Indexes outside mFolders are ignored. That includes every call while the list is empty, such
     * as a load that returned no folders.
     */
    private void showFolder(int index) {
        if (index < 0 || index >= mFolders.size()) {
            return;
        }
        mFolderIndex = index;
        ImageFolder folder = mFolders.get(index);
        // The folder's images are copied, stored in the cache as the current page list, and handed
        // to the adapter.
        ArrayList<Image> images = new ArrayList<>(folder.getImages());
        StaticImagesCache.getInstance().updateImages(images);
        mImageAdapter.changeFolder(images);
        mTvTitle.setText(folder.getName());
        mTvFolderName.setText(folder.getName());
        // Redraws the folder list so the check mark moves to the new index.
        mFolderAdapter.notifyDataSetChanged();
    }

    @Override
    public Loader<SelectorSource> onCreateLoader(int id, Bundle args) {
        // The id is not checked; this activity only ever uses id 0.
        return new ImageLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<SelectorSource> loader, SelectorSource data) {
        // 重新加载（媒体库变化）时停在原来的文件夹
        String current = mFolders.isEmpty() ? null : mFolders.get(mFolderIndex).getName();
        // Folders are matched by name because a reload brings new objects. If the old name is
        // gone, the first folder is shown, since index stays 0.
        mFolders.clear();
        if (data != null) {
            mFolders.addAll(data.getAllFolders());
        }
        // The full folder list is shared through the cache as well.
        StaticImagesCache.getInstance().updateLocalMediaFolder(mFolders);
        int index = 0;
        for (int i = 0; i < mFolders.size(); i++) {
            // On the first load current is null, no name matches, and index stays 0.
            if (mFolders.get(i).getName().equals(current)) {
                index = i;
                break;
            }
        }
        showFolder(index);
    }

    @Override
    public void onLoaderReset(Loader<SelectorSource> loader) {
    }

    @Override
    public void onImageSelectChange(ArrayList<Image> selectList) {
        // Runs on every selection change and once from initView. Multiple mode shows the count
        // over the limit, e.g. 完成(3/9); single mode shows plain 完成.
        int count = selectList.size();
        mTvDone.setEnabled(count > 0);
        mTvPreview.setEnabled(count > 0);
        if (mSelectMode == SelectMode.MULTIPLE) {
            mTvDone.setText("完成(" + count + "/" + mMaxSelectNum + ")");
        } else {
            mTvDone.setText("完成");
        }
        mTvPreview.setText(count > 0 ? "预览(" + count + ")" : "预览");
    }

    @Override
    public void onCameraClick() {
        // In multiple mode the photo is added to the selection, so the camera is refused at the
        // limit. In single mode the photo replaces any choice.
        if (mSelectMode == SelectMode.MULTIPLE && mImageAdapter.getSelectedImages().size() >= mMaxSelectNum) {
            Toast.makeText(this, getString(R.string.is_message_max_num, mMaxSelectNum), Toast.LENGTH_LONG).show();
            return;
        }
        startCamera();
    }

    /**
     * 单选时点图片：要裁剪就先裁剪，否则直接返回这一张。
     */
    @Override
    public void onImageClick(Image image, int adapterPosition, int position) {
        // With crop on, the tap only starts the crop; the final result comes through REQUEST_CROP.
        if (mEnableCrop) {
            startCrop(image.getPath());
        } else {
            ArrayList<Image> images = new ArrayList<>();
            images.add(image);
            onSelectDone(images);
        }
    }

    private void startCamera() {
        // 清单中声明了相机权限，未授予时系统不允许调用相机
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
            return;
        }
        // The path is recorded before launching so that onActivityResult can find the photo,
        // because the camera writes it to that file instead of returning it.
        File photo = createImageFile("IMG_");
        mCameraPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (mCameraOnly) {
                finish();
            }
        }
    }

    /**
     * 系统裁剪（1:1）；没有裁剪程序时直接用原图。
     */
    private void startCrop(String path) {
        // A new CROP_ file receives the output, and its path is kept for the REQUEST_CROP result.
        File crop = createImageFile("CROP_");
        mCropPath = crop.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        // Extras for the crop action: square aspect, 600 by 600 output, written as JPEG to the
        // file instead of being returned as data.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(crop));
        intent.putExtra("outputFormat", "JPEG");
        try {
            startActivityForResult(intent, REQUEST_CROP);
        } catch (RuntimeException e) {
            // This goes through returnSingle, so in multiple mode the original image joins the
            // current selection.
            returnSingle(path);
        }
    }

    /**
     * Uses the app's external pictures directory, or internal files when that is null. The name is
     * prefix plus a 17-digit timestamp to the millisecond plus .jpg. No file is created here.
     */
    private File createImageFile(String prefix) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date()) + ".jpg";
        return new File(dir, name);
    }

    /**
     * 拍照或裁剪得到的一张图：单选时就是结果，多选时加在已选的后面一起返回。
     */
    private void returnSingle(String path) {
        ArrayList<Image> images = new ArrayList<>();
        if (mSelectMode == SelectMode.MULTIPLE) {
            images.addAll(mImageAdapter.getSelectedImages());
        }
        // The new image's time is the current time in seconds.
        images.add(new Image(path, System.currentTimeMillis() / 1000));
        onSelectDone(images);
    }

    private void onSelectDone(ArrayList<Image> images) {
        // Only paths leave the activity. Launch extras such as a caller's Identifier are copied in
        // first, so REQUEST_OUTPUT below replaces any extra with the same key.
        ArrayList<String> paths = new ArrayList<>();
        for (Image image : images) {
            paths.add(image.getPath());
        }
        Intent data = new Intent();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            data.putExtras(extras);
        }
        data.putStringArrayListExtra(REQUEST_OUTPUT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Cancelling in the camera leaves the selector open, unless it is camera-only,
                // where there is nothing to return to.
                if (resultCode == RESULT_OK) {
                    if (mEnableCrop) {
                        // With crop on, the photo is cropped first, and the crop result ends the
                        // flow.
                        startCrop(mCameraPath);
                    } else {
                        returnSingle(mCameraPath);
                    }
                } else if (mCameraOnly) {
                    finish();
                }
                break;
            case REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    returnSingle(mCropPath);
                } else if (mCameraOnly) {
                    finish();
                }
                break;
            case REQUEST_PREVIEW:
                // 预览页改过的选择放在 StaticImagesCache 里
                ArrayList<Image> selected = new ArrayList<>(StaticImagesCache.getInstance().getSelectImages());
                // The adapter takes the edited selection even when the user backed out of preview,
                // so unticks made there stick.
                mImageAdapter.bindSelectImages(selected);
                // isDone is true only when preview's done button was pressed. An empty selection
                // then keeps the selector open.
                if (data != null && data.getBooleanExtra(ImagePreviewActivity.OUTPUT_ISDONE, false)) {
                    if (!selected.isEmpty()) {
                        onSelectDone(selected);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request here asks for one permission, so only the first result is checked. An empty
        // array, as on a cancelled request, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_PERMISSION_READ) {
            if (granted) {
                getSupportLoaderManager().initLoader(0, null, this);
            } else {
                Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (granted) {
                // Granting retries the launch; startCamera checks the permission again first.
                startCamera();
            } else {
                Toast.makeText(this, "没有使用相机的权限", Toast.LENGTH_SHORT).show();
                if (mCameraOnly) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Either path may be null if no camera or crop run has started yet.
        outState.putString(STATE_CAMERA_PATH, mCameraPath);
        outState.putString(STATE_CROP_PATH, mCropPath);
    }

    /**
     * 文件夹列表：封面、名称、张数
     */
    private class FolderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mFolders.size();
        }

        @Override
        public ImageFolder getItem(int position) {
            return mFolders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given, so every field below is set on each
            // call. That includes the check mark, which would otherwise keep its old state.
            if (convertView == null) {
                convertView = LayoutInflater.from(ImageSelectorActivity2.this).inflate(R.layout.is_item_folder, parent, false);
            }
            ImageFolder folder = getItem(position);
            ImageView cover = convertView.findViewById(R.id.first_image);
            TextView name = convertView.findViewById(R.id.folder_name);
            TextView num = convertView.findViewById(R.id.image_num);
            ImageView check = convertView.findViewById(R.id.is_selected);
            name.setText(folder.getName());
            num.setText(folder.getTotal() + "张");
            check.setVisibility(position == mFolderIndex ? View.VISIBLE : View.INVISIBLE);
            // Folders without a cover path get the placeholder directly, with no Glide request.
            if (folder.getFirstImagePath() != null) {
                Glide.with(ImageSelectorActivity2.this)
                        .load(new File(folder.getFirstImagePath()))
                        .centerCrop()
                        .placeholder(R.drawable.is_image_placeholder)
                        .error(R.drawable.is_image_placeholder)
                        .dontAnimate()
                        .into(cover);
            } else {
                cover.setImageResource(R.drawable.is_image_placeholder);
            }
            return convertView;
        }
    }
}
