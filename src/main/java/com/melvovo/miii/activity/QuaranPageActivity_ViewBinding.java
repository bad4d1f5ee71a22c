/*
 * Connects QuaranPageActivity's annotated fields to the views in its layout and routes clicks on
 * the favorite, bookmark and share views to onViewClicked. The constructor resolves each view by
 * id and throws if one is missing or of the wrong type. unbind reverses this by clearing the
 * fields and removing the three click listeners.
 */
package com.melvovo.miii.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovo.miii.R;
import com.melvovo.miii.util.GalleryCustom;

public class QuaranPageActivity_ViewBinding implements Unbinder {
  private QuaranPageActivity target;

  /**
   * Held only so that unbind can detach the listener from each clickable view.
   */
  private View view7f0800dc;

  private View view7f0800db;

  private View view7f0800de;

  public QuaranPageActivity_ViewBinding(QuaranPageActivity target) {
    // The activity form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public QuaranPageActivity_ViewBinding(final QuaranPageActivity target, View source) {
    this.target = target;

    View view;
    target.galleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'galleryView'", GalleryCustom.class);
    view = Utils.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite' and method 'onViewClicked'");
    target.ivFavorite = Utils.castView(view, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
    view7f0800dc = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not toggle a favorite or bookmark twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBookmark, "field 'ivBookmark' and method 'onViewClicked'");
    target.ivBookmark = Utils.castView(view, R.id.ivBookmark, "field 'ivBookmark'", ImageView.class);
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    // ivShare has no field, only a click binding, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuaranPageActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryView = null;
    target.ivFavorite = null;
    target.ivBookmark = null;
    target.toolbar = null;
    target.tvChapterName = null;

    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
  }
}
