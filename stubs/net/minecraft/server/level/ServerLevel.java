// Minecraft stand-in.
package net.minecraft.server.level;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server = new MinecraftServer(this);
    private final DimensionDataStorage dataStorage;

    public ServerLevel(Path world) {
        dataStorage = new DimensionDataStorage(world.resolve("data"));
    }

    @Override
    public boolean m_5776_() {
        return false;
    }

    public MinecraftServer m_142572_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public Iterable<Entity> m_8583_() {
        return entities;
    }

    public void addFreshEntity(Entity entity) {
        // Returns nothing here, unlike Minecraft, which returns whether the entity was added.
        if (!MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) entities.add(entity);
    }
}
