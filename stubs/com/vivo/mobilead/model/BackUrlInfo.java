// Stand-in for the vivo ad SDK's back link shown under a splash ad; with no ad shown, nothing
// reads it.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String url, String name) {
    }
}
