// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Tag> implements Tag {
    public Tag m_128365_(String key, Tag tag) {
        return put(key, tag);
    }

    /**
     * Ignores type, unlike Minecraft, which gives an empty list when the element type differs.
     */
    public ListTag m_128437_(String key, int type) {
        return get(key) instanceof ListTag list ? list : new ListTag();
    }
}
