/*
 * Finds MainActivity's toolbar, chapter list and favourite icon in the given view tree and stores
 * the first two in the activity's fields. It then installs listeners that call the activity's
 * handlers. unbind undoes this once: it clears the fields and removes both listeners, and it keeps
 * the two views in its own fields only for that purpose.
 */
package com.melvovo.miii.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovo.miii.R;

/**
 * Connects MainActivity's fields to the views in its layout and sends taps on a chapter row to
 * onChapterClicked and taps on ivFavorite to onFavoriteClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0a0098;

  private View view7f0a0097;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no view given, the search runs over the whole window from its decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.lvChapter, "field 'lvChapter' and method 'onChapterClicked'");
    target.lvChapter = Utils.castView(view, R.id.lvChapter, "field 'lvChapter'", ListView.class);
    view7f0a0098 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position reaches the activity; the row view and the id are dropped.
        target.onChapterClicked(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFavorite, "method 'onFavoriteClicked'");
    view7f0a0097 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // opens the favourites screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFavoriteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvChapter = null;

    ((AdapterView<?>) view7f0a0098).setOnItemClickListener(null);
    view7f0a0098 = null;
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
  }
}
