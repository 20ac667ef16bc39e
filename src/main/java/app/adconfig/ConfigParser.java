/*
 * Rebuilds AdCache.entries from a JSON object with one key per cache format, each holding an
 * object with up to three optional integer fields. AdCache.recycle runs first, even if parsing
 * then fails. A missing field leaves the CacheEntry default. A JSONException stops the loop, so
 * entries put before the failing key remain.
 */
package app.adconfig;

import adcore.AdCache;
import codec.StringDecoder;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告配置解析
 */
public class ConfigParser {

    public static void loadFromJson(String jsonString) {
        AdCache.recycle();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
             for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String name = iterator.next();
                 AdCache.CacheEntry cacheEntry = new AdCache.CacheEntry();
                 // getJSONObject throws JSONException when the value is not an object, which ends
                 // the loop.
                 JSONObject cacheFormat = jsonObject.getJSONObject(name);
                if (cacheFormat.has(StringDecoder.decode(new byte[]{}, ""))) {
                    cacheEntry.loadCount = cacheFormat.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                if (cacheFormat.has(StringDecoder.decode(new byte[]{}, ""))) {
                    cacheEntry.showCount = cacheFormat.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                if (cacheFormat.has(StringDecoder.decode(new byte[]{}, ""))) {
                    // Seconds become milliseconds by int multiplication, for example 30 becomes
                    // 30000, so the value must stay at or below 2147483 to fit.
                    cacheEntry.expireMillis = (1000 * cacheFormat.getInt(StringDecoder.decode(new byte[]{}, "")));
                }
                AdCache.entries.put(name, cacheEntry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
