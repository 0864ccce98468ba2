package com.sylarix.androidframe.common;

/**
 * The row view look-ups of {@link ViewUtils} under the name some adapters use.
 */
public class ViewHolderUtil extends ViewUtils {
}
