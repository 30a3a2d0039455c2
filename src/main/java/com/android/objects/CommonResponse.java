/*
 * Minimal server reply that Gson fills from JSON; statuscode stays 0 unless the reply sets it.
 */
package com.android.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonResponse implements Serializable {
    @SerializedName("statuscode")
    public int statuscode=0;
    @SerializedName("msg")
    public String message;
}
