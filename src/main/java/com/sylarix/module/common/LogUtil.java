/*
 * Static logging front end over the Logger library. Each level has a tagged and an untagged form.
 * Messages longer than 4000 characters are split into 4000-character chunks that are logged one
 * after another, and the tagged form adds the chunk index to the tag. Short aliases forward to the
 * full methods, the JSON helpers strip escape sequences before logging at debug level, and
 * logObject serializes with fastjson.
 */
package com.sylarix.module.common;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

public class LogUtil {

    /**
     * Chunking example: a 9000-character message loops with i = 0, 4000 and 8000, logging the two
     * full pieces under tag(0) and tag(1) and the last 1000 characters under tag(2). A message of
     * exactly 4000 characters takes the else branch and keeps the plain tag. A null msg throws
     * NullPointerException on length().
     */
    public static void verbose(String tag, String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                // The last chunk ends at msg.length(), because i + 4000 would run past the end of
                // the string in substring.
                if (i + 4000 < msg.length())
                    Logger.t(tag + "(" + i / 4000 + ")").v(msg.substring(i, i + 4000));
                else
                    Logger.t(tag + "(" + i / 4000 + ")").v(msg.substring(i, msg.length()));
            }
        } else {
            Logger.t(tag).v(msg);
        }
    }

    /**
     * The untagged forms chunk the same way but log every piece without a tag, so the pieces can
     * be told apart only by their order.
     */
    public static void verbose(String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.v(msg.substring(i, i + 4000));
                else
                    Logger.v(msg.substring(i, msg.length()));
            }
        } else {
            Logger.v(msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.t(tag + "(" + i / 4000 + ")").d(msg.substring(i, i + 4000));
                else
                    Logger.t(tag + "(" + i / 4000 + ")").d(msg.substring(i, msg.length()));
            }
        } else {
            Logger.t(tag).d(msg);
        }
    }

    public static void debug(String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.d(msg.substring(i, i + 4000));
                else
                    Logger.d(msg.substring(i, msg.length()));
            }
        } else {
            Logger.d(msg);
        }
    }

    /**
     * ApiRequestCallback calls this for every response, so a long response arrives as several
     * indexed pieces.
     */
    public static void info(String tag, String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.t(tag + "(" + i / 4000 + ")").i(msg.substring(i, i + 4000));
                else
                    Logger.t(tag + "(" + i / 4000 + ")").i(msg.substring(i, msg.length()));
            }
        } else {
            Logger.t(tag).i(msg);
        }
    }

    /**
     * The untagged counterpart of info; its chunks carry no index.
     */
    public static void info(String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.i(msg.substring(i, i + 4000));
                else
                    Logger.i(msg.substring(i, msg.length()));
            }
        } else {
            Logger.i(msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.t(tag + "(" + i / 4000 + ")").w(msg.substring(i, i + 4000));
                else
                    Logger.t(tag + "(" + i / 4000 + ")").w(msg.substring(i, msg.length()));
            }
        } else {
            Logger.t(tag).w(msg);
        }
    }

    public static void warn(String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.w(msg.substring(i, i + 4000));
                else
                    Logger.w(msg.substring(i, msg.length()));
            }
        } else {
            Logger.w(msg);
        }
    }

    /**
     * The error overloads split messages the same way; this two-String form is chosen over
     * error(String, Throwable) only when the second argument is a String.
     */
    public static void error(String tag, String msg) {

        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.t(tag + "(" + i / 4000 + ")").e(msg.substring(i, i + 4000));
                else
                    Logger.t(tag + "(" + i / 4000 + ")").e(msg.substring(i, msg.length()));
            }
        } else {
            Logger.t(tag).e(msg);
        }
    }

    /**
     * The throwable is passed with every chunk, so a long message logs it once per piece.
     */
    public static void error(String tag, String msg, Throwable throwable) {

        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.t(tag + "(" + i / 4000 + ")").e(throwable, msg.substring(i, i + 4000));
                else
                    Logger.t(tag + "(" + i / 4000 + ")").e(throwable, msg.substring(i, msg.length()));
            }
        } else {
            Logger.t(tag).e(throwable, msg);
        }
    }

    public static void error(String msg) {

        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.e(msg.substring(i, i + 4000));
                else
                    Logger.e(msg.substring(i, msg.length()));
            }
        } else {
            Logger.e(msg);
        }
    }

    /**
     * Without a tag the chunks carry no index, so each piece is logged in sequence with the
     * throwable attached.
     */
    public static void error(String msg, Throwable throwable) {

        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.e(throwable, msg.substring(i, i + 4000));
                else
                    Logger.e(throwable, msg.substring(i, msg.length()));
            }
        } else {
            Logger.e(throwable, msg);
        }
    }

    /**
     * e, d and log are aliases; log writes at debug level, not info.
     */
    public static void e(String msg) {
        error(msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Unescapes the message before logging, so the debug output shows plain quotes and slashes.
     */
    public static void debugJson(String tag, String msg) {
        debug(tag, unescapeJson(msg));
    }

    /**
     * Only two sequences are replaced: for example {\"a\":\"b\/c\"} becomes {"a":"b/c"}, while
     * other escapes such as \n stay as written.
     */
    public static String unescapeJson(String msg) {
        return msg.replace("\\\"", "\"")
                .replace("\\/", "/");
    }

    public static void debugJson(String msg) {
        debug(unescapeJson(msg));
    }

    /**
     * Each chunk is passed to Logger.xml on its own, so a split document reaches it as separate
     * fragments.
     */
    public static void xml(String tag, String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.t(tag + "(" + i / 4000 + ")").xml(msg.substring(i, i + 4000));
                else
                    Logger.t(tag + "(" + i / 4000 + ")").xml(msg.substring(i, msg.length()));
            }
        } else {
            Logger.t(tag).xml(msg);
        }
    }

    public static void xml(String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    Logger.xml(msg.substring(i, i + 4000));
                else
                    Logger.xml(msg.substring(i, msg.length()));
            }
        } else {
            Logger.xml(msg);
        }
    }

    /**
     * All methods here use the same static Logger, so a reset affects every later call.
     */
    public static void clear() {
        Logger.resetSettings();
    }

    /**
     * 用fastJson打印对象的json数据
     *
     * @param object
     */
    public static void logObject(Object object) {
        // Always logs at error level and without chunking, so a long serialization is not split.
        Logger.e(JSON.toJSONString(object));
    }
}
