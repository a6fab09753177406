// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public abstract class Level {
    /**
     * Minecraft's Level has no such public list.
     */
    public final List<Entity> entities = new ArrayList<>();

    public abstract boolean m_5776_();
}
