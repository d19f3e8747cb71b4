package com.norrevio.justpiece.utils;

/**
 * Server addresses. Both default to a server on this machine; the system properties
 * justpiece.base_url and justpiece.payment_url point them elsewhere (tests use a free port).
 */
public class Constants {
    public static final String BASE_URL = System.getProperty("justpiece.base_url", "http://localhost:8080/api/");
    public static final String PAYMENT_URL = System.getProperty("justpiece.payment_url", "http://localhost:8080/gateway/");
}
