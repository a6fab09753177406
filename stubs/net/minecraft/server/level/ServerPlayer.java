// Minecraft stand-in: its chat lines go to the game's output.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerPlayer extends LivingEntity {
    private final Consumer<String> chat;
    public int permissionLevel = 4; // the single-player owner's, cheats on

    public ServerPlayer(ServerLevel level, Consumer<String> chat) {
        super(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft", "player")), level);
        this.chat = chat;
    }

    public ServerLevel m_9236_() {
        return (ServerLevel) level;
    }

    /**
     * Compares a plain field, unlike Minecraft, where the level comes from the server's operator
     * list.
     */
    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }

    public void m_213846_(Component message) {
        chat.accept(message.text());
    }
}
