package com.melvovo.miii.util;

import android.content.Context;

import com.melvovo.miii.bean.Chapter;
import com.melvovo.miii.bean.Pages;

import java.util.ArrayList;

/**
 * Finds page images among the drawables by page number: page n is drawable "page_n".
 */
public class DrawableImages {

    /**
     * Returns the chapter's page images from end_page down to start_page, the order in which
     * DatabaseHelper.getAllPages returns its pages.
     */
    public Integer[] getGalleryResources(Context context, Chapter chapter) {
        ArrayList<Integer> images = new ArrayList<>();
        for (int page = chapter.end_page; page >= chapter.start_page; page--) {
            images.add(getPageImage(context, page));
        }
        return images.toArray(new Integer[0]);
    }

    /**
     * Returns the image of each listed page, in list order.
     */
    public Integer[] getFavoriteResources(Context context, ArrayList<Pages> pages) {
        Integer[] images = new Integer[pages.size()];
        for (int i = 0; i < pages.size(); i++) {
            images[i] = getPageImage(context, pages.get(i).ch_image);
        }
        return images;
    }

    private int getPageImage(Context context, int page) {
        return context.getResources().getIdentifier("page_" + page, "drawable", context.getPackageName());
    }
}
