// Brigadier stand-in.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> arguments) {
    public S getSource() {
        return source;
    }

    /**
     * A missing name gives null here, while Brigadier throws IllegalArgumentException.
     */
    public <V> V getArgument(String name, Class<V> type) {
        return type.cast(arguments.get(name));
    }
}
