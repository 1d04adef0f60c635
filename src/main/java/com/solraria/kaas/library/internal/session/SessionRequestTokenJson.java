/*
 * Plain data holder that Gson maps to and from a JSON session request: a version, device and SDK
 * details, and an online and an offline public key. Every field is public and mutable, and its
 * JSON key is fixed by SerializedName.
 */
package com.solraria.kaas.library.internal.session;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class SessionRequestTokenJson {
    /**
     * Boxed types let any field stay null. With default Gson settings, a null field is left out of
     * the serialized JSON.
     */
    @SerializedName("version")
    @Keep
    public Integer version;

    @SerializedName("phoneUniqueIdentifier")
    @Keep
    public String phoneUniqueIdentifier;

    @SerializedName("pushProviderToken")
    @Keep
    public String pushProviderToken;

    @SerializedName("phoneOS")
    @Keep
    public String phoneOS;

    @SerializedName("phoneOSVersion")
    @Keep
    public String phoneOSVersion;

    @SerializedName("phoneModel")
    @Keep
    public String phoneModel;

    @SerializedName("phoneBrand")
    @Keep
    public String phoneBrand;

    @SerializedName("runOnSimulator")
    @Keep
    public Boolean runOnSimulator;

    @SerializedName("sdkVersion")
    @Keep
    public String sdkVersion;

    @SerializedName("runWithAdminRights")
    @Keep
    public Boolean runWithAdminRights;

    @SerializedName("onlinePublicKey")
    @Keep
    public String onlinePublicKey;

    @SerializedName("offlinePublicKey")
    @Keep
    public String offlinePublicKey;
}
