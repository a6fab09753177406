// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final MobCategory category;
    private final boolean living;

    public EntityType(MobCategory category, boolean living) {
        this.category = category;
        this.living = living;
    }

    public MobCategory m_20674_() {
        return category;
    }

    /**
     * Gives a plain Entity or LivingEntity, not Minecraft's per-type class.
     */
    public Entity create(Level level) {
        return living ? new LivingEntity(this, level) : new Entity(this, level);
    }
}
