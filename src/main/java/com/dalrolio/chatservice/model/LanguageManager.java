/*
 * Looks up texts by key in a properties file read as UTF-8 on first use and kept afterwards; the
 * method is synchronized so that load runs once even with concurrent callers.
 */
package com.dalrolio.chatservice.model;

import com.dalrolio.chatservice.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Texts by language key, read once from lang.properties beside this class.
 */
public class LanguageManager {

    private static Properties texts;

    /**
     * @return the text of the key, or the key itself when the file has none
     */
    public static synchronized String getLangByKey(String key) {
        // A failed read is only logged and leaves texts empty but not null, so the file is never
        // retried and every key then comes back as itself.
        if (texts == null) {
            texts = new Properties();
            try (InputStream in = LanguageManager.class.getResourceAsStream("lang.properties")) {
                texts.load(new InputStreamReader(in, "UTF-8"));
            } catch (IOException e) {
                LogUtil.trackMessage("lang.properties not read: " + e.getMessage());
            }
        }
        return texts.getProperty(key, key);
    }
}
