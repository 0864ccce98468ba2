/*
 * Contract for getting a picture from the gallery or the camera.
 */
package com.sylarix.androidframe.Component.pictureTaker;

/**
 * 图片获取接口，调取相册或拍照的接口
 */
public interface IPictureTake {
    public abstract void takeGallery();

    public abstract void takePhoto();
}
