/*
 * Hands out one shared HostnameVerifier and builds an SSLSocketFactory from an asset whose name
 * starts with the GrsApp brand prefix.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import zj.c_2;
import zj.e_2;

public class a_2 {

    /**
     * Created once when the class loads; every call to a() returns this same instance.
     */
    private static final HostnameVerifier a = new ak.a_2();

    public static HostnameVerifier a() {
        return a;
    }

    /**
     * Wraps the opened stream in e_2, then c_2; any listed checked failure is rethrown as
     * AssertionError, which callers need not catch.
     */
    public static SSLSocketFactory a(Context context) {
        try {
            InputStream inputStreamOpen = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            return new c_2(new e_2(inputStreamOpen, ""));
        } catch (IOException | KeyManagementException | NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
