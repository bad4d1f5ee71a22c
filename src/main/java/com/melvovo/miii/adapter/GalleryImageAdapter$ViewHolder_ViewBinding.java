/*
 * Binds a gallery cell's holder to its single zoomable image view, found by id in the cell;
 * unbind() clears that field again.
 */
package com.melvovo.miii.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melvovo.miii.R;

public class GalleryImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryImageAdapter.ViewHolder target;

  public GalleryImageAdapter$ViewHolder_ViewBinding(GalleryImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCoverCount = Utils.findRequiredViewAsType(source, R.id.img_cover_count, "field 'imgCoverCount'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    GalleryImageAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so the binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCoverCount = null;
  }
}
