// Minecraft stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** Parses an id, minecraft by default; null when it is not valid. */
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        boolean valid = namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9/_.-]+");
        return valid ? new ResourceLocation(namespace, path) : null;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
