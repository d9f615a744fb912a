package com.aliyun.emas.apm.settings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the APM SDK's Settings: the event rules read from the settings JSON
 * ({"eventRules":[{"key":..,"value":..}]}).
 */
public class Settings {
    public static class EventRule {
        public final String key;
        public final String value;

        public EventRule(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<EventRule> eventRules = new ArrayList<>();

    public Settings(JSONObject json) {
        JSONArray rules = json != null ? json.optJSONArray("eventRules") : null;
        for (int i = 0; rules != null && i < rules.length(); i++) {
            JSONObject rule = rules.optJSONObject(i);
            if (rule != null) {
                eventRules.add(new EventRule(rule.optString("key"), rule.optString("value")));
            }
        }
    }
}
