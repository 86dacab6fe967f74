/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.model.Group: a group's id, name and picture, as a
 * RongIM.GroupInfoProvider gives them.
 */
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    private String id;
    private String name;
    private Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getName() {
        return name;
    }
}
