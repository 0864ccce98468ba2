/*
 * Stand-in for Matisse (image picker): engine.impl.GlideEngine, the image engine over Glide. The
 * stand-in picker shows no thumbnails, so it loads nothing.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
