// Forge stand-in: a handful of vanilla entity types with their real categories.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ForgeRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();

    static {
        // Only these ten types exist here; Forge's registry holds every vanilla and mod entity
        // type.
        entityType("zombie", MobCategory.MONSTER, true);
        entityType("skeleton", MobCategory.MONSTER, true);
        entityType("creeper", MobCategory.MONSTER, true);
        entityType("cow", MobCategory.CREATURE, true);
        entityType("pig", MobCategory.CREATURE, true);
        entityType("squid", MobCategory.WATER_CREATURE, true);
        entityType("bat", MobCategory.AMBIENT, true);
        entityType("villager", MobCategory.MISC, true);
        entityType("player", MobCategory.MISC, true);
        entityType("item", MobCategory.MISC, false);
    }

    private static void entityType(String path, MobCategory category, boolean living) {
        ENTITY_TYPES.values.put(new ResourceKey<>(new ResourceLocation("minecraft", path)), new EntityType<>(category, living));
    }

    public static class Registry<V> {
        private final Map<ResourceKey<V>, V> values = new LinkedHashMap<>();

        public ResourceLocation getKey(V value) {
            for (Map.Entry<ResourceKey<V>, V> entry : values.entrySet()) {
                if (entry.getValue() == value) return entry.getKey().location();
            }
            return null;
        }

        public boolean containsKey(ResourceLocation id) {
            return values.containsKey(new ResourceKey<>(id));
        }

        public Set<ResourceLocation> getKeys() {
            return values.keySet().stream().map(ResourceKey::location).collect(Collectors.toSet());
        }

        public V getValue(ResourceLocation id) {
            return values.get(new ResourceKey<>(id));
        }

        public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
            return values.entrySet();
        }
    }
}
