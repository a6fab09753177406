/*
 * Registers the /ralleren command tree and carries out its subcommands against the server's
 * persistent set of deleted entity types. Delete and restore normalize the typed id and check it
 * against the Forge entity registry. They then change DeletedMobsData and send the whole updated
 * set to every client with SyncDeletedMobsPacket, so client views stay in step. Deleting also
 * discards living entities of that type already in the command source's level, while
 * DeletedMobsData alone decides what is blocked later. Each handler returns 1 on success and 0 on
 * any rejection or caught exception, and reports the reason through the source.
 */
package com.ralleren.command;

import com.ralleren.data.DeletedMobsData;
import com.ralleren.network.NetworkHandler;
import com.ralleren.network.SyncDeletedMobsPacket;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Set;
import java.util.stream.StreamSupport;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class RalleRenCommand {

    /**
     * Bare /ralleren and /ralleren help both show help, list is open to everyone, and delete and
     * restore are gated by the m_6761_(2) requirement. Both entity arguments are greedyString, so
     * the rest of the line, colon included, arrives as one argument.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("ralleren")
                .executes(RalleRenCommand::showHelp)
                .then(Commands.m_82127_("help")
                    .executes(RalleRenCommand::showHelp))
                .then(Commands.m_82127_("delete")
                    .requires(source -> source.m_6761_(2))
                    .then(Commands.m_82129_("entity", StringArgumentType.greedyString())
                        .suggests((ctx, builder) -> {
                            // Typed text is lowercased and matched as a substring of every
                            // registered id, so typing zom offers minecraft:zombie among others.
                            String remaining = builder.getRemaining().toLowerCase();
                            ForgeRegistries.ENTITY_TYPES.getKeys().stream()
                                .map(ResourceLocation::toString)
                                .filter(id -> id.contains(remaining))
                                .forEach(builder::suggest);
                            return builder.buildFuture();
                        })
                        .executes(RalleRenCommand::deleteMob)))
                .then(Commands.m_82127_("list")
                    .executes(RalleRenCommand::listDeleted))
                .then(Commands.m_82127_("restore")
                    .requires(source -> source.m_6761_(2))
                    .then(Commands.m_82129_("entity", StringArgumentType.greedyString())
                        .suggests((ctx, builder) -> {
                            // Restore suggestions come only from the current deleted set, so only
                            // entries that can actually be restored are offered.
                            ServerLevel level = ctx.getSource().m_81372_();
                            Set<String> deleted = DeletedMobsData.get(level).getDeletedMobs();
                            String remaining = builder.getRemaining().toLowerCase();
                            deleted.stream()
                                .filter(id -> id.contains(remaining))
                                .forEach(builder::suggest);
                            return builder.buildFuture();
                        })
                        .executes(RalleRenCommand::restoreMob)))
        );
    }

    private static int deleteMob(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack source = ctx.getSource();
        try {
            String input = ctx.getArgument("entity", String.class);
            ServerLevel level = source.m_81372_();
            // A bare name gets the minecraft namespace (zombie becomes minecraft:zombie), while
            // mymod:thing is kept as is. Case is not changed, so the stored key is exactly this
            // string and later matches are exact string compares.
            String entityKey = input.contains(":") ? input : "minecraft:" + input;

            // This is checked before the registry lookup because the player type is registered and
            // would otherwise pass validation.
            if (entityKey.equals("minecraft:player")) {
                source.m_81352_(Component.m_237113_("§cCannot delete the player entity type!"));
                return 0;
            }

            ResourceLocation loc = ResourceLocation.m_135820_(entityKey);
            // An id that fails to parse (null) or is absent from the registry is rejected before
            // any state changes.
            if (loc == null || !ForgeRegistries.ENTITY_TYPES.containsKey(loc)) {
                source.m_81352_(Component.m_237113_("§cEntity type not found: " + entityKey));
                return 0;
            }

            DeletedMobsData data = DeletedMobsData.get(level);
            // Deleting twice returns 0 and sends no packet.
            if (data.isDeleted(entityKey)) {
                source.m_81352_(Component.m_237113_("§e" + entityKey + " is already deleted."));
                return 0;
            }

            // The type is recorded before live entities are removed. The join handler in ModEvents
            // then blocks any that appear afterwards. Only entities in this source's level are
            // swept.
            data.addDeleted(entityKey);
            removeExistingEntities(level, entityKey);
            // Send success message
            source.m_81354_(Component.m_237113_("§a" + entityKey + " has been permanently deleted."), true);
            // Sync to clients
            SyncDeletedMobsPacket sync = new SyncDeletedMobsPacket(data.getDeletedMobs());
            // The packet carries a full snapshot of the set, not just the changed entry, and goes
            // to every connected player.
            NetworkHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), sync);
            return 1;
        } catch (Exception e) {
            // Any exception becomes a chat message built from the exception's toString, with
            // result 0, so the command never propagates the failure.
            source.m_81352_(Component.m_237113_("§cError: " + e));
            return 0;
        }
    }

    /**
     * Lists the entries in HashSet iteration order, so there is no fixed sorting. It always
     * returns 1, even when the set is empty.
     */
    private static int listDeleted(CommandContext<CommandSourceStack> ctx) {
        ServerLevel level = ctx.getSource().m_81372_();
        Set<String> deleted = DeletedMobsData.get(level).getDeletedMobs();
        if (deleted.isEmpty()) {
            ctx.getSource().m_81354_(Component.m_237113_("§7No deleted mobs."), false);
        } else {
            ctx.getSource().m_81354_(Component.m_237113_("§6Deleted mobs: §f" + String.join(", ", deleted)), false);
        }
        return 1;
    }

    private static int showHelp(CommandContext<CommandSourceStack> ctx) {
        ctx.getSource().m_81354_(Component.m_237113_("§6===== RalleRen Help ====="), false);
        ctx.getSource().m_81354_(Component.m_237113_("§e/ralleren help§f - Show this help message"), false);
        ctx.getSource().m_81354_(Component.m_237113_("§e/ralleren delete <entity>§f - Permanently delete a mob type"), false);
        ctx.getSource().m_81354_(Component.m_237113_("§e/ralleren list§f - List all deleted mob types"), false);
        ctx.getSource().m_81354_(Component.m_237113_("§e/ralleren restore <entity>§f - Restore a deleted mob type"), false);
        ctx.getSource().m_81354_(Component.m_237113_("§7Press §fL§7 to open the GUI"), false);
        ctx.getSource().m_81354_(Component.m_237113_("§7Entity format: §fzombie§7 or §fminecraft:zombie§7"), false);
        ctx.getSource().m_81354_(Component.m_237113_("§6========================="), false);
        return 1;
    }

    /**
     * Works like deleteMob without the player check. A stored id that is not present in the
     * registry is rejected here and cannot be restored through this command.
     */
    private static int restoreMob(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack source = ctx.getSource();
        try {
            String input = ctx.getArgument("entity", String.class);
            ServerLevel level = source.m_81372_();
            String entityKey = input.contains(":") ? input : "minecraft:" + input;

            ResourceLocation loc = ResourceLocation.m_135820_(entityKey);
            if (loc == null || !ForgeRegistries.ENTITY_TYPES.containsKey(loc)) {
                source.m_81352_(Component.m_237113_("§cEntity type not found: " + entityKey));
                return 0;
            }

            DeletedMobsData data = DeletedMobsData.get(level);
            if (!data.isDeleted(entityKey)) {
                source.m_81352_(Component.m_237113_("§e" + entityKey + " is not deleted."));
                return 0;
            }

            // Restoring only drops the id from the set so future joins are allowed again. Entities
            // discarded earlier are not brought back.
            data.removeDeleted(entityKey);
            source.m_81354_(Component.m_237113_("§a" + entityKey + " has been restored."), true);
            SyncDeletedMobsPacket sync = new SyncDeletedMobsPacket(data.getDeletedMobs());
            NetworkHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), sync);
            return 1;
        } catch (Exception e) {
            source.m_81352_(Component.m_237113_("§cError: " + e));
            return 0;
        }
    }

    /**
     * Returns silently if the id does not parse or the registry gives null. It matches by exact
     * type identity and keeps only LivingEntity instances, the same filter the join handler
     * applies.
     */
    public static void removeExistingEntities(ServerLevel level, String entityKey) {
        ResourceLocation id = ResourceLocation.m_135820_(entityKey);
        if (id == null) return;
        var type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) return;

        // Collect first so removal does not modify the entity list while iterating
        StreamSupport.stream(level.m_8583_().spliterator(), false)
            .filter(e -> e.m_6095_() == type)
            .filter(e -> e instanceof LivingEntity)
            .toList()
            .forEach(entity -> entity.m_142687_(Entity.RemovalReason.DISCARDED));
    }
}
