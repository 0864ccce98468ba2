/*
 * Loads the system partition's build.prop key/value file once into a lazily created shared
 * instance and exposes lookups over it, which MiuiUtils uses to read vendor keys through
 * getPropertyOrDefault.
 */
package com.sylarix.androidframe.common.system;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 内部配置属性参数信息
 */
public class BuildProperties {
	private final Properties properties;
	/**
	 * Stays null if loading build.prop fails, so getInstance then returns null and the next call
	 * tries the load again.
	 */
	private static BuildProperties instance;

	/**
	 * 单例模式获取实例
	 * 
	 * @return
	 */
	public static BuildProperties getInstance() {
		if (instance == null) {
			// The second null check inside the lock stops two threads that both saw null from
			// loading the file twice.
			synchronized (BuildProperties.class) {
				if (instance == null) {
					try {
						instance = new BuildProperties();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return instance;
	}

	private BuildProperties() throws IOException {
		properties = new Properties();
		// Environment.getRootDirectory() is the system root, so this reads build.prop there; any
		// I/O error propagates out and is caught in getInstance.
		properties.load( new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
	}

	public boolean hasKey(Object key) {
		return properties.containsKey(key);
	}

	public boolean hasValue(Object value) {
		return properties.containsValue(value);
	}

	/**
	 * Entry, key and value collections come straight from the underlying Properties, so they are
	 * views backed by the loaded data rather than copies.
	 */
	public Set<Map.Entry<Object, Object>> getEntries() {
		return properties.entrySet();
	}

	public String getProperty(String name) {
		return properties.getProperty(name);
	}

	public String getPropertyOrDefault(String name, String defaultValue) {
		return properties.getProperty(name, defaultValue);
	}

	public boolean isEmpty() {
		return properties.isEmpty();
	}

	public Enumeration<Object> getKeys() {
		return properties.keys();
	}

	public Set<Object> getKeySet() {
		return properties.keySet();

	}

	public int getSize() {
		return properties.size();

	}

	public Collection<Object> getValues() {
		return properties.values();
	}
}
