/*
 * Shows photos one per page in a horizontal list that snaps from page to page. The list comes from
 * the Serializable "photos" extra of the starting Intent, and the first page shown comes from the
 * "position" extra, or 0 if it is absent. No presenter is made, and each page loads its
 * PhotoModel's original path through GlideManager.
 */
package com.ixneren.photopreview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.image.GlideManager;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class PhotoPreviewActivity extends BaseActivity {

    @Override
    public BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.act_common_list_layout;
    }

    @Override
    public void initData() {
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        ((CommonLoadingLayout) findViewById(R.id.loading_layout)).showContent();
        RecyclerView rvPhotos = (RecyclerView) findViewById(R.id.rv_common_list);
        rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Snapping settles each fling on one whole page instead of stopping between two photos.
        new PagerSnapHelper().attachToRecyclerView(rvPhotos);
        rvPhotos.setAdapter(new CommonAdapter<PhotoModel>(this, (List<PhotoModel>) getIntent().getSerializableExtra("photos")) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_feedback_img_layout;
            }

            @Override
            protected RecyclerView.LayoutParams createLayoutParams() {
                // Filling the list in both directions makes each row a full page; the inflated
                // layout's own size is replaced.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            }

            @Override
            public void convert(ViewHolder holder, PhotoModel item, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_item_feedback_img);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The default cover is shown both while the image loads and when the path cannot
                // be shown.
                GlideManager.getInstance().displayImage(context, item.getOriginalPath(), imageView, R.drawable.ic_default_cover, R.drawable.ic_default_cover);
            }
        });
        // Jumps straight to the chosen photo; for example, position 2 opens on the third photo.
        rvPhotos.scrollToPosition(getIntent().getIntExtra("position", 0));
    }
}
