// Brigadier stand-in.
package com.mojang.brigadier.arguments;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType greedyString() {
        return new StringArgumentType();
    }

    @Override
    public String parse(String rest) {
        return rest;
    }
}
