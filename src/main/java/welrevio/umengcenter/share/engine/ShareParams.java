/*
 * Plain holder for a share's title, link and text, with a getter and a setter for each and no
 * checks on the values.
 */
package welrevio.umengcenter.share.engine;

public class ShareParams {
    //分享的标题
    private String title;
    //分享的链接
    private String url;
    //分享的文字
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
