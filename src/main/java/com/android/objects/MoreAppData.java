/*
 * Gson target for one related-app entry, holding its name, icon URL and package name.
 */
package com.android.objects;

import com.google.gson.annotations.SerializedName;

public class MoreAppData {

    @SerializedName("app_name")
    public String app_name;

    @SerializedName("app_icon_url")
    public String app_icon_url;

    @SerializedName("package_name")
    public String package_name;

}
