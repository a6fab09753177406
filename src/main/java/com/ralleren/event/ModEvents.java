/*
 * Enforces the deleted set on the server and gives each joining client its current copy.
 * onEntityJoin rejects any living entity whose registry id is in DeletedMobsData as it joins a
 * server level. onPlayerLogin sends the set to the player who logs in, because the command only
 * broadcasts when the set changes. Both handlers are instance methods, so an instance of this
 * class has to be registered on the event bus.
 */
package com.ralleren.event;

import com.ralleren.data.DeletedMobsData;
import com.ralleren.network.NetworkHandler;
import com.ralleren.network.SyncDeletedMobsPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEvents {
    /**
     * HIGHEST priority runs this before normal-priority listeners see the entity. The event is
     * canceled so the entity does not join, and the entity is also discarded.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onEntityJoin(EntityJoinLevelEvent event) {
        // Returns early when m_5776_ is true, for non-living entities, and for levels that are not
        // a ServerLevel, which also binds serverLevel for the lookup.
        if (event.getLevel().m_5776_()) return;
        if (!(event.getEntity() instanceof LivingEntity)) return;
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;

        // The id's string form, such as minecraft:zombie, is compared exactly against the keys the
        // command stored.
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(event.getEntity().m_6095_());
        if (id == null) return;

        DeletedMobsData data = DeletedMobsData.get(serverLevel);
        if (data.isDeleted(id.toString())) {
            event.setCanceled(true);
            event.getEntity().m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only this player receives the full current set, via the PLAYER target.
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.m_9236_();
            DeletedMobsData data = DeletedMobsData.get(level);
            SyncDeletedMobsPacket packet = new SyncDeletedMobsPacket(data.getDeletedMobs());
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
        }
    }
}
