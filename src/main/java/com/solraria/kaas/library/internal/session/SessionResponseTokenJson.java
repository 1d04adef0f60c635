/*
 * Plain data holder that Gson fills from a JSON session response. It carries account and device
 * ids, a seed, a backend public key with its signature, an encrypted message with a signature, and
 * a nested clear-text body holding a secret key, an API key and a URL.
 */
package com.solraria.kaas.library.internal.session;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class SessionResponseTokenJson {
    @SerializedName("version")
    @Keep
    public Integer version;

    @SerializedName("accountId")
    @Keep
    public String accountId;

    @SerializedName("clientDeviceId")
    @Keep
    public String clientDeviceId;

    @SerializedName("seed")
    @Keep
    public String seed;

    @SerializedName("backendPublicKey")
    @Keep
    public String backendPublicKey;

    @SerializedName("backendPublicKeySignature")
    @Keep
    public String backendPublicKeySignature;

    @SerializedName("encryptedMessage")
    @Keep
    public String encryptedMessage;

    @SerializedName("signature")
    @Keep
    public String signature;

    /**
     * Filled from a nested JSON object. It stays null when the response has no such key.
     */
    @SerializedName("clearTextMessage")
    @Keep
    public SessionResponseBodyJson clearTextMessage;

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * SessionResponseTokenJson object.
     */
    public class SessionResponseBodyJson {
        @SerializedName("secretKey")
        @Keep
        public String secretKey;

        @SerializedName("apiKey")
        @Keep
        public String apiKey;

        @SerializedName("url")
        @Keep
        public String url;
    }
}
