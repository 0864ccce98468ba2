package com.zhihu.matisse.engine.impl;

public class GlideEngine implements com.zhihu.matisse.engine.ImageEngine {
}
