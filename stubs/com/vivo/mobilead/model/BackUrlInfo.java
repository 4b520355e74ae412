// Stand-in for the vivo ad SDK's back link shown under a splash ad.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public final String url;
    public final String name;

    public BackUrlInfo(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
