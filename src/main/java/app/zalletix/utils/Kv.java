/*
 * A raw HashMap with chainable setters and typed getters. Each set or delete returns the same map,
 * so calls can be strung together as Kv.create("a", 1).set("b", true). The typed getters cast the
 * stored value and do not convert it.
 */
package app.zalletix.utils;

import java.util.HashMap;
import java.util.Map;

public class Kv extends HashMap {

    public static Kv create(Object key, Object value) {
        return new Kv().set(key, value);
    }

    public static Kv create() {
        return new Kv();
    }

    public Kv set(Object key, Object value) {
        super.put(key, value);
        return this;
    }

    public Kv set(Map map) {
        super.putAll(map);
        return this;
    }

    public Kv set(Kv kv) {
        super.putAll(kv);
        return this;
    }

    /**
     * 删除元素
     */
    public Kv delete(Object key) {
        super.remove(key);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getAs(Object key) {
        return (T) get(key);
    }

    /**
     * 获取String
     */
    public String getStr(Object key) {
        // Returns null for an absent key and throws ClassCastException when the stored value has
        // another type. getInt, getLong and getBoolean behave the same way, so an Integer read
        // with getLong fails.
        return (String) get(key);
    }

    /**
     * 获取Integer
     */
    public Integer getInt(Object key) {
        return (Integer) get(key);
    }

    /**
     * 获取Long
     */
    public Long getLong(Object key) {
        return (Long) get(key);
    }

    /**
     * 获取Boolean
     */
    public Boolean getBoolean(Object key) {
        return (Boolean) get(key);
    }

    /**
     * 检测该 key 应获取某个 Object, 且判断其不为 null
     */
    public boolean notNull(Object key) {
        return get(key) != null;
    }

    /**
     * 检测该 key 对应 Value 为 null
     */
    public boolean isNull(Object key) {
        return get(key) == null;
    }

    /**
     * 判断该 key 对应的 Value 值是否为 true
     */
    public boolean isTrue(Object key) {
        Object value = get(key);
        // A missing key, or a non-Boolean value such as the string "true", gives false here and in
        // isFalse alike.
        return ((value instanceof Boolean) && (((Boolean) value).booleanValue() == true));
    }

    /**
     * 判断该 key 对应的 Value 值是否为 false
     */
    public boolean isFalse(Object key) {
        Object value = get(key);
        return ((value instanceof Boolean) && (((Boolean) value).booleanValue() == false));
    }

    @Override
    public boolean equals(Object value) {
        // Only another Kv with equal entries compares equal; hashCode is inherited.
        return (value instanceof Kv) && super.equals(value);
    }

}
