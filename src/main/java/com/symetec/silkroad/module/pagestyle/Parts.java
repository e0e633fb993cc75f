package com.symetec.silkroad.module.pagestyle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 一块页面（如导航栏）的样式配置：按名字登记的动作
 */
public class Parts implements Serializable {

    public Map<String, Event> events = new HashMap<>();

    public void putEvent(String key, Event event) {
        events.put(key, event);
    }

    /**
     * 取名为 key 的动作，没有配置时为 null
     */
    public Event getEvent(String key) {
        return events == null ? null : events.get(key);
    }
}
