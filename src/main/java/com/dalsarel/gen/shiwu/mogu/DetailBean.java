package com.dalsarel.gen.shiwu.mogu;

/**
 * One entry of the remote detail list: a file's name and where to download it. Gson fills both
 * fields from the list's "name" and "url" keys.
 */
public class DetailBean {
    public String name;
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
