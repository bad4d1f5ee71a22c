/*
 * One chapter row; Serializable, so it can be placed in an Intent or a Bundle.
 */
package com.melvovo.miii.bean;

import java.io.Serializable;

public class Chapter implements Serializable {
    public int id;
    public String ch_name;
    public int start_page;
    public int end_page;
    public int is_bookmarked;
    public int bookmark_page_id;
}
