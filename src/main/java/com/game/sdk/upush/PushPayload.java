/*
 * Holds a push message mapped from JSON through FieldAlias annotations, with a type, a title and
 * two string maps. Both maps start empty, so their getters return non-null unless the mapper
 * assigns null.
 */
package com.game.sdk.upush;

import json.FieldAlias;

import java.util.HashMap;
import java.util.Map;

public class PushPayload {

    @FieldAlias(name = "")
    private String type;

    @FieldAlias(name = "")
    private String title = null;

    @FieldAlias(name = "")
    private Map<String, String> extras = new HashMap<String, String>();

    @FieldAlias(name = "")
    private Map<String, String> params = new HashMap<String, String>();

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
