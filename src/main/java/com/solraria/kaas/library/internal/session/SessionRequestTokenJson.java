package com.solraria.kaas.library.internal.session;

import androidx.annotation.Keep;

import ef.c_2;

public class SessionRequestTokenJson {
    @c_2("version")
    @Keep
    public Integer version;

    @c_2("phoneUniqueIdentifier")
    @Keep
    public String phoneUniqueIdentifier;

    @c_2("pushProviderToken")
    @Keep
    public String pushProviderToken;

    @c_2("phoneOS")
    @Keep
    public String phoneOS;

    @c_2("phoneOSVersion")
    @Keep
    public String phoneOSVersion;

    @c_2("phoneModel")
    @Keep
    public String phoneModel;

    @c_2("phoneBrand")
    @Keep
    public String phoneBrand;

    @c_2("runOnSimulator")
    @Keep
    public Boolean runOnSimulator;

    @c_2("sdkVersion")
    @Keep
    public String sdkVersion;

    @c_2("runWithAdminRights")
    @Keep
    public Boolean runWithAdminRights;

    @c_2("onlinePublicKey")
    @Keep
    public String onlinePublicKey;

    @c_2("offlinePublicKey")
    @Keep
    public String offlinePublicKey;
}
