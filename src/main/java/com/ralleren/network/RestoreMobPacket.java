/*
 * Client-to-server request that undeletes one entity type. Its handler runs as queued server work:
 * it checks the sender, normalises and validates the id, clears it in the level's DeletedMobsData,
 * replies in chat and sends the sender the new set.
 */
package com.ralleren.network;

import com.ralleren.data.DeletedMobsData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client -> Server: request to restore an entity type.
 */
public class RestoreMobPacket {
    private final String entityKey;

    public RestoreMobPacket(String entityKey) {
        this.entityKey = entityKey;
    }

    public RestoreMobPacket(FriendlyByteBuf buf) {
        // Reads the one string that encode writes, so the two must stay in the same order and
        // format.
        this.entityKey = buf.m_130277_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(entityKey);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A missing sender, or one that fails the m_20310_(2) check, ends the request with no
            // reply at all.
            if (player == null || !player.m_20310_(2)) return;

            ServerLevel level = player.m_9236_();
            // A bare name gets the minecraft namespace and keeps its case, so "Zombie" becomes
            // minecraft:Zombie and is rejected below as not found.
            String key = entityKey.contains(":") ? entityKey : "minecraft:" + entityKey;

            ResourceLocation loc = ResourceLocation.m_135820_(key);
            if (loc == null || !ForgeRegistries.ENTITY_TYPES.containsKey(loc)) {
                player.m_213846_(Component.m_237113_("§cEntity type not found: " + key));
                return;
            }

            DeletedMobsData data = DeletedMobsData.get(level);

            if (!data.isDeleted(key)) {
                player.m_213846_(Component.m_237113_("§e" + key + " is not deleted."));
                return;
            }

            data.removeDeleted(key);
            player.m_213846_(Component.m_237113_("§a" + key + " has been restored."));

            // Sync to client
            NetworkHandler.sendToPlayer(player, new SyncDeletedMobsPacket(data.getDeletedMobs()));
        });
        ctx.get().setPacketHandled(true);
    }
}
