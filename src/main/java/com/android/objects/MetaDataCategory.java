/*
 * Holds per-activity ad display lists and a list of alternate URLs that Gson reads from JSON;
 * every list starts empty, so a missing key yields an empty list rather than null.
 */
package com.android.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MetaDataCategory implements Serializable {

    /**
     * Defaults to 1 when the key is absent, since Gson keeps field initializers for classes with a
     * no-argument constructor.
     */
    @SerializedName("check_for_verify_installer_id")
    public int check_for_verify_installer_id =1;

    @SerializedName("ad_display_google_banner_activity_data")
    public ArrayList<String> ad_display_google_banner_activity_data =new ArrayList<>();

    @SerializedName("ad_display_google_interstitial_activity_data")
    public ArrayList<String> ad_display_google_interstitial_activity_data =new ArrayList<>();

    @SerializedName("ad_display_google_native_advance_activity_data")
    public ArrayList<String> ad_display_google_native_advance_activity_data =new ArrayList<>();

    @SerializedName("ad_display_google_square_banner_activity_data")
    public ArrayList<String> ad_display_google_square_banner_activity_data =new ArrayList<>();

    @SerializedName("ad_display_google_app_open_activity_data")
    public ArrayList<String> ad_display_google_app_open_activity_data =new ArrayList<>();

    /**
     * Kept as plain strings in the order the JSON gives them; nothing here checks their format or
     * removes duplicates.
     */
    @SerializedName("alternate_data_urls")
    public ArrayList<String> alternate_data_urls =new ArrayList<>();

}
