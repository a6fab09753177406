// Minecraft stand-in.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public ServerLevel m_81372_() {
        return player.m_9236_();
    }

    public void m_81352_(Component message) {
        player.m_213846_(message);
    }

    /**
     * broadcastToAdmins is ignored here, while in Minecraft a true value also sends the message to
     * operators.
     */
    public void m_81354_(Component message, boolean broadcastToAdmins) {
        player.m_213846_(message);
    }

    public boolean m_6761_(int level) {
        return player.m_20310_(level);
    }
}
