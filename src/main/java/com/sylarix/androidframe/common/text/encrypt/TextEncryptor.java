package com.sylarix.androidframe.common.text.encrypt;

import com.sylarix.androidframe.common.text.crypto.AesEncryptor;

/**
 * 文本加密，方法见 {@link AesEncryptor}
 */
public class TextEncryptor extends AesEncryptor {
}
