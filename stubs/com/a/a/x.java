// Stand-in for the custom-data holder of the crash-report SDK that the app hands its handled errors
// to (the SDK is not in this build): named sections of key-value pairs, listed by toString.
package com.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class x {
    private final Map<String, Map<String, String>> sections = new LinkedHashMap<>();

    public x a(String section, String key, String value) {
        sections.computeIfAbsent(section, name -> new LinkedHashMap<>()).put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return sections.toString();
    }
}
