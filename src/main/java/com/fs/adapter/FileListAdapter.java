/*
 * Binds FSFile entries to list rows, each showing a name, a size for files only, and a FileThumb
 * icon. Rows are reused through a ViewHolder kept in the view's tag. A tap on a row is forwarded
 * to the single registered OnItemClickListener with the entry and its position.
 */
package com.fs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fs.FSFile;
import com.fs.FileThumb;
import com.quavitia.frame.dept.R;

import java.util.List;

public class FileListAdapter extends ArrayAdapter<FSFile> {

    private Context context;
    private OnItemClickListener listener;

    public FileListAdapter(Context context, List<FSFile> FSFileList) {
        // The resource id is 0 because getView inflates its own row layout and never relies on
        // ArrayAdapter's default view.
        super(context, 0, FSFileList);
        this.context = context;
    }

    private class ViewHolder {
        private TextView name;
        private TextView fileSize;
        private FileThumb fileThumb;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FileListAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new FileListAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.fs_file_list_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.fileSize = (TextView) convertView.findViewById(R.id.fileSize);
            holder.fileThumb = (FileThumb) convertView.findViewById(R.id.fileThumb);
            convertView.setTag(holder);
        } else {
            holder = (FileListAdapter.ViewHolder) convertView.getTag();
        }
        final FSFile wrapper = getItem(position);
        final int listPosition = position;
        holder.name.setText(wrapper.getName());
        // Visibility is set on both branches because a recycled row may still carry a previous
        // entry's state.
        if (wrapper.isFile()){
            holder.fileSize.setVisibility(View.VISIBLE);
            holder.fileSize.setText(wrapper.getFormatFileSizeString());
        }else {
            holder.fileSize.setVisibility(View.GONE);
        }
        holder.fileThumb.setFileThumb(wrapper);
        // The listener is reattached on every bind so the captured entry and position match the
        // row's current content, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(wrapper, listPosition);
                }
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes long presses, so they do nothing and don't also trigger
                // the tap.
                return true;
            }
        });
        return convertView;
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; only one is held at a time.
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(FSFile wrapper, int position);
    }
}
