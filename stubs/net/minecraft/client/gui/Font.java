// Minecraft stand-in: 6 units a character; what it draws is kept as text.
package net.minecraft.client.gui;

import java.util.TreeMap;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
    /** Since last cleared: for each y, each text drawn with its x. */
    public final TreeMap<Integer, String> drawn = new TreeMap<>();

    public String m_92834_(String text, int width) {
        return text.length() * 6 <= width ? text : text.substring(0, Math.max(0, width / 6));
    }

    public void m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        drawn.merge((int) y, (int) x + " " + text, (line, more) -> line + " | " + more);
    }
}
