/*
 * Mutable record for one picture: an id, a full image path, a separate thumbnail path and a
 * selected flag. All four have plain setters with no checks.
 */
package app.zalletix.a15998.model.javabean.evaluate;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private String imageId;
    private String imagePath;
    /**
     * Starts false on every new instance, and only setSelected changes it.
     */
    private boolean selected;
    private String thumbnailPath;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
