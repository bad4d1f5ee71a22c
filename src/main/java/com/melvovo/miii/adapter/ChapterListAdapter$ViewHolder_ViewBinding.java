/*
 * Binds a chapter row's holder to its views: the constructor finds the title text and bookmark
 * icon by id in the row and stores them in the holder, and unbind() clears both fields again.
 */
package com.melvovo.miii.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovo.miii.R;

public class ChapterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChapterListAdapter.ViewHolder target;

  public ChapterListAdapter$ViewHolder_ViewBinding(ChapterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tvArticleTitle, "field 'tvArticleTitle'", TextView.class);
    target.ivBookmark = Utils.findRequiredViewAsType(source, R.id.ivBookmark, "field 'ivBookmark'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChapterListAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArticleTitle = null;
    target.ivBookmark = null;
  }
}
