/*
 * One page row, filled by DatabaseHelper from its columns in order.
 */
package com.melvovo.miii.bean;

public class Pages {
    public int id;
    public int ch_id;
    public int ch_image;
    public int is_favorite;
}
