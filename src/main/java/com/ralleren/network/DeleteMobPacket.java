/*
 * Carries one entity-type key from client to server. The handler, queued with enqueueWork, checks
 * the sender and gives a bare key the minecraft namespace. It rejects the player type, unknown
 * types and types already deleted. Otherwise it records the key in DeletedMobsData, removes
 * existing instances through RalleRenCommand and sends the sender the full updated set as a
 * SyncDeletedMobsPacket.
 */
package com.ralleren.network;

import com.ralleren.command.RalleRenCommand;
import com.ralleren.data.DeletedMobsData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client -> Server: request to delete an entity type.
 */
public class DeleteMobPacket {
    private final String entityKey;

    public DeleteMobPacket(String entityKey) {
        this.entityKey = entityKey;
    }

    /**
     * Decoding constructor used by NetworkHandler; it must read the same fields, in the same
     * order, that encode writes.
     */
    public DeleteMobPacket(FriendlyByteBuf buf) {
        this.entityKey = buf.m_130277_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(entityKey);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The packet is marked handled right after queuing, before the queued lambda has run.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Packets with no sender, or where m_20310_(2) is false, are dropped silently with no
            // reply.
            if (player == null || !player.m_20310_(2)) return;

            ServerLevel level = player.m_9236_();
            // A bare name gets the default namespace, so "zombie" becomes "minecraft:zombie",
            // while "mymod:thing" is kept unchanged.
            String key = entityKey.contains(":") ? entityKey : "minecraft:" + entityKey;

            // Block deleting the player
            if (key.equals("minecraft:player")) {
                player.m_213846_(Component.m_237113_("§cCannot delete the player entity type!"));
                return;
            }

            ResourceLocation loc = ResourceLocation.m_135820_(key);
            // A null location or one missing from the entity registry stops here with an error
            // message.
            if (loc == null || !ForgeRegistries.ENTITY_TYPES.containsKey(loc)) {
                player.m_213846_(Component.m_237113_("§cEntity type not found: " + key));
                return;
            }

            DeletedMobsData data = DeletedMobsData.get(level);

            // Duplicate requests stop here, so the removal and the sync are not repeated.
            if (data.isDeleted(key)) {
                player.m_213846_(Component.m_237113_("§e" + key + " is already deleted."));
                return;
            }

            // Mark as deleted
            data.addDeleted(key);

            // Remove existing instances
            RalleRenCommand.removeExistingEntities(level, key);

            player.m_213846_(Component.m_237113_("§a" + key + " has been permanently deleted."));

            // Sync to client
            SyncDeletedMobsPacket sync = new SyncDeletedMobsPacket(data.getDeletedMobs());
            // Only the requesting player is sent the updated set here.
            NetworkHandler.INSTANCE.send(
                PacketDistributor.PLAYER.with(() -> player),
                sync
            );
        });
        ctx.get().setPacketHandled(true);
    }
}
