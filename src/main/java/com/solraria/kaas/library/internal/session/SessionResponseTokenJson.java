package com.solraria.kaas.library.internal.session;

import androidx.annotation.Keep;

import ef.c_2;

public class SessionResponseTokenJson {
    @c_2("version")
    @Keep
    public Integer version;

    @c_2("accountId")
    @Keep
    public String accountId;

    @c_2("clientDeviceId")
    @Keep
    public String clientDeviceId;

    @c_2("seed")
    @Keep
    public String seed;

    @c_2("backendPublicKey")
    @Keep
    public String backendPublicKey;

    @c_2("backendPublicKeySignature")
    @Keep
    public String backendPublicKeySignature;

    @c_2("encryptedMessage")
    @Keep
    public String encryptedMessage;

    @c_2("signature")
    @Keep
    public String signature;

    @c_2("clearTextMessage")
    @Keep
    public SessionResponseBodyJson clearTextMessage;

    /**
     * Non-static inner class: building one outside this class needs an enclosing instance, as in
     * outer.new SessionResponseBodyJson(), so each body is tied to a SessionResponseTokenJson.
     */
    public class SessionResponseBodyJson {
        @c_2("secretKey")
        @Keep
        public String secretKey;

        @c_2("apiKey")
        @Keep
        public String apiKey;

        @c_2("url")
        @Keep
        public String url;
    }
}
