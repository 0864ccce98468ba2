/*
 * Plain holder for one album picture: an id, a date and two image addresses. AlbumAdapter shows
 * halfUrl, resized, in the grid and passes url to the viewer when the picture is tapped.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

public class AlbumItemImageBean {
    private String albumPicId;
    private String albumDate;
    private String halfUrl;
    private String url;

    public String getAlbumPicId() {
        return albumPicId;
    }

    public void setAlbumPicId(String albumPicId) {
        this.albumPicId = albumPicId;
    }

    public String getAlbumDate() {
        return albumDate;
    }

    public void setAlbumDate(String albumDate) {
        this.albumDate = albumDate;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The label in this text differs from the class name, so searches in logs must use the
        // label as written.
        return "PhotosBean [albumPicId=" + albumPicId + ", albumDate="
                + albumDate + ", halfUrl=" + halfUrl + ", url=" + url + "]";
    }

}
