// Brigadier stand-in: parses the rest of the line (the mod's one argument is greedy).
package com.mojang.brigadier.arguments;

@FunctionalInterface
public interface ArgumentType<T> {
    T parse(String rest);
}
