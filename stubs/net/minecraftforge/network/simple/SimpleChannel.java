// Forge stand-in: a loopback; each message is encoded and decoded before its handler runs.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, NetworkEvent.Context>> messages = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // Id is ignored; Forge sends it as the discriminator.
        messages.put(type, (message, context) -> {
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(type.cast(message), buffer);
            handler.accept(decoder.apply(buffer), () -> context);
        });
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        // Only the local player receives, with a null sender, as Forge gives client-bound packets.
        if (target.target().get() == Minecraft.m_91087_().f_91074_) deliver(message, null);
    }

    public void sendToServer(Object message) {
        deliver(message, Minecraft.m_91087_().f_91074_);
    }

    private void deliver(Object message, ServerPlayer sender) {
        messages.get(message.getClass()).accept(message, new NetworkEvent.Context(sender));
    }
}
