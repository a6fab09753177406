/*
 * Creates the mod's single SimpleChannel and registers its three packet types, each with an
 * encoder, a decoding constructor and a handler. Each side accepts the other only when both report
 * protocol version "1".
 */
package com.ralleren.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("ralleren", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    /**
     * Message ids come from this counter in registration order (0, 1, 2), so both sides must
     * register the same classes in the same order.
     */
    private static int id = 0;

    public static void register() {
        INSTANCE.registerMessage(id++,
            SyncDeletedMobsPacket.class,
            SyncDeletedMobsPacket::encode,
            SyncDeletedMobsPacket::new,
            SyncDeletedMobsPacket::handle
        );
        INSTANCE.registerMessage(id++,
            DeleteMobPacket.class,
            DeleteMobPacket::encode,
            DeleteMobPacket::new,
            DeleteMobPacket::handle
        );
        INSTANCE.registerMessage(id++,
            RestoreMobPacket.class,
            RestoreMobPacket::encode,
            RestoreMobPacket::new,
            RestoreMobPacket::handle
        );
    }

    /**
     * Sends any registered packet to one player only.
     */
    public static void sendToPlayer(ServerPlayer player, Object packet) {
        INSTANCE.send(
            PacketDistributor.PLAYER.with(() -> player),
            packet
        );
    }
}
