/*
 * Pairs one MyBarginListBean.MyBarginItemBean with a long millisecond total so the two travel as
 * one object; neither value is computed or checked here.
 */
package app.zalletix.a15998.model.javabean.bargain;

public class MyBarginItemWrapBean {
    private long allMsc;//总共多少毫秒
    private MyBarginListBean.MyBarginItemBean myBarginItemBean;

    public long getAllMsc() {

        return allMsc;
    }

    public void setAllMsc(long allMsc) {
        this.allMsc = allMsc;
    }

    public MyBarginListBean.MyBarginItemBean getMyBarginItemBean() {
        return myBarginItemBean;
    }

    public void setMyBarginItemBean(MyBarginListBean.MyBarginItemBean myBarginItemBean) {
        this.myBarginItemBean = myBarginItemBean;
    }
}
