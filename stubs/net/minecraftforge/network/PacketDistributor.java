// Forge stand-in.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() {
        // Targets the local client player for any distributor; Forge's ALL reaches every player.
        return new PacketTarget(() -> Minecraft.m_91087_().f_91074_);
    }

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(target);
    }

    public record PacketTarget(Supplier<?> target) {
    }
}
