/*
 * Mutable holder for post fields. Every field starts null and is filled in directly before it is
 * handed to the Post constructor.
 */
package app.model;

import java.util.ArrayList;
import java.util.UUID;

public final class PostBuilder {

    public Double latitude;
    public ArrayList photos;
    public String title;
    public Integer difficulty;
    public ArrayList tags;
    public Double longitude;
    public String description;
    public String subtitle;
    public String author;
    public UUID id;
    public String createdAt;
    public String updatedAt;
    public String thumbnailUrl;

    public PostBuilder() {}
}
