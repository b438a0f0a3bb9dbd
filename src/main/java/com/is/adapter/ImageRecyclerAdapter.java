/*
 * Shows rows of a media cursor as a picture grid in a RecyclerView, with an optional camera tile
 * in front. onBindViewHolder(holder, int) turns each grid position into a cursor row and moves the
 * cursor there. The private overload then reads the file path from the current row and loads it
 * with Glide. changeCursor and swapCursor replace the cursor and redraw the grid. The cursor's
 * state is shared by the item count, the validity flag and the binding step.
 */
package com.is.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.is.model.SelectMode;
import com.quavitia.frame.dept.R;

import java.io.File;
import java.util.HashMap;

public class ImageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * Map from item index to cursor, used by the private bind when it is handed a null cursor,
     * keyed by the last item index.
     */
    HashMap<Integer,Cursor> cursorHashMap;

    Context mContext;

    boolean mShowCamera = true;
    boolean mEnablePreview = true;
    int mMaxSelectNum = 9;
    Cursor mCursor;
    SelectMode mSelectMode = SelectMode.MULTIPLE;
    /**
     * True exactly when mCursor is non-null; binding a picture position without it throws.
     */
    boolean mDataValid;
    /**
     * Index of the "_id" column, or -1 while there is no cursor.
     */
    int mRowIDColumn;

    public ImageRecyclerAdapter(Context context, Cursor c, boolean showCamera, boolean enablePreview, int mMaxSelectNum, SelectMode selectMode) {
        this.mSelectMode = selectMode;
        this.mShowCamera = showCamera;
        this.mMaxSelectNum = mMaxSelectNum;
        this.mEnablePreview = enablePreview;

        initCursor(context, c);
    }

    private void initCursor(Context context, Cursor c) {
        boolean cursorPresent = c != null;
        this.mDataValid = cursorPresent;
        this.mCursor = c;
        this.mContext = context;
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no "_id"
        // column.
        this.mRowIDColumn = this.mDataValid ? c.getColumnIndexOrThrow("_id") : -1;
        this.setHasStableIds(true);

        cursorHashMap = new HashMap<>();

    }

    /**
     * Closes the cursor being replaced. When the same cursor is passed again, swapCursor returns
     * null, so the cursor in use is never closed here.
     */
    public void changeCursor(Cursor cursor) {
        Cursor old = this.swapCursor(cursor);
        if(old != null) {
            old.close();
        }
    }

    public Cursor getCursor() {
        return mCursor;
    }

    /**
     * Returns the previous cursor without closing it, so the caller then owns it. Returns null
     * when nothing changed, and in that case no redraw happens.
     */
    public Cursor swapCursor(Cursor newCursor) {
        if(newCursor == this.mCursor) {
            return null;
        } else {
            Cursor oldCursor = this.mCursor;
            this.mCursor = newCursor;
            if(newCursor != null) {
                this.mRowIDColumn = newCursor.getColumnIndexOrThrow("_id");
                this.mDataValid = true;
                this.notifyDataSetChanged();
            } else {
                this.mRowIDColumn = -1;
                this.mDataValid = false;
                this.notifyDataSetChanged();
            }

            return oldCursor;
        }
    }


    /**
     * Reads whatever row the cursor is on at the time, so the caller must have moved it first, as
     * the int overload does.
     */
    private void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor){

        if(cursor == null){
            cursor = cursorHashMap.get( getItemCount()-1);
        }


        ViewHolder viewHolder = (ViewHolder) holder;
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));


        // A row with an empty data path leaves the view as it was: no image load and no click
        // listener.
        if(TextUtils.isEmpty(path)){
            return;
        }

        File file = new File(path);
        // Glide is only called for files that exist on disk.
        if(file.exists()){

            Glide.with( mContext )
                    .load( file ) // 加载路径对象
                    .centerCrop() // 图片显示的格式，CenterCrop为平铺显示
                    .thumbnail( 0.5f ) // 显示原大小的0.5倍
                    .placeholder( R.drawable.is_image_placeholder ) // 加载中显示的图片
                    .error( R.drawable.is_image_placeholder ) // 加载失败显示的图片
                    .dontAnimate() // 不加载动画效果
                    .into(viewHolder.picture);


            viewHolder.contentView.setOnClickListener( new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Log.println( Log.ASSERT, "rrr", "Camera is click" );
                }
            } );

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;


        // viewType comes from getItemViewType, so the camera layout is used only for position 0
        // when the camera tile is shown.
        if(viewType == TYPE_CAMERA){

            View cameraView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.is_item_camera, parent, false );
            viewHolder = new ImageRecyclerAdapter.CameraViewHolder(cameraView);


        }else{

            View pictureView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.is_item_picture, parent, false );
            viewHolder = new ImageRecyclerAdapter.ViewHolder(pictureView);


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

                    Log.println( Log.ASSERT, "rrr", "Camera is click" );

                }
            } );

        } else {
            // Only reachable with a null cursor, because in that case getItemCount is 0.
            if (!mDataValid) {
                throw new IllegalStateException("this should only be called when the cursor is valid");
            } else {

                int realPosition = position;

                // The camera tile takes position 0, so grid position 3 maps to cursor row 2.
                if(mShowCamera){
                    realPosition = position -1;

                }

                // moveToPosition returns false for a row outside 0..getCount()-1.
                if (!mCursor.moveToPosition( realPosition )) {
                    throw new IllegalStateException("couldn\'t move cursor to position " + realPosition + ", ItemCount: " + getItemCount());
                } else {
                    onBindViewHolder(holder, mCursor);
                }
            }
        }

    }

    @Override
    public int getItemCount() {

        // For example, a cursor with 20 rows gives 21 items with the camera tile and 20 without
        // it. A null cursor gives 0 either way.
        return mCursor == null ? 0 : mShowCamera ? mCursor.getCount()+1 : mCursor.getCount();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId( position );
    }

    @Override
    public int getItemViewType(int position) {
        return mShowCamera && position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
    }





    private class CameraViewHolder extends RecyclerView.ViewHolder{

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

            // Both views are looked up in the is_item_picture layout.
            picture = (ImageView) itemView.findViewById( R.id.picture );
            check = (ImageView) itemView.findViewById( R.id.check );

        }
    }

}
