/*
 * Sends the server's whole deleted-type set to one client, where the handler copies it into the
 * static ClientData store that the screen reads. The wire format is an int count followed by that
 * many strings.
 */
package com.ralleren.network;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> Client: sync the full set of deleted mob type IDs.
 */
public class SyncDeletedMobsPacket {
    private final Set<String> deletedMobs;

    public SyncDeletedMobsPacket(Set<String> deletedMobs) {
        this.deletedMobs = deletedMobs;
    }

    /**
     * Reads the count, then exactly that many strings; a count of 0 yields an empty set, and
     * duplicate strings collapse into one.
     */
    public SyncDeletedMobsPacket(FriendlyByteBuf buf) {
        int size = buf.readInt();
        this.deletedMobs = new HashSet<>();
        for (int i = 0; i < size; i++) {
            deletedMobs.add(buf.m_130277_());
        }
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(deletedMobs.size());
        for (String mob : deletedMobs) {
            buf.m_130070_(mob);
        }
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Store on client side for the GUI to read
            ClientData.setDeletedMobs(deletedMobs);
        });
        ctx.get().setPacketHandled(true);
    }

    /** Client-side data store */
    public static class ClientData {
        /**
         * Starts as an empty set, so readers never get null before the first sync arrives.
         */
        private static Set<String> deletedMobs = new HashSet<>();

        public static void setDeletedMobs(Set<String> mobs) {
            // Stores a copy and replaces the whole set rather than merging, so later changes to
            // the packet's set do not reach the screen.
            deletedMobs = new HashSet<>(mobs);
        }

        public static Set<String> getDeletedMobs() {
            // Returns the stored set itself, not a copy.
            return deletedMobs;
        }
    }
}
