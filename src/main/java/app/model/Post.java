/*
 * Immutable snapshot of a post taken from a PostBuilder. The final fields keep each value as it
 * was when the constructor ran, so later reassignments on the builder do not reach the post.
 */
package app.model;

import java.util.ArrayList;
import java.util.UUID;

public final class Post {

    public final Double latitude;
    public final ArrayList photos;
    public final String title;
    public final Integer difficulty;
    public final ArrayList tags;
    public final Double longitude;
    public final String description;
    public final String subtitle;
    public final String author;
    public final UUID id;
    public final String createdAt;
    public final String updatedAt;
    public final String thumbnailUrl;

    /**
     * Only references are copied. The photos and tags lists are the builder's own objects, so
     * changing their contents shows through in this post. Any field left null in the builder stays
     * null here.
     */
    public Post(final PostBuilder builder) {
        this.latitude = builder.latitude;
        this.photos = builder.photos;
        this.title = builder.title;
        this.difficulty = builder.difficulty;
        this.tags = builder.tags;
        this.longitude = builder.longitude;
        this.description = builder.description;
        this.subtitle = builder.subtitle;
        this.author = builder.author;
        this.id = builder.id;
        this.createdAt = builder.createdAt;
        this.updatedAt = builder.updatedAt;
        this.thumbnailUrl = builder.thumbnailUrl;
    }
}
