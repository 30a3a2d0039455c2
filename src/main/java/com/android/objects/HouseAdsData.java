/*
 * Describes one promoted app entry that Gson builds from a JSON object, with text fields for
 * title, store, description, links, images, advertiser, call-to-action, price and rating, plus
 * header image size and an enable flag.
 */
package com.android.objects;

import com.google.gson.annotations.SerializedName;

public class HouseAdsData {

    @SerializedName("app_title")
    public String app_title;

    @SerializedName("app_store")
    public String app_store;

    @SerializedName("app_desc")
    public String app_desc;

    @SerializedName("app_url")
    public String app_url;

    @SerializedName("app_icon")
    public String app_icon;

    @SerializedName("app_header_image")
    public String app_header_image;

    @SerializedName("app_advertiser")
    public String app_advertiser;

    @SerializedName("app_cta_text")
    public String app_cta_text;

    @SerializedName("app_price")
    public String app_price;

    @SerializedName("app_rating")
    public String app_rating;

    @SerializedName("header_image_width")
    public int header_image_width;

    @SerializedName("header_image_height")
    public int header_image_height;

    @SerializedName("app_ad_type")
    public String app_ad_type;

    /**
     * Stays "1" when the JSON omits the key, because Gson keeps field initializers; the other
     * String fields become null and the two size ints 0.
     */
    @SerializedName("app_enable")
    public String app_enable="1";

}
