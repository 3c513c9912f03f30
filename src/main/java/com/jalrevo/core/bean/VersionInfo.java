package com.jalrevo.core.bean;

/**
 * The newest version the server offers: its version name and where to download it.
 */
public class VersionInfo {

    private String version;
    private String url;

    /**
     * Either value may be null; needUpdate answers false when the version is null.
     */
    public VersionInfo(String version, String url) {
        this.version = version;
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
