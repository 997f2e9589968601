/*
 * Wraps an image's small thumbnail string, the only part of an image that Modifier writes to a
 * parcel.
 */
package com.dorrifen.sdk.models;

public class Image {

    private String thumbnailSmall;

    public Image(String thumbnailSmall) {
        this.thumbnailSmall = thumbnailSmall;
    }

    public String getThumbnailSmall() {
        return thumbnailSmall;
    }
}
