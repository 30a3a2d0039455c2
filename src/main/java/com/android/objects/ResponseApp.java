/*
 * Carries the full configuration reply that Gson decodes from the server: status and message,
 * banner, interstitial, native, square banner and app-open ad unit ids, display flags, account and
 * update details, ad frequency settings, and lists of related and custom promoted apps. Gson fills
 * fields by their SerializedName keys and leaves each initializer in place when a key is missing,
 * so the defaults written here are the values seen when the server omits a setting. AdErrorReport
 * reads only statuscode from it, treating 1 as success.
 */
package com.android.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseApp implements Serializable {

    /**
     * Stays 0 if the key is missing, so only an explicit 1 from the server passes a test for 1.
     */
    @SerializedName("statuscode")
    public int statuscode=0;

    @SerializedName("msg")
    public String  message;

    @SerializedName("category_id")
    public String  category_id;

    @SerializedName("google_banner_id")
    public String  google_banner_id;

    @SerializedName("google_interstitial_id")
    public String  google_interstitial_id;

    @SerializedName("google_native_advance_id")
    public String  google_native_advance_id;

    @SerializedName("google_square_banner_id")
    public String  google_square_banner_id;

    @SerializedName("google_app_open_id")
    public String  google_app_open_id;

    @SerializedName("ad_manager_banner_id")
    public String  ad_manager_banner_id;

    @SerializedName("ad_manager_interstitial_id")
    public String  ad_manager_interstitial_id;

    @SerializedName("ad_manager_native_advance_id")
    public String  ad_manager_native_advance_id;

    @SerializedName("ad_manager_square_banner_id")
    public String  ad_manager_square_banner_id;

    @SerializedName("ad_manager_app_open_id")
    public String  ad_manager_app_open_id;

    /**
     * Stored as ints so numeric JSON values decode directly; any absent flag reads as 0.
     */
    @SerializedName("show_consent")
    public int  show_consent=0;

    @SerializedName("show_ad_border")
    public int  show_ad_border=0;

    @SerializedName("show_ad_attribution")
    public int  show_ad_attribution=0;

    @SerializedName("show_ad_on_share")
    public int  show_ad_on_share=0;

    @SerializedName("account_name")
    public String  account_name;

    @SerializedName("account_email")
    public String  account_email;

    @SerializedName("account_privacy_policy")
    public String  account_privacy_policy;

    @SerializedName("account_short_url")
    public String  account_short_url;

    @SerializedName("direct_add")
    public int  direct_add=0;

    @SerializedName("direct_add_progress")
    public int  direct_add_progress=0;

    /**
     * Unlike the neighbouring counters, defaults to 5 rather than 0 when the key is missing.
     */
    @SerializedName("direct_ad_error_count")
    public int  direct_ad_error_count=5;

    /**
     * Java field names here differ from the JSON keys (is_update, update_app_url,
     * current_app_version); match the SerializedName value, not the field name, against the server
     * reply.
     */
    @SerializedName("is_update")
    public int  update_app;

    @SerializedName("update_app_url")
    public String  update_url;

    @SerializedName("update_ad_error")
    public int update_ad_error=0;

    @SerializedName("retry_ad_error")
    public int retry_ad_error=0;

    @SerializedName("current_app_version")
    public int current_version_code;

    /**
     * The field is add_data while the JSON key is ad_data; renaming the field is harmless, but
     * changing the annotation breaks decoding.
     */
    @SerializedName("ad_data")
    public int add_data=0;

    @SerializedName("rotate_data")
    public int rotate_data=0;

    @SerializedName("facebook_ad")
    public int facebook_ad=0;

    @SerializedName("house_ads")
    public int house_ads=0;

    @SerializedName("back_press_ad_load")
    public int back_press_ad_load=0;

    @SerializedName("meta_data")
    public String meta_data;

    /**
     * All five percentage settings default to 2 when omitted.
     */
    @SerializedName("banner_ad_percentage")
    public int banner_ad_percentage=2;

    @SerializedName("interstitial_ad_percentage")
    public int interstitial_ad_percentage=2;

    @SerializedName("native_advance_ad_percentage")
    public int native_advance_ad_percentage=2;

    @SerializedName("square_banner_ad_percentage")
    public int square_banner_ad_percentage=2;

    @SerializedName("app_open_ad_percentage")
    public int app_open_ad_percentage=2;

    /**
     * The defaults of 40, 5, 3600 and 3 below apply only when the reply lacks these keys.
     */
    @SerializedName("impressions_interval")
    public int impressions_interval=40;

    @SerializedName("clear_data_count")
    public int clear_data_count=5;

    @SerializedName("last_update_data_interval")
    public int last_update_data_interval=3600;

    @SerializedName("direct_position")
    public int direct_position=3;

    @SerializedName("token")
    public String token;

    /**
     * Decoded from the related and custom arrays; both start empty, so a reply without them yields
     * empty lists instead of null.
     */
    @SerializedName("related")
    public ArrayList<MoreAppData> moreAppDataArrayList =new ArrayList<>();

    @SerializedName("custom")
    public ArrayList<HouseAdsData> houseAdsDataArrayList =new ArrayList<>();

}
