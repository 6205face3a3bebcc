/*
 * Row holder for CommonNoAdapter. It inflates the row layout once, stores itself in the row view's
 * tag so recycled views return the same holder, and caches looked-up child views by id. Its
 * setters return the holder so calls can be chained.
 */
package com.quatadex.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatadex.app.util.ImageUtils;
import com.squareup.picasso.Transformation;

public class CommonViewHolder {
    private final SparseArray<View> mViews;
    private View mConvertView;
    private int mPosition;

    private CommonViewHolder(Context context, ViewGroup parent,int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // attachToRoot is false because the ListView attaches the returned row itself. The parent
        // is still passed so the row's layout params are kept.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder as the tag is what lets get() recover it from a recycled convertView.
        // Any view passed to get() must have been created here.
        mConvertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView,
                                                ViewGroup parent, int layoutId, int position) {

        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        // A recycled view returns its old holder, with mPosition updated to the new position.
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public <T extends View> T getView(int viewId) {
        // The first lookup of an id runs findViewById and caches the result. Later calls for the
        // same id skip the tree search.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, String string) {
        TextView mTextView = getView(viewId);
        mTextView.setText(string);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int drawableId) {
        ImageView mImageView = getView(viewId);
        mImageView.setImageResource(drawableId);
        return this;
    }

    public CommonViewHolder setImageBitmap(int viewId, Bitmap bm)
    {
        ImageView mImageView = getView(viewId);
        mImageView.setImageBitmap(bm);
        return this;
    }

    public CommonViewHolder setImageByUrl(Context context, int viewId, String url, int loading,int error, Transformation transformation)
    {
        ImageView mImageView = getView(viewId);

        // Loading is delegated to ImageUtils with the loading and error placeholders and the
        // Picasso transformation passed through.
        ImageUtils.setImageSource(context, url,loading,error,transformation,mImageView);
        return this;
    }
    public int getPosition() {
        return mPosition;
    }
}
