// Minecraft stand-in.
package net.minecraft.client;

public class KeyMapping {
    private final int key;
    private int clicks;

    /**
     * Ignores name and category, while Minecraft registers mappings by name.
     */
    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    public void press(int key) {
        if (key == this.key) clicks++;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
