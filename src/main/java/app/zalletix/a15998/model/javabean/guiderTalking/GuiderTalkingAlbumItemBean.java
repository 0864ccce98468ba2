/*
 * Groups one day's album pictures with the count and date that AlbumAdapter shows in each row's
 * header, and the list it shows as a grid. The fields are package-private, so code in the same
 * package can set them directly.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

import java.util.ArrayList;

public class GuiderTalkingAlbumItemBean {

    int total;//相册日下得的图片数
    String albumDate;//拍摄时间
    ArrayList<AlbumItemImageBean> albumList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getAlbumDate() {
        return albumDate;
    }

    public void setAlbumDate(String albumDate) {
        this.albumDate = albumDate;
    }

    public ArrayList<AlbumItemImageBean> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(ArrayList<AlbumItemImageBean> albumList) {
        this.albumList = albumList;
    }

    @Override
    public String toString() {
        return "NewphotosBean [total=" + total + ", albumDate=" + albumDate
                + ", albumList=" + albumList + "]";
    }
}
