/*
 * Persists the set of deleted entity-type ids as saved data reached through the server, so
 * deletions survive restarts. get returns the shared instance, load and m_7176_ convert it to and
 * from an NBT string list under the key deleted_mobs, and the mutators call m_77762_ only when the
 * set actually changes.
 */
package com.ralleren.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class DeletedMobsData extends SavedData {
    private static final String DATA_NAME = "ralleren_deleted_mobs";
    /**
     * Holds full ids such as minecraft:zombie. No normalization happens here, so callers must pass
     * the exact form they later query.
     */
    private final Set<String> deletedMobs = new HashSet<>();

    public static DeletedMobsData get(ServerLevel level) {
        // The level argument only leads to its server, whose argument-free m_129783_ picks the
        // storage. Every level of one server therefore shares this instance. load runs when data
        // exists under DATA_NAME, otherwise the constructor makes an empty set.
        return level.m_142572_().m_129783_().m_8895_().m_164861_(DeletedMobsData::load, DeletedMobsData::new, DATA_NAME);
    }

    public boolean isDeleted(String entityType) {
        return deletedMobs.contains(entityType);
    }

    public boolean addDeleted(String entityType) {
        boolean added = deletedMobs.add(entityType);
        if (added) m_77762_();
        return added;
    }

    public boolean removeDeleted(String entityType) {
        boolean removed = deletedMobs.remove(entityType);
        if (removed) m_77762_();
        return removed;
    }

    public Set<String> getDeletedMobs() {
        // Returns a copy, so callers and packets get a snapshot and changing it does not touch the
        // stored set.
        return new HashSet<>(deletedMobs);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        // The list follows HashSet iteration order, so the saved order can vary between saves.
        // load puts the entries back into a set.
        for (String mob : deletedMobs) {
            list.add(StringTag.m_129297_(mob));
        }
        tag.m_128365_("deleted_mobs", list);
        return tag;
    }

    public static DeletedMobsData load(CompoundTag tag) {
        DeletedMobsData data = new DeletedMobsData();
        // 8 is the NBT type id of string tags
        ListTag list = tag.m_128437_("deleted_mobs", 8);
        for (int i = 0; i < list.size(); i++) {
            // Duplicate entries in the saved list collapse into one set entry.
            data.deletedMobs.add(list.m_128778_(i));
        }
        return data;
    }
}
