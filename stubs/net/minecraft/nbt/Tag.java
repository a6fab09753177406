// Minecraft stand-in: NBT tags, saved with Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
