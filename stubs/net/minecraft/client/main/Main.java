// The example: the game and its integrated server in one process (see README.md).
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.ralleren.RalleRen;
import com.ralleren.event.ClientEvents;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

    static {
        // Stands in for Forge's mod loading: the mod is constructed and its key mapping and client
        // setup events are posted once, when this class loads.
        EventBus modBus = new EventBus();
        new RalleRen();
        modBus.register(ClientEvents.class);
        modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
        modBus.post(new FMLClientSetupEvent());
    }

    private final Minecraft minecraft = Minecraft.m_91087_();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final PrintStream out;
    private final ServerLevel level;
    private final CommandSourceStack source;

    public Main(Path world, PrintStream out) {
        this.out = out;
        level = new ServerLevel(world);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        ServerPlayer player = new ServerPlayer(level, text -> out.println(plain(text)));
        level.entities.add(player);
        source = new CommandSourceStack(player);
        minecraft.f_91074_ = player;
        minecraft.m_91152_(null);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private static String plain(String text) {
        return text.replaceAll("§.", "");
    }

    /**
     * Not part of Minecraft's Main: runs one line of input, either a slash command or a harness
     * word such as spawn, key, click or screen, and returns false only for stop.
     */
    public boolean run(String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        Screen screen = minecraft.f_91080_;
        try {
            if (line.startsWith("/")) {
                dispatcher.execute(line.substring(1), source);
            } else if (screen == null && List.of("type", "click", "esc", "screen").contains(words[0])) {
                out.println("No screen is open.");
            } else switch (words[0]) {
                case "tab" -> out.println(String.join(" ", dispatcher.getCompletionSuggestions(rest.substring(1), source)));
                case "spawn" -> {
                    EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.m_135820_(rest));
                    if (type == null) out.println("Unknown entity type: " + rest);
                    else level.addFreshEntity(type.create(level));
                }
                case "mobs" -> level.m_8583_().forEach(entity -> out.println(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())));
                case "key" -> {
                    KEY_MAPPINGS.forEach(mapping -> mapping.press(Integer.parseInt(rest)));
                    MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
                }
                case "type" -> rest.chars().forEach(c -> screen.charTyped((char) c));
                case "click" -> {
                    String[] xy = rest.split(" ");
                    screen.mouseClicked(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]), 0);
                }
                case "esc" -> minecraft.m_91152_(null);
                case "screen" -> {
                    minecraft.font.drawn.clear();
                    screen.m_6305_(new PoseStack(), 0, 0, 0);
                    minecraft.font.drawn.forEach((y, texts) -> out.println(y + ": " + plain(texts)));
                }
                case "stop" -> {
                    level.m_8895_().save();
                    return false;
                }
                default -> out.println("Unknown input: " + line);
            }
        } catch (CommandSyntaxException | IOException e) {
            out.println(e.getMessage());
        }
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_86600_();
        return true;
    }

    /**
     * Unlike Minecraft's main, which starts the game client from launch options, this reads lines
     * from standard input until stop or end of input, saving the world either way.
     */
    public static void main(String[] args) throws IOException {
        Main game = new Main(Path.of(args.length > 0 ? args[0] : "world"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && game.run(line)) {
        }
        if (line == null) game.run("stop");
    }
}
