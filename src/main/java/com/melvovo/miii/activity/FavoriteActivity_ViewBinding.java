/*
 * Puts the grid from the given view tree into FavoriteActivity's gvFavorite field, and unbind sets
 * that field back to null. The binding holds the activity only until unbind.
 */
package com.melvovo.miii.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovo.miii.R;

/**
 * Connects FavoriteActivity's grid to the view in its layout.
 */
public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteActivity_ViewBinding(FavoriteActivity target, View source) {
    this.target = target;

    target.gvFavorite = Utils.findRequiredViewAsType(source, R.id.gvFavorite, "field 'gvFavorite'", GridView.class);
  }

  @Override
  public void unbind() {
    FavoriteActivity target = this.target;
    // A second unbind finds target already null and fails rather than clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvFavorite = null;
  }
}
