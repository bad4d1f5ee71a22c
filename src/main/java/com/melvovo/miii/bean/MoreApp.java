/*
 * Plain data holder of five public string fields, with no behaviour.
 */
package com.melvovo.miii.bean;

public class MoreApp {
    public String id;
    public String apptitle;
    public String ic;
    public String aboutapp;
    public String packagname;
}
