// Minecraft stand-in.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = folder.resolve(key + ".dat");
            if (!Files.exists(file)) return create.get();
            // Java serialization, not Minecraft's compressed NBT files.
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
                return load.apply((CompoundTag) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                // A read failure throws here; Minecraft logs it and makes fresh data.
                throw new IllegalStateException("Cannot read " + file, e);
            }
        });
    }

    public void save() throws IOException {
        Files.createDirectories(folder);
        for (Map.Entry<String, SavedData> data : cache.entrySet()) {
            if (!data.getValue().isDirty()) continue;
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(data.getKey() + ".dat")))) {
                out.writeObject(data.getValue().m_7176_(new CompoundTag()));
            }
            data.getValue().setDirty(false);
        }
    }
}
