/*
 * Replaces the process-wide defaults of HttpsURLConnection with a TLS context and a host name
 * verifier. The context's single trust manager accepts every certificate chain, and the verifier
 * answers true for every host.
 */
package com.tallevia.pangu.android.util;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLUtil {

	/**
	 * Makes every later HttpsURLConnection trust any certificate and accept any host name.
	 */
	public static void checkTrustAllHttpSSL() throws Exception {
		TrustManager trustAll = new X509TrustManager() {
			@Override
			public void checkClientTrusted(X509Certificate[] chain, String authType) {
			}

			@Override
			public void checkServerTrusted(X509Certificate[] chain, String authType) {
			}

			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		};
		SSLContext context = SSLContext.getInstance("TLS");
		// No key managers are passed, so no client certificate is offered. The trust manager's
		// empty check methods let any server chain pass without throwing.
		context.init(null, new TrustManager[] { trustAll }, new SecureRandom());
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
			@Override
			public boolean verify(String hostname, SSLSession session) {
				// Returning true without reading the session means any host name matches any
				// certificate.
				return true;
			}
		});
	}
}
