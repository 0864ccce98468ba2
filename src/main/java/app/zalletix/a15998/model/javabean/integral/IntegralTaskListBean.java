/*
 * Holds the points task list: a top-level flag, a points count and a list of PointNumTask entries,
 * each describing one task with its title, subtitle, picture, points awarded, type and completion
 * flag. The two numeric top-level values are kept as strings and turned into ints only when their
 * getters run, so their setters take text while their getters return int.
 */
package app.zalletix.a15998.model.javabean.integral;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:积分流水
 */

public class IntegralTaskListBean implements Serializable{

    /**
     * Raw text of the flag; getIsSetTop converts it on every call, so a newly set value is seen at
     * once.
     */
    private String                  isSetTop;
    private List<PointNumTask>      pointNumTaskList;
    private String                  downLoadPointNum;//下载APP送积分

    /**
     * 是否隐藏右上角
     */
    public int getIsSetTop() {
        return NumberUtils.toInt( isSetTop );
    }

    public void setIsSetTop(String isSetTop) {
        this.isSetTop = isSetTop;
    }

    public List<PointNumTask> getPointNumTaskList() {
        return pointNumTaskList;
    }

    public void setPointNumTaskList(List<PointNumTask> pointNumTaskList) {
        this.pointNumTaskList = pointNumTaskList;
    }

    /**
     * Parsed from the stored text on each call, the same way as getIsSetTop.
     */
    public int getDownLoadPointNum() {
        return NumberUtils.toInt( downLoadPointNum );
    }

    public void setDownLoadPointNum(String downLoadPointNum) {
        this.downLoadPointNum = downLoadPointNum;
    }

    /**
     * Non-static inner class, so each task instance is tied to an enclosing IntegralTaskListBean;
     * serializing a task also writes that enclosing object, which is Serializable too.
     */
    public class PointNumTask implements Serializable {

        /**
         * 公告
         */
        private String subTitle;
        private String title;
        private String picUrl;
        /**
         * 赠送积分
         */
        private int sendPointNum;
        private int taskType;
        /**
         * 1完成状态，0未完成
         */
        private int isCompleted;

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getSendPointNum() {
            return sendPointNum;
        }

        public void setSendPointNum(int sendPointNum) {
            this.sendPointNum = sendPointNum;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getIsCompleted() {
            return isCompleted;
        }

        public void setIsCompleted(int isCompleted) {
            this.isCompleted = isCompleted;
        }
    }
}
