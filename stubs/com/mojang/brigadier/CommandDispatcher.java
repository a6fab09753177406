// Brigadier stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return root.execute(input, 0, new CommandContext<>(source, new HashMap<>()));
    }

    /**
     * Takes raw input and returns strings, while Brigadier's takes parse results and returns a
     * future.
     */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        List<String> suggestions = new ArrayList<>();
        root.suggest(input, 0, new CommandContext<>(source, new HashMap<>()), suggestions);
        return suggestions;
    }
}
