package com.zhihu.matisse;

public enum MimeType {
}
