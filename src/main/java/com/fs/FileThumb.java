/*
 * Square icon view for one list entry that picks a drawable from what an FSFile is. setFileThumb
 * shows the folder icon for directories. For files it maps the lowercased extension to a type icon
 * through setFileIcon, with a default icon for unknown or missing extensions. onMeasure ignores
 * the parent's size and fixes the view at DEF_WIDTH density-independent pixels on both sides,
 * converted with d2p.
 */
package com.fs;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavitia.frame.dept.R;

public class FileThumb extends RelativeLayout {
    private ImageView typeIconImageView;

    /**
     * Side length in dp, used for both width and height in onMeasure.
     */
    private static final int DEF_WIDTH = 35;

    public FileThumb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to the view, so typeIcon is looked up
        // inside it.
        View view = inflater.inflate(R.layout.fs_file_thumb_layout, this);
        typeIconImageView = (ImageView) view.findViewById(R.id.typeIcon);
    }

    public FileThumb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileThumb(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2.0, 35 dp becomes 70 px; the parent's specs are discarded, so the
        // thumb is always that size.
        int widthSpecSize = d2p(DEF_WIDTH);
        widthSpecSize = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY);
        // The width spec is passed as the height spec too, which makes the view square.
        super.onMeasure(widthSpecSize, widthSpecSize);
    }

    public void setIcon(int res) {
        typeIconImageView.setImageResource(res);
        // FIT_XY stretches the drawable to fill the square without keeping its aspect ratio.
        typeIconImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setFileThumb(FSFile wrapper) {
        // The two checks are independent; an entry that is neither a directory nor a file keeps
        // whatever icon the view showed before.
        if (wrapper.isDirectory()){
            setIcon(R.drawable.file_icon_folder);
        }
        if (wrapper.isFile()){
            setFileIcon(wrapper.getFileExtension());
        }
    }

    private void setFileIcon(String fileExtension) {
        // Null or empty extensions fall to the default icon before the switch, which would
        // otherwise throw on toLowerCase for null.
        if (TextUtils.isEmpty(fileExtension)){
            setIcon(R.drawable.file_icon_default);
        }else {
            // Lowercasing makes matching case-insensitive, so "JPG" and "jpg" both reach the
            // picture icon. Grouped cases share one drawable, and anything unlisted reaches the
            // default branch.
            switch (fileExtension.toLowerCase()){
                case "3gpp":
                case "3gp":setIcon(R.drawable.file_icon_3gpp);break;
                case "aac":setIcon(R.drawable.file_icon_aac);break;
                case "afs":
                case "avi":
                case "flv":
                case "mkv":
                case "mov":
                case "mp4":
                case "mpeg":
                case "mpg":
                case "ram":
                case "rm":
                case "rmvb":
                case "wmv":setIcon(R.drawable.file_icon_video);break;
                case "amr":setIcon(R.drawable.file_icon_amr);break;
                case "ape":setIcon(R.drawable.file_icon_ape);break;
                case "apk":setIcon(R.drawable.file_icon_apk);break;
                case "audio":setIcon(R.drawable.file_icon_audio);break;
                case "bmp":
                case "exif":
                case "dxf":
                case "raw":
                case "pcx":
                case "fpx":
                case "ufo":
                case "tiff":
                case "svg":
                case "eps":
                case "gif":
                case "psd":
                case "ai":
                case "jpg":
                case "jpeg":
                case "tga":
                case "pcd":
                case "hdri":setIcon(R.drawable.file_icon_picture);break;
                case "doc":
                case "docx":setIcon(R.drawable.file_icon_doc);break;
                case "dpt":setIcon(R.drawable.file_icon_dpt);break;
                case "dps":setIcon(R.drawable.file_icon_dps);break;
                case "et":setIcon(R.drawable.file_icon_et);break;
                case "ett":setIcon(R.drawable.file_icon_ett);break;
                case "flac":setIcon(R.drawable.file_icon_flac);break;
                case "html":
                case "htm":setIcon(R.drawable.file_icon_html);break;
                case "m4a":setIcon(R.drawable.file_icon_m4a);break;
                case "mid":setIcon(R.drawable.file_icon_mid);break;
                case "mp3":setIcon(R.drawable.file_icon_mp3);break;
                case "ogg":setIcon(R.drawable.file_icon_ogg);break;
                case "pdf":setIcon(R.drawable.file_icon_pdf);break;
                case "pps":setIcon(R.drawable.file_icon_pps);break;
                case "ppt":setIcon(R.drawable.file_icon_ppt);break;
                case "rar":setIcon(R.drawable.file_icon_rar);break;
                case "txt":setIcon(R.drawable.file_icon_txt);break;
                case "theme":setIcon(R.drawable.file_icon_theme);break;
                case "vcf":setIcon(R.drawable.file_icon_vcf);break;
                case "wav":setIcon(R.drawable.file_icon_wav);break;
                case "wma":setIcon(R.drawable.file_icon_wma);break;
                case "wps":setIcon(R.drawable.file_icon_wps);break;
                case "wpt":setIcon(R.drawable.file_icon_wpt);break;
                case "xls":
                case "xlsx":setIcon(R.drawable.file_icon_xls);break;
                case "xml":setIcon(R.drawable.file_icon_xml);break;
                case "zip":setIcon(R.drawable.file_icon_zip);break;
                default:setIcon(R.drawable.file_icon_default);break;
            }
        }
    }


    public int d2p(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to the nearest pixel instead of truncating: at
        // density 1.5, 35 dp gives 52.5 + 0.5 = 53.
        return (int) (dp * scale + 0.5f);
    }
}
