// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    protected final Level level;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    /**
     * Only drops it from the list; Minecraft also records the reason.
     */
    public void m_142687_(RemovalReason reason) {
        level.entities.remove(this);
    }

    public enum RemovalReason {
        DISCARDED
    }
}
