/*
 * Shows feedback image URLs as wrap-content rows. Each image is loaded through GlideManager, with
 * ic_default_cover passed for both fallback images. Tapping an image opens PhotoPreviewActivity on
 * that image.
 */
package com.ixneren.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixneren.photopreview.PhotoModel;
import com.ixneren.photopreview.PhotoPreviewActivity;
import com.ixneren.reader.ui.ActivityLauncher;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.iwanvi.common.image.GlideManager;
import com.xinmiao.mfqbxs.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedbackImageAdapter extends CommonAdapter<String> {

    public FeedbackImageAdapter(Context context, List<String> listData) {
        super(context, listData);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_feedback_img_layout;
    }

    @Override
    public void convert(ViewHolder holder, String url, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_feedback_img);
        GlideManager.getInstance().displayImage(context, url, imageView, R.drawable.ic_default_cover, R.drawable.ic_default_cover);
        // A new listener on each bind captures this row's position, which becomes the preview's
        // starting index.
        imageView.setOnClickListener(new ImageClickListener(position));
    }

    @Override
    protected RecyclerView.LayoutParams createLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public class ImageClickListener implements View.OnClickListener {
        private int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            List<PhotoModel> photos = new ArrayList<>();
            for (String url : getDataList()) {
                PhotoModel photo = new PhotoModel();
                photo.setOriginalPath(url);
                photos.add(photo);
            }
            Intent intent = new Intent(context, PhotoPreviewActivity.class);
            intent.putExtra("photos", (Serializable) photos);
            intent.putExtra("position", position);
            ActivityLauncher.launch(context, intent);
        }
    }
}
