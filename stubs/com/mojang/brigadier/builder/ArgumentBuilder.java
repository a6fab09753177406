// Brigadier stand-in: a node of the command tree, a literal word or a named argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    protected SuggestionProvider<S> suggestionsProvider;
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    protected ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return (T) this;
    }

    /** Where this node's text from start ends, or -1; an argument takes the rest of the line. */
    private int parse(String input, int start, CommandContext<S> context) {
        if (!requirement.test(context.getSource())) return -1;
        int end = start + name.length();
        if (type == null) return input.startsWith(name, start) && (end == input.length() || input.charAt(end) == ' ') ? end : -1;
        if (start >= input.length()) return -1;
        // Every argument type takes the whole rest of the line here, while in Brigadier only a
        // greedy string does.
        context.arguments().put(name, type.parse(input.substring(start)));
        return input.length();
    }

    public int execute(String input, int start, CommandContext<S> context) throws CommandSyntaxException {
        // Children are tried in the order they were added and the first that parses wins, with no
        // backtracking; Brigadier parses every usable child and keeps the best result.
        for (ArgumentBuilder<S, ?> child : arguments) {
            int end = child.parse(input, start, context);
            if (end < 0) continue;
            if (end < input.length()) return child.execute(input, end + 1, context);
            if (child.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            return child.command.run(context);
        }
        throw new CommandSyntaxException("Unknown or incorrect argument: " + input.substring(start));
    }

    public void suggest(String input, int start, CommandContext<S> context, List<String> suggestions)
        throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : arguments) {
            int end = child.parse(input, start, context);
            if (end >= 0 && end < input.length()) {
                child.suggest(input, end + 1, context, suggestions);
                return;
            }
        }
        SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
        for (ArgumentBuilder<S, ?> child : arguments) {
            // Case-sensitive, unlike Brigadier, which compares literals lower-cased.
            if (child.type == null && child.name.startsWith(builder.getRemaining())) builder.suggest(child.name);
            if (child.suggestionsProvider != null) child.suggestionsProvider.getSuggestions(context, builder);
        }
        suggestions.addAll(builder.buildFuture().join().list());
    }
}
