/*
 * Stand-in for Matisse (image picker): engine.ImageEngine, how the picker loads its thumbnails. The
 * stand-in picker shows no thumbnails.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
