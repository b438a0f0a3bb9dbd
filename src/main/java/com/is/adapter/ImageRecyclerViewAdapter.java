/*
 * Shows a list of Image objects as a selectable grid, with an optional camera tile at position 0.
 * Binding maps a grid position to a list index and loads the file with Glide. It then paints the
 * check mark and color overlay from whether the image's path is in mSelectImages. Tapping a
 * picture either forwards it to the listener (single mode with preview) or toggles it through
 * selectImage. selectImage enforces mMaxSelectNum and reports the selection list. changeFolder and
 * bindSelectImages replace the data sets, and the selection survives folder changes because only
 * mImages is swapped.
 */
package com.is.adapter;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.is.model.Image;
import com.is.model.SelectMode;
import com.quavitia.frame.dept.R;

import java.io.File;
import java.util.ArrayList;

public final class ImageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private Context mContext;
    private ArrayList<Image> mImages;
    /**
     * Selected images, matched by path rather than by object identity. getSelectedImages hands out
     * this same list, and listeners receive it too.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    private boolean mShowCamera = true;
    private boolean mEnablePreview = true;
    private int mMaxSelectNum = 9;
    private SelectMode mSelectMode = SelectMode.MULTIPLE;
    private OnItemSelectListener mOnItemSelectListener;

    public ImageRecyclerViewAdapter(Context context, ArrayList<Image> images, boolean showCamera, boolean enablePreview, int maxSelectNum, SelectMode selectMode) {
        this.mImages = images;
        this.mContext = context;
        this.mSelectMode = selectMode;
        this.mShowCamera = showCamera;
        this.mMaxSelectNum = maxSelectNum;
        this.mEnablePreview = enablePreview;
    }

    public void changeFolder(ArrayList<Image> images){

        this.mImages = images;
        notifyDataSetChanged();
    }


    /**
     * Keeps the passed list itself as the selection, so later toggles change the caller's list.
     * The listener is told at once.
     */
    public void bindSelectImages(ArrayList<Image> images){

        this.mSelectImages = images;

        Log.println( Log.ASSERT, "bindSelectImages", "Size: "+ mSelectImages.size() );

        notifyDataSetChanged();


        if(mOnItemSelectListener != null){
            mOnItemSelectListener.onImageSelectChange(mSelectImages);
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;


        if (viewType == TYPE_CAMERA) {

            View cameraView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.is_item_camera, parent, false );
            viewHolder = new CameraViewHolder( cameraView );

        } else {

            View pictureView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.is_item_picture, parent, false );
            viewHolder = new ViewHolder( pictureView );

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (getItemViewType( position ) == TYPE_CAMERA) {
            final CameraViewHolder headerViewHolder = (CameraViewHolder) holder;
            headerViewHolder.headerView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(mOnItemSelectListener != null){
                        mOnItemSelectListener.onCameraClick();
                    }

                }
            } );

        } else {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Position at bind time, including the camera offset. It is captured for onImageClick.
            int adapterPosition = holder.getAdapterPosition();

            // With the camera shown, grid position 1 is image 0. Without it, positions and indexes
            // match.
            int realPositon = mShowCamera ? position - 1 : position;

            final Image image = mImages.get( realPositon );

            File file = new File( image.getPath() );
            Glide.with( mContext )
                    .load( file ) // 加载路径对象
                    .centerCrop() // 图片显示的格式，CenterCrop为平铺显示
                    .thumbnail( 0.5f ) // 显示原大小的0.5倍
                    .placeholder( R.drawable.is_image_placeholder ) // 加载中显示的图片
                    .error( R.drawable.is_image_placeholder ) // 加载失败显示的图片
                    .dontAnimate() // 不加载动画效果
                    .into( viewHolder.picture );


            // Single mode only hides the check mark. It is not made visible again in the other
            // branch.
            if (mSelectMode == SelectMode.SINGLE) {
                viewHolder.check.setVisibility( View.GONE );

            }

            final int relPosition = realPositon;

            //由于被复用的视图在进入屏幕之前会调用onBindViewHolder方法必须手动设为未选中这样才会重置图片过滤
            setViewHolderSelect( viewHolder,isSelect( image ) );

            viewHolder.contentView.setOnClickListener( new View.OnClickListener() {


                @Override
                public void onClick(View view) {


                    //如果是单选
                    if (mSelectMode == SelectMode.SINGLE && mOnItemSelectListener != null && mEnablePreview) {

                        mOnItemSelectListener.onImageClick( image, adapterPosition, relPosition );


                    } else {

                        selectImage( viewHolder, image );

                    }


                }
            } );

        }

    }

    @Override
    public int getItemCount() {

        // A null list still yields one item when the camera tile is enabled, so the camera stays
        // usable with no images.
        return mImages == null ? (mShowCamera ? 1 : 0) : mShowCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mShowCamera && position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
    }


    /**
     * 判断图片是否已经被选择
     */
    private boolean isSelect(Image image) {

        boolean isContain = false;

        if (mSelectImages.isEmpty()) {
            return isContain;
        }

        for (Image select : mSelectImages) {

            if (select.getPath().equals( image.getPath() )) {
                isContain = true;
                break;
            }

        }


        return isContain;
    }


    /**
     * The check view's selected flag is the state selectImage later reads. Both branches set a
     * color filter, so a recycled view never keeps the other state's overlay.
     */
    private void setViewHolderSelect(ViewHolder viewHolder, boolean isSelect) {


        viewHolder.check.setSelected( isSelect );

        if (isSelect) {
            viewHolder.picture.setColorFilter( ResourcesCompat.getColor( mContext.getResources(), R.color.image_overlay2, null ) );
        } else {
            viewHolder.picture.setColorFilter( ResourcesCompat.getColor( mContext.getResources(), R.color.image_overlay, null ) );
        }


    }

    /**
     * The current state is read from the check view, not from the list. With a limit of 9 and 9
     * selected, tapping an unselected image shows the toast and changes nothing. Tapping a
     * selected one still removes it.
     */
    private void selectImage(ViewHolder viewHolder, Image image) {
        boolean isCheck = viewHolder.check.isSelected();

        //如果已经选择到最大值就不再选择了
        if (mSelectImages.size() >= mMaxSelectNum && !isCheck) {

            Toast.makeText( mContext, mContext.getString( R.string.is_message_max_num, mMaxSelectNum ), Toast.LENGTH_LONG ).show();
            return;

        }

        if (isCheck) {

            for (Image loop : mSelectImages) {
                if (loop.getPath().equals( image.getPath() )) {
                    mSelectImages.remove( loop );
                    // Leaving the loop right after remove avoids a ConcurrentModificationException
                    // from the for-each iterator. It also removes only the first match by path.
                    break;
                }
            }

        } else {

            mSelectImages.add( image );

        }
        // The view is flipped directly instead of being rebound, so only this cell redraws.
        setViewHolderSelect( viewHolder, !isCheck );


        if (mOnItemSelectListener != null) {
            mOnItemSelectListener.onImageSelectChange( mSelectImages );
        }


    }

    public ArrayList<Image> getImages() {
        return mImages;
    }

    public ArrayList<Image> getSelectedImages() {
        return mSelectImages;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mOnItemSelectListener = listener;
    }


    private class CameraViewHolder extends RecyclerView.ViewHolder {

        private View headerView;

        public CameraViewHolder(View itemView) {
            super( itemView );

            headerView = itemView;
        }
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        private View contentView;
        private ImageView picture;
        private ImageView check;

        public ViewHolder(View itemView) {
            super( itemView );

            this.contentView = itemView;

            picture = (ImageView) itemView.findViewById( R.id.picture );
            check = (ImageView) itemView.findViewById( R.id.check );

        }
    }

    /**
     * Callbacks: onImageSelectChange gets the live selection after each toggle or rebind, and
     * onCameraClick fires from the camera tile. onImageClick receives the grid position (with the
     * camera offset) and the index into the image list.
     */
    public interface OnItemSelectListener {

        void onImageSelectChange(ArrayList<Image> selectList);

        void onCameraClick();

        //如果使用了只显示在这个单选情况下点击图片会自动回传
        void onImageClick(Image image, int adapterPosition, int position);

    }

}
