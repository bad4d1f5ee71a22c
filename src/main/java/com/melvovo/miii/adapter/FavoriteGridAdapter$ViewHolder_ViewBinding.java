/*
 * Binds a favourite cell's holder to its views: the constructor finds the rounded page image and
 * the favourite icon by id and stores them in the holder, and unbind() clears both fields again.
 */
package com.melvovo.miii.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvovo.miii.R;

public class FavoriteGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteGridAdapter.ViewHolder target;

  public FavoriteGridAdapter$ViewHolder_ViewBinding(FavoriteGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPage = Utils.findRequiredViewAsType(source, R.id.ivPage, "field 'ivPage'", RoundedImageView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteGridAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPage = null;
    target.ivFavorite = null;
  }
}
